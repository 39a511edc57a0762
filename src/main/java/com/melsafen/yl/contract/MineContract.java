/*
 * Fetches the account info for the Mine screen and passes it to the view, with the request bound
 * to the view's lifecycle and its result delivered on the main thread.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.GetMyAccountInfoResponse;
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

public class MineContract {
    public interface IMainView extends MvpView {
        void getMyAccountInfoSuccess(GetMyAccountInfoResponse data);

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
    }

    public static class MinePresenter extends BasePresenter<IMainView> {
        public void getMyAccountInfo() {
            Map<String, Object> params = new HashMap<>();
            // The params map is empty and false is the last argument; only the headerMap entry of
            // the result is used, so the call carries headers alone.
            Map<String, Object> requestParams =ApiClient.getInstance().buildRequest(params,900220002,false);
            ApiClient.getInstance().getApiService().getMyAccountInfo((Map) requestParams.get("headerMap"))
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
                            // A non-null data field, not the response code, decides between
                            // passing it to the view and showing the message; code errors and
                            // failures are ignored.
                            if (t.getData() != null) {
                                getView().getMyAccountInfoSuccess(t.getData());
                            } else {
                                SystemToast.show(t.getMessage());
                            }
                        }
                    });

        }
    }
}
