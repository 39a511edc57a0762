/*
 * Requests one page of warning messages for a device and hands it to a list screen. The device
 * code, warning flag, page number and page size are read from the view on each call, so paging
 * state lives entirely in the view. The request is built through ApiClient, runs on the IO
 * scheduler and reports on the main thread, bound to the screen's lifecycle. Server error codes
 * are toasted; transport failures only hide the loading indicator.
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

public class DeviceMessageListContract {


    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        String getDeviceCode();

        int getWarnFlag();

        /**
         * The presenter keeps no page counter; to load the next page, the view must return the new
         * page number here before messageList is called again.
         */
        int getPageNum();

        int getPageSize();

        void messageListSuc(WarnMsgListEntity response);

        void hideLoading();

        void showLoading();
    }


    public static class DeviceMessageListPresenter extends BasePresenter<IMainView> {
        public void messageList() {

            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            parameter.put("deviceCode", getView().getDeviceCode());
            parameter.put("warnFlag", getView().getWarnFlag());
            parameter.put("pageNum", getView().getPageNum());
            parameter.put("pageSize", getView().getPageSize());
            // This uses the same numeric code and API method as DeviceWarnMsgListContract; the two
            // presenters differ only in the view callbacks and in how error codes are handled.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900230001, true);
            ApiClient.getInstance().getApiService().getWarnMsgList((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<WarnMsgListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<WarnMsgListEntity> response) {
                            getView().hideLoading();
                            // The whole page entity goes to the view; combining it with earlier
                            // pages is left to the view.
                            getView().messageListSuc(response.getData());
                        }
                    });
        }
    }
}
