/*
 * Presenter queries one page of warning records for a device and hands the result to its view.
 * Device code, warn flag, page number and page size are all read from view getters at call time,
 * so the paging state lives in the view. The request runs on an IO thread and results arrive on
 * the main thread. The subscription is bound to the view's lifecycle, and each callback turns off
 * the loading indicator.
 */
package com.melsafen.yl.contract

import androidx.lifecycle.Lifecycle
import app.base.BasePresenter
import app.base.MvpView
import app.util.SystemToast
import app.network.ApiClient
import net.sydalor.ResponseObserver
import com.melsafen.yl.bean.WarnMsgListEntity
import com.melsafen.yl.http.BaseResponse
import com.trello.rxlifecycle2.LifecycleProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.RequestBody

class WarningRecordActivityContract {

    class WarningRecordActivityPresenter : BasePresenter<IMainView>() {

        /**查询报警记录列表
         */
        fun messageList() {
            view?.loadingShow(true)
            val map: MutableMap<String, Any?> = HashMap()
            map["deviceCode"] = view?.getDeviceCode()
            map["warnFlag"] = view?.getWarnFlag()
            // Each call sends whatever page the view reports, so the view must advance getPageNum
            // before asking for the next page.
            map["pageNum"] = view?.getPageNum()
            map["pageSize"] = view?.getPageSize()

            val buildRequest = ApiClient.getInstance().buildRequest(
                map,
                900230001,
                true
            )
            // view!! needs an attached view. bindToLifecycle drops the callbacks once its mapped
            // lifecycle event fires.
            ApiClient.getInstance().apiService
                .getWarnMsgList(
                    buildRequest["body"] as RequestBody,
                    buildRequest["headerMap"] as Map<String, Any>
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(view!!.getLifecycleProvider().bindToLifecycle())
                .subscribe(object : ResponseObserver<WarnMsgListEntity>() {
                    override fun onSuccess(response: BaseResponse<WarnMsgListEntity>?) {
                        view?.loadingShow(false)
                        // data may be null, so messageListSuc has to accept null.
                        view?.messageListSuc(response?.data)
                    }

                    // Only hides loading and shows no message; the view keeps whatever it showed
                    // before.
                    override fun onFailure(e: Throwable, isNetWorkError: Boolean) {
                        view?.loadingShow(false)
                    }

                    // The server's message is shown as a toast.
                    override fun onCodeError(response: BaseResponse<*>) {
                        view?.loadingShow(false)
                        SystemToast.show(response.message)
                    }
                })
        }
    }

    interface IMainView : MvpView {
        fun getDeviceCode(): String?   //设备编码
        fun getWarnFlag(): Int
        fun getPageNum(): Int
        fun getPageSize(): Int
        fun loadingShow(isShow: Boolean)
        fun messageListSuc(data: WarnMsgListEntity?)
        fun getLifecycleProvider(): LifecycleProvider<Lifecycle.Event>
    }
}
