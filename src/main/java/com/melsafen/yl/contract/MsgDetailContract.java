/*
 * Loads one message's detail. getMessageDetail posts the view's message code through
 * ApiClient.buildRequest and runs the call on the io scheduler. The result arrives on the main
 * thread, bound to the view's lifecycle, and the entity goes to onSucGetMessageDetail.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.DeviceMsgDetailEntity;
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

public class MsgDetailContract {
    public interface IMainView extends MvpView {

        void onSucGetMessageDetail(DeviceMsgDetailEntity data);

        void showLoading();

        void hideLoading();

        String getMessageCode();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void onNonet();
    }

    public static class MsgDetailPresenter extends BasePresenter<IMainView> {


        public void getMessageDetail() {
            // Returns without a request or loading state when no view is attached.
            if (getView() == null) return;
            getView().showLoading();
            Map<String, Object> params = new HashMap<>();
            params.put("messageCode", getView().getMessageCode());
            Map<String, Object> requestParams = ApiClient.getInstance().buildRequest(params, 900230002, true);
            ApiClient.getInstance().getApiService().getMessageDetail((RequestBody) requestParams.get("body"), (Map)requestParams.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<DeviceMsgDetailEntity>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            getView().hideLoading();
                            SystemToast.show(t.getMessage());
                            // A 404 code error also calls onNonet after the toast; other codes
                            // only show the toast.
                            if (t.getCode() == 404) {
                                getView().onNonet();
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // A transport failure only hides the loading state; neither a toast
                            // nor onNonet follows.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<DeviceMsgDetailEntity> t) {
                            getView().hideLoading();
                            getView().onSucGetMessageDetail(t.getData());
                        }
                    });
        }




    }
}
