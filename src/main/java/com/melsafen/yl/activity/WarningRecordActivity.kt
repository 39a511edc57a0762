/*
 * Shows a paged list of warning records for one device. The device code, name, serial and icon
 * come from the launching intent and fill the header. The presenter loads the list, reading the
 * device code, a page size of 10, a warn flag of 1 and the page number through the getters here,
 * and it reports back through loadingShow and messageListSuc. Loading starts from onResume, which
 * resets to page 1. Refresh and load-more set pageNum and isFirstPage before each request, so the
 * presenter reads the page being asked for.
 */
package com.melsafen.yl.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageLoader
import app.mvp.BaseMvpActivity
import app.adapter.WarnDayAdapter
import app.ui.binding.ActivityWarningRecordBinding
import com.melsafen.yl.bean.WarnMsgListEntity
import com.melsafen.yl.contract.WarningRecordActivityContract
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider

class WarningRecordActivity : BaseMvpActivity<WarningRecordActivityContract.WarningRecordActivityPresenter>(),
    WarningRecordActivityContract.IMainView, View.OnClickListener {

    private var adapter: WarnDayAdapter? = null
    private var binding: ActivityWarningRecordBinding? = null
    private var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null
    /**
     * Holds the last page received; each non-empty response replaces it rather than appending to
     * it.
     */
    private var warnList: ArrayList<WarnMsgListEntity.ListBean> = arrayListOf()
    override fun getDeviceCode(): String {
        return deviceCode
    }

    private var deviceCode : String = ""
    private var deviceName : String = ""
    private var deviceSerial : String = ""
    private var iconUrl : String = ""
    override fun getPageSize(): Int {
        return 10
    }

    override fun getPageNum(): Int {
        return pageNum
    }

    override fun getWarnFlag(): Int {
        return 1
    }

    override fun createContentView(): View {
        binding = ActivityWarningRecordBinding.inflate(layoutInflater)
        return binding?.root as View
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.includeHeader?.titleText?.text = "报警记录"
        binding?.includeHeader?.backButton?.visibility = View.VISIBLE
        binding?.includeHeader?.backButton?.setOnClickListener(this)

        deviceCode = intent?.getStringExtra("deviceCode") ?: ""
        deviceName = intent?.getStringExtra("deviceName") ?: ""
        deviceSerial = intent?.getStringExtra("deviceSerial") ?: ""
        iconUrl = intent?.getStringExtra("icon") ?: ""

        // The adapter starts with the empty warnList; later pages reach it through setData.
        adapter = WarnDayAdapter(this, warnList)

        ImageLoader.loadRounded(this, iconUrl, binding?.image)
        binding?.subtitleText?.text = deviceName
        binding?.titleText?.text = deviceSerial

        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)

        // The pull handler resets to page 1 and then calls finishRefresh() on the layout.
        binding?.refreshLayout?.setOnRefreshListener { refreshLayout ->
            onRefresh()
            refreshLayout.finishRefresh()
        }
        // The load handler moves to the next page and then calls finishLoadMore() on the layout.
        binding?.refreshLayout?.setOnLoadMoreListener { refreshLayout ->
            onLoadMore()
            refreshLayout.finishLoadMore()
        }

    }

    override fun createPresenter(): WarningRecordActivityContract.WarningRecordActivityPresenter {
        return WarningRecordActivityContract.WarningRecordActivityPresenter()
    }

    override fun getLifecycleProvider(): LifecycleProvider<Lifecycle.Event> {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this)
        return lifecycleProvider!!
    }

    override fun loadingShow(loading: Boolean) {
        if (loading) {
            binding?.refreshFrame?.showLoadView()
        } else {
            binding?.refreshFrame?.hideAll()
        }
    }

    override fun messageListSuc(entity: WarnMsgListEntity?) {
        // A response counts as data only when the list is non-null and holds at least one record;
        // otherwise the empty branch runs.
        if (entity?.list != null && (entity?.list?.size ?: 0) > 0) {
            warnList = entity?.list as ArrayList<WarnMsgListEntity.ListBean>
            // Load-more stays on while the server reports more pages than the current one: with
            // pages = 3, pageNum 2 enables it and pageNum 3 disables it.
            if ((entity?.pages ?: 0) > pageNum) {
                binding?.refreshLayout?.setEnableLoadMore(true)
            } else {
                binding?.refreshLayout?.setEnableLoadMore(false)
            }

            // isFirstPage is true after onRefresh and false after onLoadMore, so the adapter is
            // told which kind of request this page answers.
            adapter?.setData(warnList, isFirstPage)

        } else {
            // The empty view and disabled load-more apply on any page, so an empty later page also
            // shows the empty view; the list, possibly null, is passed with true.
            binding?.refreshFrame?.showEmptyView()
            binding?.refreshLayout?.setEnableLoadMore(false)
            adapter?.setData(entity?.list, true)
        }
    }

    override fun onClick(v: View?) {
        if (v == binding?.includeHeader?.backButton) {
            finish()
        }
    }

    /**
     * Page counter read by the presenter via getPageNum; it starts at 1 and is reset by onRefresh.
     */
    private var pageNum = 1
    private var isFirstPage = true

    private fun onRefresh() {
        pageNum = 1
        isFirstPage = true
        presenter.messageList()
    }

    private fun onLoadMore() {
        // Incremented before the request so getPageNum already returns the new page, e.g. 1
        // becomes 2.
        pageNum++
        isFirstPage = false
        presenter.messageList()
    }


    override fun onResume() {
        super.onResume()
        // This runs on every return to the screen and reloads from page 1.
        onRefresh()
    }

}
