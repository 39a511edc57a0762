/*
 * Loads the user's home list and adds a new home by name, through a presenter that reads its input
 * from the bound view and reports back through homeListSuccess and newHomeSuccess. Each call shows
 * loading, turns its parameter map into "body" and "headerMap" entries with ApiClient's
 * buildRequest, subscribes on an IO thread, observes on the main thread and binds the request to
 * the view's lifecycle. Every callback hides loading first; server errors become toasts and other
 * failures end with no message.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;

import com.melsafen.yl.bean.HomeItemResponse;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MyHomeListContract {
    /**
     * getHomeName is read synchronously when homeAdd builds its request, so the name must be set
     * before that call.
     */
    public interface IMainView extends MvpView {

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();

        void hideLoading();

        //新增家庭名称
        String getHomeName();

        void newHomeSuccess();
        void homeListSuccess(HomeItemResponse result);

    }

    public static class MyHomeListPresenter extends BasePresenter<IMainView> {

        //我的家列表
        public void getMyHomeList() {
            if (getView() == null) {
                return;
            }
            if (getView() != null) {
                getView().showLoading();
            }
            // The list request has no parameters; the empty map is still passed through
            // buildRequest so the call gets its body and header entries.
            HashMap<String, Object> paramMap = new HashMap<>();
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(paramMap,
                    900210002, true);
            ApiClient.getInstance().getApiService().getMyHomeList(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
            .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<HomeItemResponse>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            SystemToast.show(resultInfo.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            // Failures only hide loading; the view keeps whatever list it showed
                            // before.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<HomeItemResponse> result) {
                            getView().hideLoading();

                            // The HomeItemResponse is passed through untouched; null data reaches
                            // the view as null.
                            getView().homeListSuccess(result.getData());

                        }
                    });

        }

        //新增家庭
        public void homeAdd() {
            if (getView() == null) {
                return;
            }
            if (getView() != null) {
                getView().showLoading();
            }
            Map<String, Object> paramMap = new HashMap<>();
            // The name is sent as-is under homeName; the presenter does no check for an empty
            // name.
            paramMap.put("homeName",getView().getHomeName());
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(paramMap,
                    900210001, true);
            ApiClient.getInstance().getApiService().homeAdd(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            // Server errors from the add request are toasted and newHomeSuccess is
                            // not called.
                            SystemToast.show(resultInfo.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            getView().hideLoading();
                            // The presenter does not reload the list; the view can call
                            // getMyHomeList after newHomeSuccess to show the new home.
                            getView().newHomeSuccess();

                        }
                    });
        }
    }
}
