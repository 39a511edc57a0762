/*
 * Fetches the list of people bound to a home and hands it to a screen. The presenter reads the
 * home code from its attached view, builds the request through ApiClient, runs it on the IO
 * scheduler and delivers the result on the main thread. The view owns the loading indicator: the
 * presenter turns it on before the request and off as the first step of every result callback.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.BindingAccountListResponse;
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

public class BindingAccountContract {


    /**
     * Contract the screen implements; getLifecycleProvider must return a provider for that
     * screen's lifecycle so the request can be tied to it.
     */
    public interface IMainView extends MvpView {
        String getHomeCode();

        void getPersonListSuccess(BindingAccountListResponse response);

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void hideLoading();

        void showLoading();
    }


    public static class BindingAccountPresenter extends BasePresenter<IMainView> {
        /**
         * Returns silently when no view is attached, so no request is sent and no loading
         * indicator appears.
         */
        public void getPersonList() {
            if (getView() == null) {
                return;
            }

            getView().showLoading();

            Map<String, Object> parameter = new HashMap<>();
            parameter.put("homeCode", getView().getHomeCode());
            // The returned map holds the serialized request body under "body" and the headers
            // under "headerMap"; both are read back out by key on the next line.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900210019, true);
            ApiClient.getInstance().getApiService().getPersonList((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<BindingAccountListResponse>() {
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
                        public void onSuccess(BaseResponse<BindingAccountListResponse> response) {
                            getView().hideLoading();
                            getView().getPersonListSuccess(response.getData());
                        }
                    });
        }
    }
}
