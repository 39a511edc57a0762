/*
 * Loads the main screen's account info and the IM SDK id. Each request runs on the io scheduler,
 * with its result delivered on the main thread and bound to the view's lifecycle. getMyAccountInfo
 * sends only a credential header, while getImSDkID posts the phone stored at login through
 * ApiClient.buildRequest. Only a success response with code 0 reaches the view; other codes are
 * toasted, and code errors and failures are ignored.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.bean.ImBean;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import app.network.ApiClient;
import d.i.b.k.util.SignUtils;
import d.i.b.k.util.SpUtils;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MainContract {
    public interface IMainView extends MvpView {
        void getMyAccountInfoSuccess(GetMyAccountInfoResponse data);

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void initImSdk(ImBean data);
    }

    public static class MainPresenter extends BasePresenter<IMainView> {



        public void getMyAccountInfo() {
            // Builds the credential header from a fixed code and the stored ucode, which is empty
            // if no session has been saved.
            String httpCode = SignUtils.encodeCredentials("900220002", SpUtils.getDefault().getStringOr("ucode", ""));
            ApiClient.getInstance().getApiService().getAccountInfo(httpCode)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<GetMyAccountInfoResponse>() {
                        @Override
                        public void onCodeError(BaseResponse t) {

                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }

                        @Override
                        public void onSuccess(BaseResponse<GetMyAccountInfoResponse> t) {
                            // A success response is checked again: one whose code is not 0 is
                            // toasted instead of reaching the view.
                            if (t.getCode() == 0) {
                                getView().getMyAccountInfoSuccess(t.getData());
                            } else {
                                SystemToast.show(t.getMessage());
                            }
                        }
                    });

        }

        public void getImSDkID() {
            Map<String, Object> params = new HashMap<>();
            // This is the phone that LoginContract.saveSession stored at login.
            params.put("userPhone",SpUtils.getDefault().getString("phone"));

            // buildRequest packs params and the numeric code into a map; its body entry becomes
            // the request body and its headerMap entry the headers of the call below.
            Map<String, Object> requestParams =ApiClient.getInstance().buildRequest(params,900570007,true);
            ApiClient.getInstance().getApiService().getImSdkId((RequestBody) requestParams.get("body"), (Map)requestParams.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<ImBean>() {
                        @Override
                        public void onCodeError(BaseResponse t) {

                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }

                        @Override
                        public void onSuccess(BaseResponse<ImBean> t) {
                            if (t.getCode() == 0) {
                                getView().initImSdk(t.getData());
                            } else {
                                SystemToast.show(t.getMessage());
                            }
                        }
                    });
        }
    }
}
