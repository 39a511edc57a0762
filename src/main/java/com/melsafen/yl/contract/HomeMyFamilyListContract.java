/*
 * Defines the view contract and presenter that load the user's connection list for a family list
 * screen. getConnectList shows loading and signs the request with SignUtils.encodeCredentials over
 * a numeric string and the stored "ucode" value. It runs the request on the IO scheduler, reports
 * on the main thread and binds the request to the view's lifecycle. Each callback hides loading.
 * Errors become toasts, and one error code also triggers onNonet.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.HomeMyFamilyListEntity;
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

public class HomeMyFamilyListContract {


    public interface IMainView extends MvpView {

        void onSucGetConnectList(HomeMyFamilyListEntity data);
        /**
         * The presenter calls this after the toast when an error response carries code 404.
         */
        void onNonet();

        void showLoading();
        void hideLoading();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
    }

    public static class HomeMyFamilyListPresenter extends BasePresenter<IMainView> {


        public void getConnectList() {
            // No request is made and no loading is shown without an attached view.
            if (null == getView()) return;
            getView().showLoading();
            String signature =  SignUtils.encodeCredentials("900210027", SpUtils.getDefault().getStringOr("ucode", ""));
            ApiClient.getInstance().getApiService().getConnectList(signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<HomeMyFamilyListEntity>() {
                        // The server message is always shown as a toast, and a code of 404 also
                        // calls onNonet. For example, code 404 leads to hideLoading, then the
                        // toast, then onNonet, while code 500 stops after the toast.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                            if (response.getCode() == 404) {
                                getView().onNonet();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        // The HomeMyFamilyListEntity payload goes straight to onSucGetConnectList.
                        @Override
                        public void onSuccess(BaseResponse<HomeMyFamilyListEntity> response) {
                            getView().hideLoading();
                            getView().onSucGetConnectList(response.getData());
                        }
                    });
        }

    }
}
