/*
 * Shows message detail rows, each built from a MessageHomeListEntity.Details. Text fields and a
 * goods image come from its businessData, and a separate business image comes from businessImg.
 * DetailViewHolder finds its views by id once, when it is created, and onBindViewHolder refills
 * them for each position. updateData clears or appends to the private details list and then
 * refreshes the whole view. onCreateViewHolder always builds a DetailViewHolder from one layout,
 * which is why the cast in onBindViewHolder holds.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melsafen.yl.R
import com.melsafen.yl.bean.MessageHomeListEntity

class MessageDetailAdapter(private val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps references to the views of item_shop_message_detail, so binding a row does not search
     * the layout again. Each id must exist in that layout with the matching view type, or creating
     * the holder fails.
     */
    class DetailViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val statusView: TextView
        val nameView: TextView
        val phoneView: TextView
        val addressView: TextView
        val totalView: TextView
        val goodsCountView: TextView

        val goodsNameView: TextView
        val goodsImageView: ImageView
        val businessImageView: ImageView

        init {
            statusView = view.findViewById(R.id.text_serial);
            goodsNameView = view.findViewById(R.id.txt_goods_name);
            goodsCountView = view.findViewById(R.id.txt_goods_count);
            nameView = view.findViewById(R.id.txt_order_name);
            phoneView = view.findViewById(R.id.txt_order_phone);
            // looked up and type-checked, but not shown by this adapter
            view.findViewById<View>(R.id.txt_order_number) as TextView
            totalView = view.findViewById(R.id.txt_total_price);
            addressView = view.findViewById(R.id.txt_order_address);
            goodsImageView = view.findViewById(R.id.img_goods);
            businessImageView = view.findViewById(R.id.img_pro);
        }
    }

    private val details = ArrayList<MessageHomeListEntity.Details>()

    /**
     * Unlike the other adapters, data cannot be null here. An empty list adds nothing, so
     * updateData(emptyList(), true) empties the adapter.
     */
    fun updateData(data: List<MessageHomeListEntity.Details>, clear: Boolean) {
        if (clear) {
            details.clear()
        }
        if (data.isNotEmpty()) {
            details.addAll(data)
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return details.size;
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position);
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The text and the goods image are filled when businessData is present and cleared when it
        // is not. The business image below is loaded for every row.
        val detailHolder = holder as DetailViewHolder
        // businessData is read again for every field rather than kept in a local. Each read
        // indexes details by the same position.
        if (details[position].businessData != null) {
            detailHolder.statusView.text = details[position].businessData.businessStatusLabel
            detailHolder.nameView.text = "姓名: " + details[position].businessData.realName
            detailHolder.phoneView.text = "电话: " + details[position].businessData.servicePhone
            detailHolder.addressView.text = "地址: " + details[position].businessData.receiverPersonAddress

            // TextUtils.isEmpty is true for both null and "", so either value hides the total. For
            // example, a moneyString of "12.50" shows "合计: 12.50元".
            if (TextUtils.isEmpty(details[position].businessData.moneyString)) {
                detailHolder.totalView.visibility = View.GONE
            } else {
                // VISIBLE is set explicitly because a recycled holder may still have GONE from an
                // earlier row without a total.
                detailHolder.totalView.visibility = View.VISIBLE
                detailHolder.totalView.text = "合计: " + details[position].businessData.moneyString + "元"
            }
            // The count is joined into the label as text, so a goodsCount of 3 gives "共3件商品".
            detailHolder.goodsCountView.text = "共" + details[position].businessData.goodsCount + "件商品"
            detailHolder.goodsNameView.text = details[position].businessData.goodsName

            // DiskCacheStrategy.NONE keeps this image out of Glide's disk cache. The transforms
            // first crop it to fill the view and then round its corners with a radius of 4 pixels.
            Glide.with(context).load(details[position].businessData.goodsImage)
                .apply(
                    RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).transform(
                        CenterCrop(), RoundedCorners(4)
                    )
                )
                .into(detailHolder.goodsImageView)
        } else {
            // Every field is reset because holders are recycled. Without this, a row lacking
            // businessData would keep the text, total and image of whichever row last used the
            // holder.
            detailHolder.statusView.text = ""
            detailHolder.nameView.text = ""
            detailHolder.phoneView.text = ""
            detailHolder.addressView.text = ""
            detailHolder.totalView.visibility = View.GONE
            detailHolder.goodsCountView.text = ""
            detailHolder.goodsNameView.text = ""
            // Clearing cancels any pending load into this view, so a slow request started for an
            // earlier row cannot fill it later.
            Glide.with(context).clear(detailHolder.goodsImageView)
        }
        // icon_default shows while the business image loads and replaces it if the load fails. It
        // uses the same no-disk-cache, crop-and-round options as the goods image.
        Glide.with(context).load(details[position].businessImg)
            .error(R.mipmap.icon_default)
            .placeholder(R.mipmap.icon_default)
            .apply(
                RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).transform(
                    CenterCrop(), RoundedCorners(4)
                )
            )
            .into(detailHolder.businessImageView)
    }

    /**
     * One layout serves every row, matching the single view type that getItemViewType returns.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_shop_message_detail, parent, false);
        return DetailViewHolder(view);
    }
}
