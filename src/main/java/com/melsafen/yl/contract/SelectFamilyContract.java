/*
 * Manages which home a device belongs to: it lists a device's homes, moves the device to a chosen
 * home, and creates a new home. All three presenter methods read their inputs from view getters at
 * call time and show the loading indicator. They send a map through ApiClient.buildRequest with a
 * different numeric code each and observe the reply on the main thread while bound to the view's
 * lifecycle. Error codes become toasts, transport failures only hide the indicator, and the two
 * write requests report success without data.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DeviceHomeListEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.network.ApiClient;
import app.util.SystemToast;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class SelectFamilyContract {

    /**
     * getDeviceCode is used by the list and edit requests, getHomeCode only by the edit, and
     * getHomeName only by home creation.
     */
    public interface IMainView extends MvpView {

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void newHomeSuccess();

        String getHomeName();

        void onSucDeviceHomeList(DeviceHomeListEntity data);

        String getDeviceCode();

        String getHomeCode();

        void onSucEditDeviceHome();
    }

    /**
     * 选择设备所属家庭
     */
    public static class SelectFamilyPresenter extends BasePresenter<SelectFamilyContract.IMainView> {


        /**
         * Only the device code is sent, so the returned list depends on the device the view
         * reports at call time.
         */
        public void deviceHomeList() {
            if (getView() == null)
                return;
            getView().showLoading();

            Map<String, Object> map = new HashMap<>();
            map.put("deviceCode", getView().getDeviceCode());
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900210023,true);
            ApiClient.getInstance().getApiService().deviceHomeList( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<DeviceHomeListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        // The home list data is handed to the view without a null check.
                        @Override
                        public void onSuccess(BaseResponse<DeviceHomeListEntity> response) {
                            getView().hideLoading();
                            getView().onSucDeviceHomeList(response.getData());
                        }
                    });
        }

        //设备分组
        public void editDeviceHome() {
            if (getView() == null)
                return;
            getView().showLoading();

            // Both the device code and the target home code are read from the view at call time.
            Map<String, Object> map = new HashMap<>();
            map.put("deviceCode", getView().getDeviceCode());
            map.put("homeCode", getView().getHomeCode());
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900210022,true);
            ApiClient.getInstance().getApiService().editDeviceHome( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        // The reply body is ignored, so an updated home list needs another
                        // deviceHomeList call.
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().onSucEditDeviceHome();
                        }
                    });
        }

        //新建家庭
        public void homeAdd() {
            if (getView() == null)
                return;
            getView().showLoading();

            // Only the new home's name is sent.
            Map<String, Object> map = new HashMap<>();
            map.put("homeName", getView().getHomeName());
            Map<String, Object> apiMap = ApiClient.getInstance().buildRequest(map, 900210001,true);
            ApiClient.getInstance().getApiService().homeAdd( (RequestBody) apiMap.get("body"),(Map) apiMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        // The reply body is dropped, so the view learns only that creation
                        // succeeded, not the new home's details.
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().newHomeSuccess();
                        }
                    });
        }


    }
}
