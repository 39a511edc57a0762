/*
 * Fetches a connection list for a screen using a header-only request built through ApiClient. The
 * request runs on the IO scheduler, and its result arrives on the main thread bound to the
 * screen's lifecycle. A loading indicator is shown before the call and hidden in every callback.
 * An error code of 404 goes to the view's onNonet instead of a toast, so the screen can handle
 * that case separately.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.ConnectNumListEntity;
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

public class ConnectNumListContract {


    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void onSucGetConnectList(ConnectNumListEntity response);

        void onNonet();

        void hideLoading();

        void showLoading();
    }


    public static class ConnectNumListPresenter extends BasePresenter<IMainView> {
        public void getConnectList() {

            if (getView() == null) {
                return;
            }
            getView().showLoading();

            // No parameters are sent; the empty map is passed only so buildRequest can produce the
            // headers.
            HashMap<String, Object> parameter = new HashMap<>();
            Map<String, Object> map = ApiClient.getInstance().buildRequest(parameter, 900220004, false);
            ApiClient.getInstance().getApiService().getConnectList((Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<ConnectNumListEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            // The code checked is the one carried by BaseResponse. For 404 the
                            // view's onNonet is called with no toast; any other code shows the
                            // server message instead.
                            if (response.getCode() == 404) {
                                getView().onNonet();
                            } else {
                                SystemToast.show(response.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable ex, boolean isNetWorkError) throws Exception {
                            // A transport failure only hides the indicator and does not call
                            // onNonet.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<ConnectNumListEntity> response) {
                            getView().hideLoading();
                            // The entity is passed to the view as received; the presenter keeps no
                            // copy of the list.
                            getView().onSucGetConnectList(response.getData());
                        }
                    });
        }
    }
}
