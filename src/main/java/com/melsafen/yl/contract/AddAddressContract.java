/*
 * Defines the presenter and view contract for an address form: the presenter either creates an
 * address, edits one, or loads one by its code. Each request method checks that a view is
 * attached, shows the loading indicator, and copies the view's current values into a parameter
 * map. ApiClient turns that map and a numeric operation code into a request body and header map.
 * The call is subscribed on the io scheduler, delivered on the Android main thread and bound to
 * the view's lifecycle. Every callback hides the loading indicator before doing anything else.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.AddressDetailEntity;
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

public class AddAddressContract {

    /**
     * Holds no state of its own. Every value sent is read from the attached view when the request
     * is built, so the view must already hold the form contents when a request method is called.
     */
    public static class AddAddressPresenter extends BasePresenter<IMainView> {

        /**
         * 编辑地址
         */
        public void editAddress() {
            // With no view attached the method returns before showing loading or sending anything,
            // so the call is dropped without notice.
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // Unlike addAddress, the edit request also carries addressCode to identify the
            // existing address. The other eight keys are the same form values.
            parms.put("addressCode", getView().getAddressCode());
            parms.put("defaultFlag", getView().getDefaultFlag());
            parms.put("receiverPersonAddress", getView().getReceiverPersonAddress());
            parms.put("receiverPersonArea", getView().getReceiverPersonArea());
            parms.put("receiverPersonCity", getView().getReceiverPersonCity());
            parms.put("receiverPersonName", getView().getReceiverPersonName());
            parms.put("receiverPersonPhone", getView().getReceiverPersonPhone());
            parms.put("receiverPersonProvince", getView().getReceiverPersonProvince());
            parms.put("remarks", getView().getRemarks());


            // Only two entries of the map returned by buildRequest are used: the request body
            // under "body" and the headers under "headerMap". Each of the three methods passes its
            // own operation code.
            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 300004, true);
            ApiClient.getInstance().getApiService().editAddress((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            // This handler only hides loading and toasts the server message, and
                            // the view gets no other callback. The errorCode local is read but not
                            // acted on.
                            getView().hideLoading();
                            int errorCode = response.getCode();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // On failure only the loading indicator is hidden; the throwable and
                            // the network flag are not used and nothing is shown to the user.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            // Edit success reuses the same view callback as addAddress, so that
                            // callback alone does not tell the view which request finished.
                            getView().onSucAddAddress();
                        }
                    });
        }

        /**
         * 获取地址
         */
        public void getAddress() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // Only addressCode is sent, so the view must return the code of the address to load
            // before this is called.
            parms.put("addressCode", getView().getAddressCode());
            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 300002, true);
            ApiClient.getInstance().getApiService().getAddress((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<AddressDetailEntity>>bindToLifecycle())
                    .subscribe(new ResponseObserver<AddressDetailEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            int errorCode = response.getCode();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<AddressDetailEntity> response) {
                            getView().hideLoading();
                            // The response's data payload is handed to the view as it came back.
                            getView().onSucGetAddAddress(response.getData());
                        }
                    });
        }

        /**
         * 添加地址
         */
        public void addAddress() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();
            // No addressCode is sent here, which is what separates creating an address from
            // editing one. The operation code differs as well.
            parms.put("defaultFlag", getView().getDefaultFlag());
            parms.put("receiverPersonAddress", getView().getReceiverPersonAddress());
            parms.put("receiverPersonArea", getView().getReceiverPersonArea());
            parms.put("receiverPersonCity", getView().getReceiverPersonCity());
            parms.put("receiverPersonName", getView().getReceiverPersonName());
            parms.put("receiverPersonPhone", getView().getReceiverPersonPhone());
            parms.put("receiverPersonProvince", getView().getReceiverPersonProvince());
            parms.put("remarks", getView().getRemarks());

            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 300006, true);
            ApiClient.getInstance().getApiService().addAddress((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().<BaseResponse<String>>bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            int errorCode = response.getCode();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().onSucAddAddress();
                        }
                    });
        }
    }

    /**
     * Implemented by the address screen, which supplies the form values and the lifecycle provider
     * and receives the loading toggles and both success callbacks. The getters are read when a
     * request is built, not when the response arrives.
     */
    public interface IMainView extends MvpView {
        void onSucGetAddAddress(AddressDetailEntity addressDetailEntity);

        void onSucAddAddress();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        String getReceiverPersonProvince();

        String getReceiverPersonCity();

        String getReceiverPersonArea();

        String getReceiverPersonAddress();

        String getReceiverPersonName();

        String getReceiverPersonPhone();

        /**
         * Returned as a String and placed unchanged under the defaultFlag key.
         */
        String getDefaultFlag();

        String getRemarks();

        void showLoading();

        void hideLoading();

        String getAddressCode();

    }
}
