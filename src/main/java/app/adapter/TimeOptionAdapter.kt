/*
 * Feeds time options to a list-style view. The selected option is drawn with a highlighted
 * background and text colour, and the others in a plain style. setItems copies the options in,
 * selectItem moves the selection, and both trigger a redraw that getView carries out. Each row
 * view is reused through the binding stored as its tag.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.melsafen.yl.R
import com.melsafen.yl.bean.TvSelect
import app.ui.binding.PopEditOrderTiemBinding

/**
 * BaseAdapter for a list of time options. After selectItem, exactly one item is marked
 * selected.
 */
class TimeOptionAdapter(context: Context) : BaseAdapter() {

    private val items = ArrayList<TvSelect>()
    val context: Context = context

    /**
     * The position must lie within the current items, so calling this on an empty list throws.
     * With three items, selectItem(1) leaves the flags as false, true, false.
     */
    fun selectItem(position: Int) {
        items[position].isSelect = true
        for (i in items.indices) {
            if (i != position) {
                items[i].isSelect = false
            }
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(data: List<TvSelect>?) {
        if (items.size > 0) {
            items.clear()

        }
        // A null or empty argument leaves the adapter with no items.
        if (data != null && data.isNotEmpty()) {
            items.addAll(data)
        }
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    override fun getItem(position: Int): Any {
        return items[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    @SuppressLint("ResourceAsColor", "InflateParams", "SetTextI18n")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding: PopEditOrderTiemBinding
        var convertView2: View
        // The binding itself is kept as the view's tag
        if (convertView == null) {
            binding = PopEditOrderTiemBinding.inflate(LayoutInflater.from(context))
            convertView2 = binding.root
            convertView2.tag = binding
        } else {
            convertView2 = convertView
            // This cast relies on every view passed back here having been created by the branch
            // above, which always stores its binding as the tag.
            binding = convertView.tag as PopEditOrderTiemBinding
        }

        if (items[position]?.isSelect == true) {
            binding.text?.setBackgroundResource(R.drawable.round_check_bg)
            binding.text?.setTextColor(Color.parseColor("#FFFB7E22"))
        } else {
            binding.text?.setBackgroundResource(R.drawable.gray_round_bg)
            binding.text?.setTextColor(Color.parseColor("#FF333333"))
        }
        binding.text?.text = items[position].content

        return convertView2
    }
}
