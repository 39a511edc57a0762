/*
 * Handles two device-scan requests: looking up a device from a scanned string, and binding a
 * device by serial, type and validation code. Unlike the map-based contracts, each method fills a
 * ScanAddPageRequest and has RequestSigner.buildSignedParams produce a list of strings. The first
 * string becomes a JSON request body and the next two are passed as the service call's other
 * arguments. Replies are observed on the main thread while bound to the view's lifecycle. A
 * success reply without data falls back to a toast of the server message.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.FindDeviceEntity;
import com.melsafen.yl.bean.ScanAddPageRequest;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.network.ApiClient;
import app.util.SystemToast;
import d.i.b.k.util.RequestSigner;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ScanAddPageContract {

    /**
     * getDeviceStr feeds the lookup; getDeviceSerial, getDeviceType and getValidateCode feed the
     * bind request.
     */
    public interface IMainView extends MvpView {

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        String getDeviceStr();

        String getDeviceSerial();

        String getDeviceType();

        String getValidateCode();

        void findDeviceSuc(FindDeviceEntity response);

        void findDeviceFail(String message);

        void bindDeviceSuc(FindDeviceEntity response);
    }

    /**
     * 扫码添加设备
     */
    public static class ScanAddPagePresenter extends BasePresenter<ScanAddPageContract.IMainView> {


        /**
         * Only serial, type and validation code are set on the request, not the scanned device
         * string.
         */
        public void bindDevice() {
            if (getView() == null)
                return;
            getView().showLoading();
            ScanAddPageRequest requestEntity = new ScanAddPageRequest();
            requestEntity.setDeviceSerial(getView().getDeviceSerial());
            requestEntity.setDeviceType(getView().getDeviceType());
            requestEntity.setValidateCode(getView().getValidateCode());
            // The signer gets the filled request and the numeric code 900231002. The list must
            // hold at least three entries, or the get calls below throw IndexOutOfBoundsException.
            List<String> signedParams = RequestSigner.buildSignedParams(requestEntity,900231002);
            // The first signed string is wrapped as the request body with a JSON, UTF-8 media
            // type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signedParams.get(0));

            ApiClient.getInstance().getApiService().bindDevice(body,signedParams.get(1),signedParams.get(2))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<FindDeviceEntity>() {
                        // A bind error code goes to findDeviceFail, the same callback as a failed
                        // lookup, so the view cannot tell from the callback which request failed.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                           getView().findDeviceFail(response.getMessage());

                        }

                        // A transport failure while binding toasts the exception message.
                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        // A reply whose data is null toasts the server message instead of calling
                        // bindDeviceSuc.
                        @Override
                        public void onSuccess(BaseResponse<FindDeviceEntity> response) {
                            getView().hideLoading();
                            if (response.getData() != null) {
                                getView().bindDeviceSuc(response.getData());
                            }else {
                                SystemToast.show(response.getMessage());
                            }
                        }
                    });
        }

        /**
         * Only the scanned device string is set; it is signed with the code 900231001 and sent the
         * same way as the bind request.
         */
        public void findDevice() {
            if (getView() == null)
                return;
            getView().showLoading();
            ScanAddPageRequest requestEntity = new ScanAddPageRequest();
            requestEntity.setDeviceStr(getView().getDeviceStr());
            List<String> signedParams = RequestSigner.buildSignedParams(requestEntity,900231001);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signedParams.get(0));

            ApiClient.getInstance().getApiService().findDevice(body,signedParams.get(1),signedParams.get(2))

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<FindDeviceEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            getView().findDeviceFail(response.getMessage());
                        }

                        // Unlike bindDevice, a transport failure here shows nothing beyond hiding
                        // the indicator.
                        @Override
                        public void onFailure(Throwable e, boolean netWork) throws Exception {
                            getView().hideLoading();

                        }

                        // The same rule applies here: null data leads to a toast, and non-null
                        // data goes to findDeviceSuc.
                        @Override
                        public void onSuccess(BaseResponse<FindDeviceEntity> response) {
                            getView().hideLoading();
                            if (response.getData() != null) {
                                getView().findDeviceSuc(response.getData());
                            }else {
                                SystemToast.show(response.getMessage());
                            }

                        }
                    });
        }




    }
}
