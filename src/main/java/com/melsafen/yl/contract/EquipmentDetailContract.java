/*
 * Provides the view and presenter pair for a device-detail screen, running three calls on the
 * device named by getDeviceCode. getMyDeviceDetail loads its details. editDeviceRemarkName renames
 * it with getRemarkName. deviceCallOff unbinds it, also sending serial, type, validate code and
 * flag. Every call shows loading, runs on an IO thread, returns to the main thread bound to the
 * screen's lifecycle and reports success through a matching view callback. Server errors become
 * toasts.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DeviceDetailEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import net.sydalor.ResponseObserver;
import okhttp3.RequestBody;

/**
 * @类描述：设备详情契约类
 */
public class EquipmentDetailContract {
    /**
     * Getters are read when a request is built; the three void methods are the success callbacks.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();

        String getDeviceSerial();

        String getDeviceType();

        String getValidateCode();

        String getDeviceCode();

        /**
         * An int, autoboxed to Integer when put into the Object-valued parameter map.
         */
        int getDeviceFlag();

        String getRemarkName();

        /**
         * Signals success only; the String payload of the response is not forwarded.
         */
        void onSucDeviceCallOff();

        void onSucEditDeviceRemarkName();

        void onSucGetMyDeviceDetail(DeviceDetailEntity data);
    }

    public static class EquipmentDetailPresenter extends BasePresenter<IMainView> {

        //解除绑定设备
        public void deviceCallOff() {
            // Stops before showing loading when no view is attached.
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            // Five values are read from the view at call time, so the view must hold the current
            // device's serial, type, validate code, code and flag before this is called.
            params.put("deviceSerial", getView().getDeviceSerial());
            params.put("deviceType", getView().getDeviceType());
            params.put("validateCode", getView().getValidateCode());
            params.put("deviceCode", getView().getDeviceCode());
            params.put("deviceFlag", getView().getDeviceFlag());
            // The casts below rely on buildRequest storing a RequestBody under "body" and the
            // header map under "headerMap".
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210024, true);
            ApiClient.getInstance().getApiService().deviceCallOff((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            // The indicator is hidden in all three callbacks, covering success,
                            // error code and failure.
                            getView().hideLoading();
                            getView().onSucDeviceCallOff();
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            // Server-reported errors show the server's message; transport failures
                            // below show nothing.
                            SystemToast.show(baseResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean arg1) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }

        //修改绑定设备备注名称
        public void editDeviceRemarkName() {
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            // The device code and the new remark name are the only fields sent.
            params.put("deviceCode", getView().getDeviceCode());
            params.put("remarkName", getView().getRemarkName());
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210018, true);
            ApiClient.getInstance().getApiService().editDeviceRemarkName((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            getView().hideLoading();
                            // The view receives no data back and must reflect the new name itself.
                            getView().onSucEditDeviceRemarkName();
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            SystemToast.show(baseResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean arg1) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }

        //获取绑定设备详情
        public void getMyDeviceDetail() {
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            // Only the device code is sent; the details come back as a DeviceDetailEntity.
            params.put("deviceCode", getView().getDeviceCode());
            final Map<String, Object> map = ApiClient.getInstance().buildRequest(params, 900210016, true);
            ApiClient.getInstance().getApiService().getMyDeviceDetail((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<DeviceDetailEntity>>bindToLifecycle())
                    .subscribe(new ResponseObserver<DeviceDetailEntity>() {
                        @Override
                        public void onSuccess(BaseResponse<DeviceDetailEntity> baseResponse) {
                            getView().hideLoading();
                            // The entity is handed to the view as received.
                            getView().onSucGetMyDeviceDetail(baseResponse.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse baseResponse) {
                            getView().hideLoading();
                            SystemToast.show(baseResponse.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean arg1) throws Exception {
                            // Transport failure ends with the indicator hidden and no message.
                            getView().hideLoading();
                        }
                    });
        }
    }
}
