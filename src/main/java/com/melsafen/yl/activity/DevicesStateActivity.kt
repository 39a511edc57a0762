/*
 * Shows one device's status screen: it reads the device serial from the launching intent, builds
 * the header and a vertical feature list, then asks the presenter for the state. The presenter
 * reads the serial back through getDeviceSerial and reports through loadingShow and setData, which
 * fill the header image, name, serial and the adapter's list. The binding created in
 * createContentView is used by every later step, so it must exist before initData runs.
 */
package com.melsafen.yl.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import app.image.ImageLoader
import app.mvp.BaseMvpActivity
import app.adapter.DevicesStateAdapter
import app.ui.binding.ActivityDevicesStateBinding
import com.melsafen.yl.bean.DevicesStateBean
import com.melsafen.yl.contract.DevicesStateActivityContract
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle
import com.trello.rxlifecycle2.LifecycleProvider

class DevicesStateActivity :
    BaseMvpActivity<DevicesStateActivityContract.DevicesStateActivityPresenter>(),
    DevicesStateActivityContract.IMainView {


    /**
     * Returned to the presenter; it holds an empty string until initData has read the intent
     * extra.
     */
    override fun getDeviceSerial(): String {
        return deviceSerial
    }

    private var adapter: DevicesStateAdapter? = null
    private var binding: ActivityDevicesStateBinding? = null
    private var lifecycleProvider: LifecycleProvider<Lifecycle.Event>? = null

    private var deviceSerial: String = ""

    override fun createContentView(): View {
        binding = ActivityDevicesStateBinding.inflate(layoutInflater)
        return binding?.root as View
    }

    override fun initData(savedInstanceState: Bundle?) {
        binding?.includeHeader?.titleText?.text = "设备状态"
        binding?.includeHeader?.backButton?.visibility = View.VISIBLE
        binding?.includeHeader?.backButton?.setOnClickListener {
            finish()
        }

        // Must run before getDeviceStateList below, since the presenter pulls the serial through
        // getDeviceSerial.
        deviceSerial = intent?.getStringExtra("deviceSerial") ?: ""

        adapter = DevicesStateAdapter(this)
        binding?.recyclerView?.adapter = adapter
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)


        presenter.getDeviceStateList()
    }

    override fun createPresenter(): DevicesStateActivityContract.DevicesStateActivityPresenter {
        return DevicesStateActivityContract.DevicesStateActivityPresenter()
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

    override fun setData(bean: DevicesStateBean?) {
        // A null result shows the empty view and leaves the header and list as they were.
        if (bean == null) {
            binding?.refreshFrame?.showEmptyView()
            return
        }

        // A null icon URL is turned into an empty string, so the value passed to loadCircle is
        // never null.
        val icon = bean.deviceIco ?.let { it } ?: ""

        ImageLoader.loadCircle(
            this,
            icon,
            binding?.image
        )
        binding?.countText?.text = bean.deviceName
        binding?.titleText?.text = bean.deviceSerial
        adapter?.updateDevices(bean.deviceFeatureList, true)
    }

}
