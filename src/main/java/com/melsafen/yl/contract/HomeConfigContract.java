/*
 * Defines the view contract and presenter for a home configuration screen. getHomeDetail loads a
 * home's details by home code and passes the HomeDetailsResponse to the view. homeEdit sends
 * whatever HomeDetailsResponse the view returns from getHomeDetailsResponse. The two requests are
 * prepared differently: the detail request goes through ApiClient.buildRequest, while the edit
 * uses RequestSigner.buildSignedParams and passes its body and two header values to the API as
 * separate arguments. Both requests run on the IO scheduler, report on the main thread, are bound
 * to the view's lifecycle and hide loading in every callback.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.HomeDetailsResponse;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class HomeConfigContract {


    public interface IMainView extends MvpView {
        String getHomeCode();

        HomeDetailsResponse getHomeDetailsResponse();

        void homeDetailSuccess(HomeDetailsResponse homeDetailsResponse);

        void homeEditSuccess();

        void showLoading();

        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

    }

    public static class HomeConfigPresenter extends BasePresenter<IMainView> {

        /**
         * 获取家庭详情
         */
        public void getHomeDetail() {
            // With no view attached, no request is made and no loading is shown.
            if (null == getView()) return;
            if (null != getView()){
                getView().showLoading();
            }

            Map<String,Object> bodyMap = new HashMap<>();
            bodyMap.put("homeCode", getView().getHomeCode());

            // The returned map holds the RequestBody under "body" and the headers under
            // "headerMap".
            Map<String,Object> map = ApiClient.getInstance().buildRequest(bodyMap, 900210003, true);

            ApiClient.getInstance().getApiService().getHomeDetail((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<HomeDetailsResponse>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        // A failure only hides the loading indicator and shows no toast.
                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                        }

                        // The loaded details go to homeDetailSuccess once loading is hidden.
                        @Override
                        public void onSuccess(BaseResponse<HomeDetailsResponse> response) {
                            getView().hideLoading();
                            getView().homeDetailSuccess(response.getData());

                        }
                    });
        }

        /**
         * 家庭编辑
         */

        public void homeEdit() {
            // This guard is needed because the edit payload below comes from the view's
            // getHomeDetailsResponse.
            if (null == getView()) return;

            if (null != getView()){
                getView().showLoading();
            }

            // params: 0 = JSON body, 1 and 2 = signed header values
            List<String> params = RequestSigner.buildSignedParams(getView().getHomeDetailsResponse(), 900210004);
            // Element 0 is wrapped with a UTF-8 JSON media type. homeEdit receives elements 1 and
            // 2 by position, so their order must match its parameters.
            RequestBody body = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"),
                    params.get(0)
            );

            ApiClient.getInstance().getApiService().homeEdit(body, params.get(1), params.get(2))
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
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();

                        }

                        // The String payload is ignored, and the view is only told that the edit
                        // succeeded.
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            getView().hideLoading();
                            getView().homeEditSuccess();
                        }
                    });
        }


    }
}
