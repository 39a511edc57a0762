/*
 * Lists shop messages with a title, content, image and time label, and hands the tapped message to
 * a listener. setData either replaces the list or appends to it, so the caller can load pages one
 * after another. Every row uses the same layout and view holder.
 */
package ui.message.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.melsafen.yl.R
import com.melsafen.yl.bean.MessageHomeListEntity
import app.util2.DateUtils

class MessageAdapter(private val context: Context, var clickListener: OnMessageClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val items = ArrayList<MessageHomeListEntity.Details>()
    // 设置列表数据
    fun setData(data: List<MessageHomeListEntity.Details>, isRefresh: Boolean) {
        if (isRefresh) {
            items.clear()
        }
        if (data.size > 0) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MessageViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message_shop_news, parent, false))
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    private fun onItemClicked(position: Int, view: View) {
        clickListener.onMessageClick(items[position])
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds only MessageViewHolder and
        // getItemViewType keeps the single default type.
        val viewHolder = holder as MessageViewHolder
        viewHolder.titleView.text = items[position].msgTitle
        viewHolder.contentView.text = items[position].msgContent
        if (items[position].businessData != null) {
            // A timestamp from today is parsed with the pattern yyyy-MM-dd HH:mm:ss and
            // reformatted by DateUtils.formatTime; any other date is shown as the raw string.
            if (DateUtils.isToday(items[position].businessData!!.businessData)) {
                viewHolder.businessDataView.text = DateUtils.formatTime(DateUtils.parseDateMillis(items[position].businessData!!.businessData, "yyyy-MM-dd HH:mm:ss"))
            } else {
                viewHolder.businessDataView.text = items[position].businessData!!.businessData
            }
        } else {
            // Clearing the text stops a recycled row from keeping the previous message's time.
            viewHolder.businessDataView.text = ""
        }
        // Disk caching is off, and the image is centre-cropped before its corners are rounded by 4
        // pixels.
        Glide.with(context).load(items[position].businessImg)
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).transform(CenterCrop(), RoundedCorners(4)))
            .into(viewHolder.imageView)
        // The listener is set again on every bind, so it reports the position of the message now
        // shown in this row.
        viewHolder.itemLayout.setOnClickListener { view -> onItemClicked(position, view) }
    }

    internal class MessageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView
        var contentView: TextView
        var imageView: ImageView
        var businessDataView: TextView
        var itemLayout: RelativeLayout

        init {
            titleView = view.findViewById(R.id.tv_title)
            contentView = view.findViewById(R.id.tv_content)
            imageView = view.findViewById(R.id.iv_icon)
            businessDataView = view.findViewById(R.id.tv_time)
            itemLayout = view.findViewById(R.id.item_layout)
        }
    }

    interface OnMessageClickListener {
        fun onMessageClick(msgDetail: MessageHomeListEntity.Details)
    }
}
