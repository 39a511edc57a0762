/*
 * Shows a list of time slots as selectable rows, each labelled start-end, and reports a tapped
 * slot's times to a listener. The adapter never changes a slot's check flag itself. The owner sets
 * the flags on the shared slot objects and calls notifyDataSetChanged, and onBindViewHolder then
 * repaints the checked row with the orange outline and text colour.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemEditOrderPopTimeListBinding
import com.melsafen.yl.R
import com.melsafen.yl.bean.SettlementVo

class SettlementTimeAdapter(private val context: Context, var clickListener: OnTimeClickListener) : RecyclerView.Adapter<SettlementTimeAdapter.TimeViewHolder>() {
    /**
     * Holds the same slot objects the caller passed to setData, so check flags the caller changes
     * later appear on the next rebind.
     */
    private val items = ArrayList<SettlementVo.TimeQuantum.TimeUnit>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimeViewHolder {
        return TimeViewHolder(ItemEditOrderPopTimeListBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: TimeViewHolder, position: Int) {
        if (items[position].isIscheck()) {
            holder.binding?.contentLayout?.setBackgroundResource(R.drawable.shape_ff7e22_stroke_6dp)
            holder.binding?.hintText?.setTextColor(Color.parseColor("#FFFB7E22"))
        } else {
            holder.binding?.contentLayout?.setBackgroundResource(R.drawable.shape_f6f7f8_6dp)
            holder.binding?.hintText?.setTextColor(Color.parseColor("#FF333333"))
        }
        // A slot from 09:00 to 10:00 gets the label 09:00-10:00.
        holder.binding?.hintText?.setText(items[position].startTime + "-" + items[position].endTime)
        holder.binding?.contentLayout?.setOnClickListener { view -> onItemClick(position, view) }
    }

    private fun onItemClick(position: Int, view: View?) {
        // Only the two time strings are passed on; the listener decides which slot becomes
        // checked.
        clickListener.onTimeSelected(items[position].startTime, items[position].endTime)
    }

    /**
     * Replaces the whole list; an empty list leaves the adapter showing no rows.
     */
    fun setData(data: List<SettlementVo.TimeQuantum.TimeUnit>) {
        if (items.size > 0) {
            items.clear()
        }
        if (data.size > 0) {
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

    class TimeViewHolder(view: ItemEditOrderPopTimeListBinding) : RecyclerView.ViewHolder(
        view.root
    ) {
        var binding: ItemEditOrderPopTimeListBinding? = view
    }

    interface OnTimeClickListener {
        fun onTimeSelected(startTime: String, endTime: String)
    }
}
