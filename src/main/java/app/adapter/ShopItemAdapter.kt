/*
 * Lists shop items with shop, product, price, subtotal, quantity and chosen service time, loads
 * each thumbnail with rounded corners, and lets the user type a note for each item. setItems fills
 * the adapter's own list, and onBindViewHolder draws a row from that list. Each bind attaches a
 * text watcher that writes typed notes back into the item at that position, so notes live on the
 * items rather than in the views. Tapping the time text only passes the position to the listener
 * given in the constructor.
 */
package app.adapter

import android.content.Context
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.ui.binding.ItemEditorderChlidBinding
import com.melsafen.yl.bean.SettlementVo

class ShopItemAdapter(context: Context, var clickListener: OnItemClickListener) :
    RecyclerView.Adapter<ShopItemAdapter.ViewHolder>() {

    private val shopItems = ArrayList<SettlementVo.ShopItem>()
    private val context: Context = context


    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Replaces the held items with the ones passed in, so an empty list leaves none, and then
     * redraws every row.
     */
    fun setItems(data: List<SettlementVo.ShopItem>) {
        if (shopItems.size > 0) {
            shopItems.clear()
        }
        if (data.isNotEmpty()) {
            shopItems.addAll(data)
        }
        notifyDataSetChanged()
    }

    private fun notifyItemClick(position: Int) {
        clickListener.onItemClick(position)
    }


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.BND?.thirdText?.text = shopItems[position].shopName
        viewHolder.BND?.firstText?.text = shopItems[position].productName
        viewHolder.BND?.fifthText?.text = shopItems[position].displayProductPrice
        viewHolder.BND?.secondText?.text = "小计: ${shopItems[position].subtotalAmountDisplay}"
        viewHolder.BND?.fourthText?.text = "x ${shopItems[position].productNumber}"
        // When the item has no time, a fixed prompt is shown in the time field instead.
        if (TextUtils.isEmpty(shopItems[position].time)) {
            viewHolder.BND?.sixthText?.text = "请选择服务时间"
        } else {
            viewHolder.BND?.sixthText?.text = shopItems[position].time
        }

        // Store the typed note on the item
        viewHolder.noteWatcher?.let { viewHolder.BND?.editText?.removeTextChangedListener(it) }
        // The previous watcher is removed first because it still points at the position this
        // holder showed before. If it stayed attached, this setText would write the new item's
        // note into that old item.
        viewHolder.BND?.editText?.setText(shopItems[position].note)
        val noteWatcher = object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Each change overwrites the item's note with the whole current text, so the item
                // holds exactly what the field shows.
                shopItems[position].note = s.toString()
            }

            override fun afterTextChanged(s: Editable) {

            }
        }
        // The watcher is kept on the holder so the next bind can detach it before reusing the
        // field.
        viewHolder.noteWatcher = noteWatcher
        viewHolder.BND?.editText?.addTextChangedListener(noteWatcher)

        var headUrl = shopItems[position].productThumbnail
        if (headUrl == null) {
            headUrl = ""
        }
        ImageLoader.Companion.loadRounded(
            context,
            headUrl,
            viewHolder.BND?.imageView
        )

        // Only the position is reported, and the tap changes nothing in the item itself.
        viewHolder.BND?.sixthText?.setOnClickListener {
            notifyItemClick(position)
        }


    }

    override fun getItemCount(): Int {
        return shopItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int): ViewHolder {
        val bnd = ItemEditorderChlidBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(bnd)
    }

    class ViewHolder(view: ItemEditorderChlidBinding) :
        RecyclerView.ViewHolder(view.root) {
        var BND: ItemEditorderChlidBinding? = view
        var noteWatcher: TextWatcher? = null
    }


}
