/*
 * Presenter that loads a dictionary list for the type returned by getDictType and hands it to the
 * view. getDict returns early without a view, shows the loading indicator and posts the dict type
 * in a request body built by ApiClient. It runs the call on the io scheduler and delivers the
 * result on the main thread, bound to the view's lifecycle.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DictResponse;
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
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class MyOrderListContract {
    public interface IMainView extends MvpView {
        String getDictType();
        void getDictSuccess(List<DictResponse> entity);
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
        void showLoading();
        void hideLoading();
    }

    public static class MyOrderListPresenter extends BasePresenter<IMainView> {
        /**
         * Every outcome hides the loading indicator first. Success then passes the data, possibly
         * null, to getDictSuccess. An error code shows the server message, and a transport failure
         * hides loading with no message.
         */
        public void getDict(){
            if (getView() == null){
                return;
            }
            getView().showLoading();
            Map<String, Object> map = new HashMap<>();
            map.put("dictType",getView().getDictType());
            // Uses the same numeric code and endpoint as getDict in OrderDetailsContract, so both
            // screens send the same dictionary request for a given type.
            final Map<String, Object> lazy = ApiClient.getInstance().buildRequest(map, 90011001, true);
            ApiClient.getInstance().getApiService()
                    .getDict((RequestBody) lazy.get("body"), (Map) lazy.get("headerMap"))
                    //订阅在io线程上
                    .subscribeOn(Schedulers.io())
                    //在主线程中消费
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<List<DictResponse>>() {
                        @Override
                        public void onSuccess(BaseResponse<List<DictResponse>> response) {
                            getView().hideLoading();
                            getView().getDictSuccess(response.getData());
                        }

                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }
                    });
        }


    }
}
