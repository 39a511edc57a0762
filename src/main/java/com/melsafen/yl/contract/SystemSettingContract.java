/*
 * Handles two account actions: logging out and cancelling the account. Both send an empty
 * parameter map through ApiClient.buildRequest with false as the last argument, where the other
 * presenters here pass true, and each action uses its own request code and service method. Each
 * action shows the loading indicator before the call and hides it in all three callbacks. Success
 * calls the matching view callback, and a server error code is shown as a toast.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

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

public class SystemSettingContract {

    public static class SystemSettingPresenter extends BasePresenter<IMainView> {

        //退出登录
        public void logout(){
            // Returns without a view, since the indicator and the lifecycle binding come from it.
            if (getView() == null) return;
            getView().showLoading();
            HashMap<String, Object> param = new HashMap<>();
            // No parameters are sent; only the request code and the false flag distinguish this
            // call's request.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(param, 900280008, false);
            ApiClient.getInstance().getApiService().logout(( RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<String>() {
                @Override
                public void onSuccess(BaseResponse<String> t) {
                    getView().hideLoading();
                    // Only a successful response reaches logOutSuccess; on an error code or
                    // failure the view just loses its indicator.
                    getView().logOutSuccess();
                }

                @Override
                public void onCodeError(BaseResponse t) {
                    getView().hideLoading();
                    SystemToast.show(t.getMessage());
                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    getView().hideLoading();
                }
            });
        }

        //注销
        public void signOut(){
            // Follows the same flow as logout, but with a different request code and service
            // method, and success is reported through signOutSuccess.
            if (getView() == null) return;
            getView().showLoading();
            HashMap<String, Object> param = new HashMap<>();
            Map<String, Object> map = ApiClient.getInstance().buildRequest(param, 100003, false);
            ApiClient.getInstance().getApiService().signOut(( RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle()).subscribe(new ResponseObserver<String>() {
                @Override
                public void onSuccess(BaseResponse<String> t) {
                    getView().hideLoading();
                    // signOutSuccess is kept apart from logOutSuccess, so the view can tell which
                    // action completed.
                    getView().signOutSuccess();
                }

                @Override
                public void onCodeError(BaseResponse t) {
                    getView().hideLoading();
                    SystemToast.show(t.getMessage());
                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    getView().hideLoading();
                }
            });
        }
    }
    public interface IMainView extends MvpView {

        /**
         * Supplies the lifecycle that both requests are bound to, so their subscriptions end with
         * the view's lifecycle.
         */
        public LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        /**
         * 展示loading动画
         */
        public void showLoading();

        /**
         * 隐藏loading动画
         */
        public void hideLoading();

        /**
         * 退出登录成功
         */
        public void logOutSuccess();

        /**
         * 注销登录成功
         */
        public void signOutSuccess();
    }
}
