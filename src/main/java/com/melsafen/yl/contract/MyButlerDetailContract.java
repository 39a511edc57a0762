/*
 * Loads steward information for the current user with a single parameterless request and hands the
 * result to the bound view. The presenter shows loading, builds the request from an empty map
 * through ApiClient's buildRequest, runs the call on an IO thread with results on the main thread,
 * and hides loading in every callback before toasting or delivering data.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;

import com.melsafen.yl.bean.StewardInfoEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyButlerDetailContract {
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
        void showLoading();
        void hideLoading();

        void onSucGetStewardInfo(StewardInfoEntity result);
    }

    /**
     * Unlike the other presenters here, its subscription is ended on ON_DESTROY instead of through
     * bindToLifecycle.
     */
    public static class MyButlerDetailPresenter extends BasePresenter<IMainView>{

        //获取管家信息
        public void getStewardInfo() {
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            HashMap<String, Object> paramMap = new HashMap<>();
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(
                    paramMap, 900570008, true);
            ApiClient.getInstance().getApiService().getStewardInfo(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(new ResponseObserver<StewardInfoEntity>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            SystemToast.show(resultInfo.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            // Failures toast the throwable's own message, so the user sees the
                            // underlying error text rather than a server message.
                            SystemToast.show(throwable.getMessage());
                        }

                        @Override
                        public void onSuccess(BaseResponse<StewardInfoEntity> result) {
                            getView().hideLoading();

                            // The data object goes to the view as received, including null.
                            getView().onSucGetStewardInfo(result.getData());

                        }
                    });
        }
    }
}
