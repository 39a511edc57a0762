/*
 * Shows goods rows, each with a product name, an introduction and a rounded image, and passes the
 * tapped row's phone number to the listener given at construction. updateList fills the private
 * goods list and refreshes the whole view. onBindViewHolder fills a row and sets a click handler
 * on its container. That handler calls onItemClick with the row's position, which looks up the
 * phone and hands it to getPhoneNum.
 */
package app.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.binding.ItemSafeSpreeBinding
import com.google.gson.Gson
import com.melsafen.yl.bean.GoodsListEntity

class GoodsListAdapter(
    private val context: Context,
    var clickListener: onCallPhoneClickInterface
) : RecyclerView.Adapter<GoodsListAdapter.ViewHolder>() {

    private val goods = ArrayList<GoodsListEntity.ListBean>()

    class ViewHolder(view: ItemSafeSpreeBinding) : RecyclerView.ViewHolder(view.root) {
        val binding: ItemSafeSpreeBinding? = view
    }

    /**
     * Receives the phone of the tapped row as a nullable String, so implementations must accept
     * null.
     */
    interface onCallPhoneClickInterface {
        fun getPhoneNum(phone: String?)
    }

    fun onItemClick(position: Int, view: View) {
        clickListener.getPhoneNum(goods[position]?.phone)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val good = goods[position]
        holder.binding?.apply {
            subtitleView.text = good.produtName
            titleView.text = good.introduce
            // A null image URL is passed as an empty string, so loadRounded always gets a non-null
            // String.
            ImageLoader.loadRounded(context, good.image ?: "", iconView)
            container.setOnClickListener {
                onItemClick(position, it)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSafeSpreeBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun getItemCount(): Int {
        return goods.size
    }

    /**
     * With clear true the list is replaced; otherwise the new items are appended. A null or empty
     * list adds nothing, so updateList(null, true) empties the adapter. The whole list is logged
     * as JSON before the view is refreshed.
     */
    fun updateList(list: List<GoodsListEntity.ListBean>?, clear: Boolean) {
        if (clear) {
            goods.clear()
        }
        if (!list.isNullOrEmpty()) {
            goods.addAll(list)
        }
        Log.e("------list", Gson().toJson(goods))
        notifyDataSetChanged()
    }
}
