/*
 * Shows shops, each with a name, an introduction and a rounded image, and reports the tapped
 * shop's code to the OnShopClickListener passed in. updateList fills the private items list and
 * refreshes the whole view. onBindViewHolder fills a row and makes its contentLayout call
 * onItemClick with that position. onItemClick then looks up the shop code and forwards it.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.binding.ItemStoreFragmentBinding
import com.melsafen.yl.bean.StoreFragmentBean

class StoreAdapter(
    private val context: Context,
    var clickListener: OnShopClickListener
) : RecyclerView.Adapter<StoreAdapter.StoreViewHolder>() {

    private val items = ArrayList<StoreFragmentBean.ListData.ItemData>()

    class StoreViewHolder(view: ItemStoreFragmentBinding) : RecyclerView.ViewHolder(view.root) {
        val binding: ItemStoreFragmentBinding? = view
    }

    interface OnShopClickListener {
        fun onShopSelected(shopCode: String)
    }

    fun onItemClick(position: Int, view: View) {
        // A null shopCode is sent as an empty string, so onShopSelected always receives a non-null
        // String.
        clickListener.onShopSelected(items[position].shopCode ?: "")
    }

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        // binding is declared nullable, so each access goes through ?. and a null binding leaves
        // the row empty and without a click handler.
        holder.binding?.subtitleText?.text = items[position].name
        holder.binding?.titleText?.text = items[position].intro

        // A null fileUrl is passed as an empty string, so loadRounded always gets a non-null URL.
        ImageLoader.loadRounded(context, items[position].fileUrl ?: "", holder.binding?.image)
        holder.binding?.contentLayout?.setOnClickListener {
            onItemClick(position, it)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreViewHolder {
        val binding = ItemStoreFragmentBinding.inflate(LayoutInflater.from(context), parent, false)
        return StoreViewHolder(binding)
    }


    override fun getItemCount(): Int {
        return items.size;
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position);
    }

    /**
     * With clearData true the old shops are dropped first; otherwise the new ones are appended. A
     * null or empty list adds nothing, so updateList(null, true) empties the adapter.
     */
    fun updateList(
        list: List<StoreFragmentBean.ListData.ItemData>?,
        clearData: Boolean,
    ) {
        if (clearData) {
            items.clear()
        }
        if (!list.isNullOrEmpty()) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

}
