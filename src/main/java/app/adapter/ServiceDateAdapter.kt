/*
 * Shows service dates as rows, highlighting the rows whose item is flagged as checked, and passes
 * a tapped row's date, display text and position to the listener given in the constructor.
 * setItems copies the supplied dates into the adapter's own list and redraws every row, and
 * onBindViewHolder reads that list by position. The adapter never changes the checked flag itself,
 * so moving the highlight means handing in updated items.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemEditOrderPopListBinding
import com.melsafen.yl.bean.SettlementVo

class ServiceDateAdapter(context: Context, clickListener: OnDateClickListener) :
    RecyclerView.Adapter<ServiceDateAdapter.ViewHolder>() {
    private val context: Context = context
    private val dates = ArrayList<SettlementVo.TimeQuantum>()
    var clickListener: OnDateClickListener

    init {
        this.clickListener = clickListener
    }

    interface OnDateClickListener {
        fun onDateClick(date: String, dateChinese: String, position: Int)
    }


    /**
     * Both values are read from the list when the tap happens, so they come from whatever item
     * sits at that index at that moment.
     */
    private fun notifyDateClick(position: Int) {
        val date = dates[position].serviceDate
        val dateChinese = dates[position].serviceDateDisplay
        clickListener.onDateClick(date, dateChinese, position)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {

        // Both branches set the background and the text colour, so a recycled row never keeps its
        // previous item's colours. Only a flag equal to true counts as checked.
        if (dates[position].isIscheck == true) {
            viewHolder.BND?.contentLayout?.setBackgroundColor(Color.parseColor("#ffffff"))
            viewHolder.BND?.messageText?.setTextColor(Color.parseColor("#FFFB7E22"))
        } else {
            viewHolder.BND?.contentLayout?.setBackgroundColor(Color.parseColor("#08616262"))
            viewHolder.BND?.messageText?.setTextColor(Color.parseColor("#FF666666"))
        }

        viewHolder.BND?.messageText?.text = dates[position].serviceDateDisplay
        viewHolder.BND?.contentLayout?.setOnClickListener {
            notifyDateClick(position)
        }
    }

    override fun getItemCount(): Int {
        return dates.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bnd = ItemEditOrderPopListBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(bnd)
    }

    /**
     * This replaces the list rather than appending to it. With 4 dates held, a call with 2 dates
     * leaves exactly those 2, and an empty list leaves none.
     */
    fun setItems(data: List<SettlementVo.TimeQuantum>) {
        if (dates.size > 0) {
            dates.clear()
        }
        if (data.isNotEmpty()) {
            dates.addAll(data)
        }
        notifyDataSetChanged()
    }
    class ViewHolder(view: ItemEditOrderPopListBinding) :
        RecyclerView.ViewHolder(view.root) {
        var BND: ItemEditOrderPopListBinding? = view
    }

}
