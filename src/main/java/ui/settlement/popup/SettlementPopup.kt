/*
 * Shows a full-screen popup that works in one of two modes: choosing a payment method from a grid,
 * or choosing a service date and then a time slot from two lists. showAt sets the mode, resets the
 * date and time choice, and toggles which part is visible. The date, time and payment click
 * handlers write the chosen values into fields. The confirm button checks the field for the
 * current mode and passes it to OnSettlementListener before closing. The date and slot objects in
 * dataList are shared with both adapters, so their check flags are changed here and the adapters
 * are only told to redraw.
 */
package ui.settlement.popup

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ServiceDateAdapter
import app.adapter.ServiceDateAdapter.OnDateClickListener
import app.adapter.SettlementTimeAdapter
import app.adapter.SettlementTimeAdapter.OnTimeClickListener
import app.adapter.TimeOptionAdapter
import app.util.SystemToast
import com.melsafen.yl.R
import com.melsafen.yl.bean.SettlementVo.TimeQuantum
import com.melsafen.yl.bean.SettlementVo.TimeQuantum.TimeUnit
import com.melsafen.yl.bean.TvSelect
import com.melsafen.yl.view.CustormGridView

/**
 * 自定义的popupWindow
 */
class SettlementPopup(
    activityInstance: Activity, clickListener: OnSettlementListener
) : PopupWindow() {
    private val activity: Activity = activityInstance // 上下文
    private var paymentGrid // 支付方式
            : CustormGridView? = null
    private var serviceTimeLayout // 服务时间选择布局
            : LinearLayout? = null
    private var dateRecyclerView // 日期选择
            : RecyclerView? = null
    private var timeRecyclerView // 时间选择
            : RecyclerView? = null
    private var paymentAdapter // 付款方式选择适配器
            : TimeOptionAdapter? = null
    private var titleView // 标题
            : TextView? = null
    private var dateAdapter // 日期选择适配器
            : ServiceDateAdapter? = null
    private var timeAdapter // 具体时间选择
            : SettlementTimeAdapter? = null
    private var confirmButton // 确定按钮
            : TextView? = null
    /**
     * Filled with two fixed entries in init, before initViews hands the list to the grid adapter.
     */
    private val paymentMethods = ArrayList<TvSelect>() // 付款方式列表
    private var dataList = ArrayList<TimeQuantum>() // 日期和时间数据
    /**
     * Slots of the currently checked date, whose flags onTimeSelected updates.
     */
    private var serviceTimes = ArrayList<TimeUnit>()
    /**
     * Stays -1 until the first showAt; a confirm in that state follows the payment branch.
     */
    private var mode = "-1" // 模式 1: 选择付款方式 2: 选择服务时间
    /**
     * A method picked earlier stays in this field; showAt does not clear it.
     */
    private var paymentMethod = "" // 选择的付款方式
    private var startTime = "" // 具体开始时间
    private var endTime = "" // 结束时间
    private var serviceDate = "" // 服务日期
    private var listener: OnSettlementListener = clickListener
    
    interface OnSettlementListener {
        fun onPaymentSelected(payment: String?, mode: String?)
        fun onServiceTimeConfirmed(date: String?, startTime: String?, endTime: String?, mode: String?)
    }

    /**
     * 显示popupWindow在指定位置
     */
    fun showAt(view: View, tag: String) { // 1 选择付款方式  2 选择服务时间
        // Date and time are cleared on every open, so in time mode the user must tap a slot again
        // before confirm passes.
        serviceDate = ""
        startTime = ""
        endTime = ""
        this.mode = tag
        if ("1" == tag) {
            titleView?.setText("支付方式")
            paymentGrid?.setVisibility(View.VISIBLE)
            serviceTimeLayout?.setVisibility(View.GONE)
            // Only an empty payment choice disables the button; otherwise the button keeps
            // whatever state it was last given.
            if (TextUtils.isEmpty(paymentMethod)) {
                confirmButton?.setBackgroundResource(R.drawable.shape_d8d8d8_23dp)
                confirmButton?.setTextColor(Color.parseColor("#FF333333"))
                confirmButton?.setEnabled(false)
            }
        } else {
            // Every open in time mode unchecks all dates and slots and checks the first date,
            // whose slots fill the time list and whose date becomes serviceDate. With an empty
            // dataList nothing is reset and serviceDate stays empty.
            if (dataList.size > 0) {
                for (i in dataList!!.indices) {
                    for (k in dataList!![i].serviceTime!!.indices) {
                        dataList!![i].serviceTime!![k]!!.setIscheck(false)
                    }
                    dataList!![i].setIscheck(false)
                }
                dataList!![0].setIscheck(true)
                serviceTimes = dataList!![0].serviceTime as ArrayList<TimeUnit>
                timeAdapter?.setData(dataList!![0].serviceTime)
                dateAdapter?.notifyDataSetChanged()
                serviceDate = dataList!![0].serviceDate!!
            }
            // The button is enabled even though no slot is chosen yet; the click handler rejects
            // an empty startTime with a toast.
            confirmButton?.setBackgroundResource(R.drawable.shape_ff8944_23dp)
            confirmButton?.setTextColor(Color.parseColor("#ffffff"))
            confirmButton?.setEnabled(true)
            titleView?.setText("选择服务时间")
            paymentGrid?.setVisibility(View.GONE)
            serviceTimeLayout?.setVisibility(View.VISIBLE)
        }
        showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    /**
     * 设置日期列表
     */
    fun setDataList(list: List<TimeQuantum>) {
        // Checks the first date so the date list shows a selection before showAt runs; the list is
        // shared with the date adapter, not copied.
        dataList = list as ArrayList<TimeQuantum>
        if (dataList!!.size > 0) {
            dataList!![0].setIscheck(true)
        }
        dateAdapter?.setItems(dataList)
    }

    /**
     * 初始化view
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_popup_set_time, null)
        contentView = view // 设置 PopupWindow 的 View 布局
        width = ViewGroup.LayoutParams.MATCH_PARENT // 设置宽度
        height = ViewGroup.LayoutParams.MATCH_PARENT // 设置高度
        animationStyle = R.style.AnimationPreview
        isFocusable = true // 设置可聚焦
        val closeView = view.findViewById<ImageView>(R.id.iv_close)
        confirmButton = view.findViewById(R.id.tv_confirmed)
        titleView = view.findViewById(R.id.tv_time)
        paymentGrid = view.findViewById(R.id.time_grid_view)
        dateRecyclerView = view.findViewById(R.id.date_recyclerview)
        timeRecyclerView = view.findViewById(R.id.time_recyclerview)
        val inputView = view.findViewById<RelativeLayout>(R.id.input_layout)
        serviceTimeLayout = view.findViewById(R.id.service_time_layout)
        closeView.setOnClickListener { dismiss() }
        confirmButton?.setOnClickListener(View.OnClickListener {
            // Each mode checks only its own field: mode 2 needs a chosen slot, and any other mode
            // needs a payment method. The popup is dismissed only after the listener has been
            // called.
            if ("2" == mode) { // 服务时间模式
                if (TextUtils.isEmpty(startTime)) {
                    SystemToast.show("请选择具体时间")
                    return@OnClickListener
                }
                listener.onServiceTimeConfirmed(serviceDate, startTime, endTime, mode) // 确认选择服务时间
            } else { // 付款方式模式
                if (TextUtils.isEmpty(paymentMethod)) {
                    SystemToast.show("请选择付款方式")
                    return@OnClickListener
                }
                listener.onPaymentSelected(paymentMethod, mode)
            }
            dismiss()
        })
        // 设置付款方式选择监听
        paymentGrid?.setOnItemClickListener(OnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
            confirmButton?.setBackgroundResource(R.drawable.shape_ff8944_23dp)
            confirmButton?.setTextColor(Color.parseColor("#ffffff"))
            confirmButton?.setEnabled(true)
            paymentAdapter?.selectItem(position)
            // Stores the tapped entry's text, so position 1 gives the second fixed entry; a null
            // content stores an empty string.
            paymentMethod = if (paymentMethods[position] != null && paymentMethods!![position]!!.content != null) paymentMethods!![
                position]!!.content!!
                                                                                                            else
                ""
        })
        // 日期选择
        dateAdapter = ServiceDateAdapter(activity, object : OnDateClickListener {
            override fun onDateClick(formattingTimeDate: String, time: String, position: Int) {
                // Choosing a date clears the time, so a slot chosen for another date can't be
                // confirmed with this one.
                serviceDate = formattingTimeDate
                startTime = ""
                endTime = ""
                for (i in dataList!!.indices) {
                    for (j in dataList!![i].serviceTime!!.indices) {
                        dataList!![i].serviceTime!![j]!!.setIscheck(false)
                    }
                    // The date is matched by its display text, not by position; if two entries
                    // share that text, serviceTimes ends up holding the last match's slots.
                    if (time == dataList!![i].serviceDateDisplay) {
                        dataList!![i].setIscheck(true)
                        serviceTimes = dataList!![i].serviceTime as ArrayList<TimeUnit>
                    } else {
                        dataList!![i].setIscheck(false)
                    }
                }
                timeAdapter?.setData(serviceTimes) // 重新设置时间段数据
                dateAdapter?.notifyDataSetChanged() // 刷新UI
            }
        })
        // 时间选择
        timeAdapter = SettlementTimeAdapter(activity, object : OnTimeClickListener {
            override fun onTimeSelected(start: String, end: String) {
                startTime = start
                endTime = end
                for (i in serviceTimes!!.indices) {
                    // Slots are matched by start time alone, so every slot starting at the chosen
                    // time gets checked.
                    serviceTimes!![i]!!.setIscheck(start == serviceTimes!![i]!!.startTime)
                }
                timeAdapter?.notifyDataSetChanged() // 刷新UI
            }
        })
        dateRecyclerView?.setAdapter(dateAdapter)
        dateRecyclerView?.setLayoutManager(LinearLayoutManager(activity))
        timeRecyclerView?.setAdapter(timeAdapter)
        timeRecyclerView?.setLayoutManager(LinearLayoutManager(activity))
        // dataList is still empty here; setDataList passes the real dates later.
        dateAdapter?.setItems(dataList)
        paymentAdapter = TimeOptionAdapter(activity)
        paymentGrid?.setAdapter(paymentAdapter)
        paymentAdapter?.setItems(paymentMethods)
    }

    // 初始化PopupWindow
    init {
        // These run before initViews because paymentAdapter.setItems reads this list at the end of
        // it. All property initialisers above also run first, since this block comes last in the
        // class body.
        paymentMethods.add(TvSelect("在线支付", false))
        paymentMethods.add(TvSelect("货到付款", false))
        initViews() // 初始化视图
    }
}
