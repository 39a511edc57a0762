/*
 * Defines the view contract and presenter for the home message screen, which offers two ways to
 * fetch the same steward information. getMessage makes a quiet request with no loading indicator
 * and drops error results. getStewardNumber shows loading, shows a toast for any error and hides
 * loading in every callback. Both methods sign the request with SignUtils.encodeCredentials over
 * the same numeric string and the stored "ucode" value. Both run the request on the IO scheduler,
 * deliver the result on the main thread, bind it to the view's lifecycle and pass the data to
 * onSucStewardNumber.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.StewardInfoEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.network.ApiClient;
import app.util.SystemToast;
import d.i.b.k.util.SignUtils;
import d.i.b.k.util.SpUtils;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HomeMessageFragmentContract {


    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void onSucStewardNumber(StewardInfoEntity data);

        void showLoading();

        void hideLoading();

    }

    public static class HomeMessageFragmentPresenter extends BasePresenter<IMainView> {


        /**
         * 专属客服
         */
        public void getMessage() {
            // The stored "ucode" defaults to an empty string when absent. No null guard comes
            // before the getView() calls below, so a view must be attached.
            String  signature =  SignUtils.encodeCredentials("900210028", SpUtils.getDefault().getStringOr("ucode", ""));
            ApiClient.getInstance().getApiService().getStewardNumber(signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<StewardInfoEntity>() {
                        // Error-code results and failures are ignored and leave the view
                        // unchanged.
                        @Override
                        public void onCodeError(BaseResponse response) {
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }

                        // A null response matches neither branch below, so nothing happens.
                        @Override
                        public void onSuccess(BaseResponse<StewardInfoEntity> response) {
                            // A non-zero code only shows a toast. Otherwise the data is forwarded
                            // to the view.
                            if (response != null && response.getCode() != 0) {
                                SystemToast.show(response.getMessage());
                            } else if (response != null) {
                                getView().onSucStewardNumber(response.getData());
                            }

                        }
                    });
        }

        /**
         * 管家专线
         */
        public void getStewardNumber() {
            // Unlike getMessage, this method checks for an attached view before showing loading.
            if (null == getView()) return;
            getView().showLoading();
            String signature =  SignUtils.encodeCredentials("900210028", SpUtils.getDefault().getStringOr("ucode", ""));

            ApiClient.getInstance().getApiService().getStewardNumber(signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<StewardInfoEntity>() {
                        // An error code shows the server's message and a failure shows the
                        // Throwable's message; in both cases loading is hidden first.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        // Unlike getMessage, this callback passes the data on without checking the
                        // response code.
                        @Override
                        public void onSuccess(BaseResponse<StewardInfoEntity> response) {
                            getView().hideLoading();
                            getView().onSucStewardNumber(response.getData());
                        }
                    });
        }

    }
}
