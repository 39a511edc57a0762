/*
 * Defines a minimal view contract and presenter that fetch steward information for the home
 * screen. getMessage signs the request with SignUtils.encodeCredentials over a numeric string and
 * the stored "ucode" value. It then runs the request on the IO scheduler, delivers the result on
 * the main thread and binds it to the view's lifecycle provider. No loading indicator is used, and
 * only a successful result with code 0 reaches the view.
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

public class HomeFragmentContract {


    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
        void onSucStewardNumber(StewardInfoEntity data);
    }

    public static class HomeFragmentPresenter extends BasePresenter<IMainView> {


        /**
         * 专属客服
         */
        public void getMessage() {
            // A view must be attached, because getView() is used without a null check both when
            // binding the lifecycle and in onSuccess.
            String  signature =  SignUtils.encodeCredentials("900210028", SpUtils.getDefault().getStringOr("ucode", ""));
            ApiClient.getInstance().getApiService().getStewardNumber(signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<StewardInfoEntity>() {
                        // Error-code results and failures are dropped without any message.
                        @Override
                        public void onCodeError(BaseResponse response) {
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }

                        // Only a response with code 0 reaches onSucStewardNumber. Any other code
                        // shows the server message as a toast, and a null response does nothing.
                        @Override
                        public void onSuccess(BaseResponse<StewardInfoEntity> response) {
                            if (response != null) {
                                if (response.getCode() == 0) {
                                    getView().onSucStewardNumber(response.getData());
                                } else {
                                    SystemToast.show(response.getMessage());
                                }
                            }

                        }
                    });
        }



    }
}
