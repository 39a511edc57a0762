/*
 * Lists the warning messages of one day, showing content, time, status text and a status-specific
 * icon and colour. Each row also shows either an action label or the handling time.
 * onBindViewHolder picks the styling from warnStatus and hands the last text to bindWarnStatus. A
 * tap on the row passes the item's message code to the listener given in the constructor.
 */
package app.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemWarningRecordItemBinding
import com.melsafen.yl.R
import com.melsafen.yl.bean.WarnMsgListEntity

class WarnMessageAdapter(
    context: Context,
    listdata: ArrayList<WarnMsgListEntity.ListBean.ListBeanX>,
    onClickItem: OnMessageClickListener
) : RecyclerView.Adapter<WarnMessageAdapter.ViewHolder>() {
    private var context: Context = context
    private var warnItems = ArrayList<WarnMsgListEntity.ListBean.ListBeanX>()
    var clickListener: OnMessageClickListener

    init {
        // The passed list itself is kept rather than copied, so changes made to it elsewhere show
        // up here on the next redraw.
        this.warnItems = listdata
        clickListener = onClickItem
    }

    interface OnMessageClickListener {
        fun onMessageClick(id: String)
    }


    private fun notifyMessageClick(position: Int) {
        // The listener receives the item's messageCode rather than its position.
        clickListener.onMessageClick(warnItems[position].messageCode)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.BND?.title?.text = warnItems[position].messageContent
        viewHolder.BND?.action?.text = warnItems[position].messageTime
        viewHolder.BND?.subtotal?.text = warnItems[position].warnStatusStr
        // Statuses 2, 0 and 1 each set the icon, the status colour and the description. Any other
        // value sets none of them, so a recycled row keeps the look of the item it showed before.
        when (warnItems[position].warnStatus) {
            2 -> {
                viewHolder.BND?.image?.setImageResource(R.drawable.cancel_order_pp)
                viewHolder.BND?.subtotal?.setTextColor(Color.parseColor("#FF999999"))
                bindWarnStatus(
                    warnItems[position].warnStatus,
                    viewHolder.BND?.description,
                    position
                )
            }
            0 -> {
                viewHolder.BND?.image?.setImageResource(R.drawable.checking_order_bg)
                viewHolder.BND?.subtotal?.setTextColor(Color.parseColor("#FFFA812E"))
                bindWarnStatus(
                    warnItems[position].warnStatus,
                    viewHolder.BND?.description,
                    position
                )
            }
            1 -> {
                viewHolder.BND?.image?.setImageResource(R.drawable.finish_order_bg)
                viewHolder.BND?.subtotal?.setTextColor(Color.parseColor("#FF15BA7F"))
                bindWarnStatus(
                    warnItems[position].warnStatus,
                    viewHolder.BND?.description,
                    position
                )
            }
        }

        viewHolder.BND?.container?.setOnClickListener {
            notifyMessageClick(position)
        }


    }

    /**
     * Status 0 turns the description into a filled action label with fixed text. Every other
     * status clears the background, since resource 0 removes it, and shows the handling time of
     * the item at the given position.
     */
    fun bindWarnStatus(
        status: Int,
        tx: TextView?,
        position: Int,
    ) {
        if (status == 0) {
            tx?.setBackgroundResource(R.drawable.pay_reg_bg)
            tx?.text = "立即处理"
            tx?.setTextColor(Color.parseColor("#ffffff"))
        } else {
            tx?.setBackgroundResource(0)
            tx?.text = warnItems[position].handleTime
            tx?.setTextColor(Color.parseColor("#FF666666"))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val bnd = ItemWarningRecordItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return ViewHolder(bnd)
    }

    override fun getItemCount(): Int {
        return warnItems.size
    }

    override fun getItemViewType(position: Int): Int {
        return super.getItemViewType(position)
    }

    class ViewHolder(view: ItemWarningRecordItemBinding) : RecyclerView.ViewHolder(view.root) {
        var BND: ItemWarningRecordItemBinding? = view
    }
}
