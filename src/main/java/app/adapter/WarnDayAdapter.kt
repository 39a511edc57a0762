/*
 * Shows warning messages grouped by day. Each outer row carries a day title and its own nested
 * list, backed by a separate WarnMessageAdapter. setData fills the day groups and then builds one
 * nested adapter per group, whose click handler opens the detail screen with the tapped message
 * code. onBindViewHolder only attaches the prebuilt adapter for its position, and because those
 * adapters are built only in setData, the nested lists have no adapter until setData is called.
 */
package app.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemWarningRecordBinding
import com.melsafen.yl.activity.MsgWarnDetailActivity
import com.melsafen.yl.bean.WarnMsgListEntity

class WarnDayAdapter(context: Context, listdata: ArrayList<WarnMsgListEntity.ListBean>) :
    RecyclerView.Adapter<WarnDayAdapter.ViewHolder>() {

    // RecyclerView数据源，是二维的list
    private var groups = ArrayList<WarnMsgListEntity.ListBean>()
    private var adapters = arrayOfNulls<WarnMessageAdapter>(listdata.size)// Adapter数组
    val context: Context = context

    init {
        // The caller's list itself becomes the data source, so setData's clear and addAll change
        // that same list.
        this.groups = listdata
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // The first day hides its divider, but INVISIBLE keeps the divider's space in the layout.
        if (position == 0) {
            viewHolder.BND?.divider?.visibility = View.INVISIBLE
        } else {
            viewHolder.BND?.divider?.visibility = View.VISIBLE
        }
        viewHolder.BND?.titleText?.text = groups[position].messageMonthDay
        viewHolder.BND?.recyclerView?.adapter = adapters[position]
        viewHolder.BND?.recyclerView?.layoutManager = LinearLayoutManager(context)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bnd = ItemWarningRecordBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(bnd)
    }


    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<WarnMsgListEntity.ListBean>?, isRefres: Boolean) {
        // When refresh is false, the new groups are appended. With 3 groups held and 2 given, the
        // result is 5 groups, and all 5 nested adapters are rebuilt, not just the 2 new ones.
        if (isRefres) groups.clear()
        if (list != null && list.isNotEmpty()) {
            groups.addAll(list)
        }
        // One nested adapter per day group
        adapters = arrayOfNulls<WarnMessageAdapter>(groups.size)
        for (i in groups.indices) {
            val warnData = groups[i].list
            val warnListTemp = warnData as ArrayList<WarnMsgListEntity.ListBean.ListBeanX>
            val adapter = WarnMessageAdapter(context, warnListTemp,
                object : WarnMessageAdapter.OnMessageClickListener {
                    override fun onMessageClick(id: String) {
                        val orderPage = Intent(context, MsgWarnDetailActivity::class.java)
                        // The message code reported by the nested adapter is passed on under the
                        // "deviceCode" extra.
                        orderPage.putExtra("deviceCode", id)
                        context.startActivity(orderPage)
                    }
                })
            adapters[i] = adapter
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    class ViewHolder(view: ItemWarningRecordBinding) : RecyclerView.ViewHolder(view.root) {
        var BND: ItemWarningRecordBinding? = view
    }

}
