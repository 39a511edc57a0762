/*
 * Requests one page of warning messages for a device, using the same request as
 * DeviceMessageListContract, and delivers it through onSucGetWarnMsgList. The device code, warning
 * flag, page number and page size come from the view on each call. The request is built through
 * ApiClient, runs on the IO scheduler and reports on the main thread, bound to the screen's
 * lifecycle. An error code of 404 also notifies the view through onNonet.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.WarnMsgListEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DeviceWarnMsgListContract {


    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        String getDeviceCode();

        int getWarnFlag();

        int getPageNum();

        int getPageSize();

        void onSucGetWarnMsgList(WarnMsgListEntity response);

        /**
         * Called only from onCodeError when the response code is 404, never on a transport
         * failure.
         */
        void onNonet();

        void hideLoading();

        void showLoading();
    }


    public static class DeviceWarnMsgListPresenter extends BasePresenter<IMainView> {
        public void getWarnMsgList() {

            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            parameter.put("deviceCode", getView().getDeviceCode());
            parameter.put("warnFlag", getView().getWarnFlag());
            // pageNum and pageSize are sent as the view reports them; the presenter does no paging
            // arithmetic of its own.
            parameter.put("pageNum", getView().getPageNum());
            parameter.put("pageSize", getView().getPageSize());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900230001, true);
            ApiClient.getInstance().getApiService().getWarnMsgList((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<WarnMsgListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            // The server message is toasted for every error code, and a 404
                            // additionally calls onNonet. For 404 the user therefore sees the
                            // toast as well, whereas ConnectNumListContract shows only one of the
                            // two.
                            SystemToast.show(response.getMessage());
                            if (response.getCode() == 404) {
                                getView().onNonet();
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            // Transport failures only hide the indicator and do not reach onNonet.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<WarnMsgListEntity> response) {
                            getView().hideLoading();
                            getView().onSucGetWarnMsgList(response.getData());
                        }
                    });
        }
    }

}
