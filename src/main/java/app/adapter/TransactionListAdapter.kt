/*
 * Lists transaction messages in a RecyclerView, with each row showing a title and, when the entry
 * carries business data, its status, goods name, count, image, total and date. setData replaces or
 * appends to the backing list and redraws everything. onBindViewHolder fills each recycled row
 * from that list and sends row taps to the OnItemClickListener given at construction.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melsafen.yl.R
import com.melsafen.yl.bean.MessageHomeListEntity

import app.util2.DateUtils

class TransactionListAdapter(val context: Context, var clickListener: OnItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val list = ArrayList<MessageHomeListEntity.Details>()


    /**
     * isClear true replaces the list with data and false appends it; the call always redraws the
     * whole list.
     */
    fun setData(data: List<MessageHomeListEntity.Details>, isClear: Boolean) {
        if (isClear) {
            list.clear()
        }
        if(data.size > 0) {
            list.addAll(data)
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thisHolder = holder as TransactionViewHolder

        list[position].let {
            // When businessData is null, the other views are cleared, and only the title and click
            // listener are bound.
            it.businessData?.let {
                thisHolder.statusLabel.text = it.businessStatusLabel
                // The count line is built from goodsCount, so a count of 3 reads 共3件商品.
                thisHolder.goodsCountText.text = "共" + it.goodsCount + "件商品"
                thisHolder.goodsName.text = it.goodsName
                Glide.with(context)
                    .load(it.goodsImage)
                    .apply(
                        RequestOptions.diskCacheStrategyOf(
                            DiskCacheStrategy.NONE
                        )
                            .transform(CenterCrop(), RoundedCorners(4))
                    )
                    .into(thisHolder.goodsImage)
                // TextUtils.isEmpty is true for null as well as for an empty string, so either one
                // hides the total; a value such as 12.50 shows as 合计: 12.50元.
                if (TextUtils.isEmpty(it.moneyString)) {
                    thisHolder.moneyText.visibility = View.GONE
                }else{
                    thisHolder.moneyText.visibility = View.VISIBLE
                    thisHolder.moneyText.text = "合计: " + it.moneyString + "元"
                }
                // Here it is the business data object, and its own businessData field is the date
                // string. A date that DateUtils.isToday accepts is reparsed and shown as a time;
                // any other date is shown as is.
                it.businessData?.let {
                    if (DateUtils.isToday(it)){
                        thisHolder.dateText.text = DateUtils.formatTime(
                            DateUtils.parseDateMillis(it, "yyyy-MM-dd HH:mm:ss"))
                    }else{
                        thisHolder.dateText.text = it
                    }
                }
            }
            // Resetting every business view, and cancelling the image load with Glide.clear, keeps
            // a recycled holder from showing goods from an earlier row.
            if (it.businessData == null) {
                thisHolder.statusLabel.text = ""
                thisHolder.goodsCountText.text = ""
                thisHolder.goodsName.text = ""
                Glide.with(context).clear(thisHolder.goodsImage)
                thisHolder.moneyText.visibility = View.GONE
                thisHolder.dateText.text = ""
            }
        }
        thisHolder.titleText.text = list[position].msgTitle
        // The listener closes over the position from this bind, so a tap reports the item at that
        // index of list.
        thisHolder.container.setOnClickListener {
           clickListener.onItemClick(list[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_transaction_logistics_list, parent, false)
        return TransactionViewHolder(view)
    }

    class TransactionViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val statusLabel : TextView = view.findViewById(R.id.status_label)
        val goodsName : TextView = view.findViewById(R.id.goods_name)
        val goodsCountText: TextView = view.findViewById(R.id.goods_count_text)
        val dateText: TextView = view.findViewById(R.id.time_text)
        val moneyText: TextView = view.findViewById(R.id.money_text)
        val titleText: TextView = view.findViewById(R.id.title_text)
        val container: ConstraintLayout = view.findViewById(R.id.item_layout)
        val goodsImage: ImageView = view.findViewById(R.id.goods_image)
    }

    /**
     * Callback that receives the tapped row's Details.
     */
    interface OnItemClickListener {
        fun onItemClick(details: MessageHomeListEntity.Details)
    }
}
