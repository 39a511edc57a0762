/*
 * Shows a list of message entries in a RecyclerView, binding each one into one item layout with
 * content text, a time, optional manager info and an image. setData fills or replaces the backing
 * list and redraws everything. onBindViewHolder then reads that list by position. Each row loads
 * its image through Glide with a fixed placeholder and a rounded-corner crop.
 */
package app.adapter

import android.content.Context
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

import app.util2.DateUtils

class NotificationAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = ArrayList<MessageHomeListEntity.Details>()


    /**
     * With isClear true the list is replaced by data, and with false data is appended. An empty
     * data with isClear true leaves the list empty, and every call ends in a full
     * notifyDataSetChanged.
     */
    fun setData(data: List<MessageHomeListEntity.Details>, isClear: Boolean) {
        if (isClear) {
            items.clear()
        }
        if(data.size > 0) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }


    override fun getItemCount(): Int {
        return items.size
    }


    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val thisHolder = holder as NotificationViewHolder

        thisHolder.contentText.text = items[position].msgContent

        // With businessData present, its date string gives the time and the manager info is set.
        // Without it, createDate is shown and managerInfoText is cleared.
        var businessDetails = items[position].businessData
        businessDetails?.let {
            // Only a date that DateUtils.isToday accepts is reparsed with the yyyy-MM-dd HH:mm:ss
            // pattern and reformatted as a time; any other date string is shown unchanged.
            if (DateUtils.isToday(businessDetails.businessData)){
                thisHolder.timeText.text = DateUtils.formatTime(DateUtils.parseDateMillis(businessDetails.businessData, "yyyy-MM-dd HH:mm:ss"))
            }else{
                thisHolder.timeText.text = businessDetails.businessData
            }
            thisHolder.managerInfoText.text = "管家信息: " + businessDetails.realName + businessDetails.servicePhone
        }?: run {
            thisHolder.timeText.text = items[position].createDate
            // Clearing matters because holders are recycled, so a row without business data would
            // otherwise keep an earlier row's manager info.
            thisHolder.managerInfoText.text = ""
        }
        // Disk caching is off for these images, and icon_empty shows while loading and on failure.
        // CenterCrop runs before RoundedCorners(4), so the 4-pixel corners are cut from the
        // cropped image.
        Glide.with(context)
            .load(items[position].businessImg)
            .error(R.mipmap.icon_empty)
            .placeholder(R.mipmap.icon_empty)
            .apply(
                RequestOptions.diskCacheStrategyOf(
                    DiskCacheStrategy.NONE
                )
                    .transform(CenterCrop(), RoundedCorners(4))
            )
            .into(thisHolder.image)

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_notification_message, parent, false)
        return NotificationViewHolder(view)
    }

    class NotificationViewHolder(view : View) : RecyclerView.ViewHolder(view) {

        val contentText: TextView = view.findViewById(R.id.message_content)
        val managerInfoText : TextView = view.findViewById(R.id.manage_info_text)
        val timeText: TextView = view.findViewById(R.id.time_text)
        val image: ImageView = view.findViewById(R.id.new_image)
    }

}
