/*
 * Presenter fetches one device's state and hands it to its view. It reads the serial from the view
 * and builds the request through ApiClient. It subscribes on an IO thread, observes on the main
 * thread and ties the subscription to the view's lifecycle. The loading indicator is turned on
 * before the call, and each callback turns it off.
 */
package com.melsafen.yl.contract

import androidx.lifecycle.Lifecycle
import app.base.BasePresenter
import app.base.MvpView
import app.util.SystemToast
import app.network.ApiClient
import net.sydalor.ResponseObserver
import com.melsafen.yl.bean.DevicesStateBean
import com.melsafen.yl.http.BaseResponse
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class DevicesStateActivityContract {

    class DevicesStateActivityPresenter : BasePresenter<IMainView>() {

        /**
         * 设备详情-获取列表
         */
        fun getDeviceStateList() {
            view?.loadingShow(true)
            val map: MutableMap<String, Any?> = HashMap()
            // A null serial is still stored in the map as a null value.
            map["deviceSerial"] = view?.getDeviceSerial()

            // The body and headerMap entries of the returned map are cast at runtime below, so a
            // missing or differently typed entry throws.
            val buildRequest = ApiClient.getInstance().buildRequest(
                map,
                900570018,
                true
            )
            // view!! needs an attached view. bindToLifecycle disposes the subscription at the
            // matching lifecycle event.
            ApiClient.getInstance().apiService
                .getDeviceStateList(
                    buildRequest["body"] as RequestBody,
                    buildRequest["headerMap"] as Map<String, Any>
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view!!.getLifecycleProvider().bindToLifecycle())
                .subscribe(object : ResponseObserver<DevicesStateBean>() {
                    override fun onSuccess(response: BaseResponse<DevicesStateBean>?) {
                        view?.loadingShow(false)
                        view?.setData(response?.data)
                    }

                    // Only clears loading: no toast is shown and setData is not called.
                    override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                        view?.loadingShow(false)
                    }

                    override fun onCodeError(response: BaseResponse<*>) {
                        view?.loadingShow(false)
                        SystemToast.show(response.message)
                    }
                })
        }
    }

    interface IMainView : MvpView {
        fun getDeviceSerial(): String?
        fun loadingShow(isShow: Boolean)
        fun setData(data: DevicesStateBean?)
        fun getLifecycleProvider(): LifecycleProvider<Lifecycle.Event>
    }
}
