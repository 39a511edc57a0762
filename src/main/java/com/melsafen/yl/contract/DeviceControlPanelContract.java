/*
 * Backs a device panel screen with two independent requests keyed by the same device code: one
 * loads device details and the other loads a message count. Each method checks for an attached
 * view and shows loading. It then builds a body containing the device code through ApiClient, runs
 * the call on the IO scheduler and delivers the result on the main thread, bound to the screen's
 * lifecycle. Both methods share the view's single pair of showLoading and hideLoading calls.
 * Server error codes are toasted, while transport failures only hide the indicator.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.FindDeviceEntity;
import com.melsafen.yl.bean.MessageCountEntity;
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

public class DeviceControlPanelContract {


    /**
     * getDeviceCode is read anew for each request, so each call targets whatever device the view
     * reports at that moment.
     */
    public interface IMainView extends MvpView {
        String getDeviceCode();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void deviceDetailSuc(FindDeviceEntity response);

        void msgCountSuc(MessageCountEntity response);

        void hideLoading();

        void showLoading();
    }


    public static class DeviceControlPanelPresenter extends BasePresenter<IMainView> {

        /**
         * Loads the details of the view's current device and hands them to deviceDetailSuc;
         * returns silently when no view is attached.
         */
        public void deviceDetail() {

            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            parameter.put("deviceCode", getView().getDeviceCode());
            // The two methods differ only in this numeric code, the API method called and the view
            // callback they report to.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900231004, true);
            ApiClient.getInstance().getApiService().deviceDetail((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<FindDeviceEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            // A network or parsing failure gives the user no message here; only
                            // the indicator is hidden.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<FindDeviceEntity> response) {
                            getView().hideLoading();
                            getView().deviceDetailSuc(response.getData());
                        }
                    });
        }

        /**
         * Loads the message count for the same device code and hands it to msgCountSuc. It can run
         * independently of deviceDetail.
         */
        public void getMsgCount() {

            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            parameter.put("deviceCode", getView().getDeviceCode());
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900230004, true);
            ApiClient.getInstance().getApiService().getMsgCount((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<MessageCountEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            // The server's message is shown as given; no error code gets special
                            // handling in this presenter.
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<MessageCountEntity> response) {
                            getView().hideLoading();
                            getView().msgCountSuc(response.getData());
                        }
                    });
        }
    }

}
