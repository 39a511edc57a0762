/*
 * Sends a request with no parameters and passes the String it returns to the view's setData. The
 * view only has to toggle loading and supply a lifecycle provider.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class AddConnectContract {

    public static class AddConnectPresenter extends BasePresenter<IMainView> {

        /**
         * 账户联系人二维码
         */
        public void getAccountRelationQRCode() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> parms = new HashMap<>();

            // No view values are needed, so the parameter map stays empty and the request is
            // identified by its operation code.
            Map<String, Object> requestMap = ApiClient.getInstance().buildRequest(parms, 900220010, true);
            ApiClient.getInstance().getApiService().getAccountRelationQRCode((RequestBody) requestMap.get("body"), (Map) requestMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            // An error code only hides loading; no message is toasted, unlike the
                            // error handlers in the other contracts.
                            getView().hideLoading();
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> DictResponse) {
                            getView().hideLoading();
                            // The String payload is passed to setData unchanged.
                            getView().setData(DictResponse.getData());
                        }
                    });
        }
    }

    public interface IMainView extends MvpView {
        void showLoading();

        void hideLoading();

        void setData(String qrCode);
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    }
}
