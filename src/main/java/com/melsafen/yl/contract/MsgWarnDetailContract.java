/*
 * Fetches one message's detail and changes a message's status by calling the backend through the
 * shared ApiClient, with a presenter that reads every request value from the bound view and pushes
 * results back to it. Both calls follow the same path: show loading, fill a parameter map, let
 * buildRequest turn it into "body" and "headerMap" entries, run the request on an IO thread and
 * deliver callbacks on the main thread. Each subscription is tied to the view's lifecycle
 * provider, so the view must be attached and expose that provider before either method runs. Every
 * callback hides the loading indicator before doing anything else.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;

import com.melsafen.yl.bean.DeviceMsgDetailEntity;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class MsgWarnDetailContract {
    /**
     * Callbacks and getters the presenter relies on; the getters are read synchronously while a
     * request is being built, so their values must be ready before getMessageDetail or
     * modifyMsgStatus is called.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void showLoading();
        void hideLoading();

        /**
         * Feeds only the detail request, while getModifyMessageCode feeds the status request, so
         * the two calls can target different messages.
         */
        String getMessageCode();
        void onSucGetMessageDetail(DeviceMsgDetailEntity entity);
        void onNonet();

        /**
         * These four values become the messageCode, personFlag, statusRemark and warnStatus
         * entries of the status request; the two ints are boxed into the map as Integer.
         */
        String getModifyMessageCode();
        int getPersonFlag();
        String getStatusRemark();
        int getWarnStatus();
        void onSucModifyMsgStatus();
    }

    public static class MsgWarnDetailPresenter extends BasePresenter<IMainView>{
        //获取服务消息详情
        public void getMessageDetail() {
            // Returning early with no attached view skips both the loading call and the getters
            // that feed the request.
            if (getView() == null) {
                return;
            }
            getView().showLoading();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("messageCode",getView().getMessageCode());
            // buildRequest returns a map whose "body" entry is cast to RequestBody and whose
            // "headerMap" entry is passed as raw headers to the service call below.
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(paramMap,
                    900230002, true);
            ApiClient.getInstance().getApiService().getMessageDetail(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<DeviceMsgDetailEntity>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            SystemToast.show(resultInfo.getMessage());
                            // Every error code is toasted first; only code 404 also switches the
                            // view to its no-network state.
                            if(resultInfo.getCode()==404){
                                getView().onNonet();
                            }
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            // Failures that reach onFailure only hide loading; no toast and no
                            // no-network state are shown, unlike the 404 path.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<DeviceMsgDetailEntity> result) {
                            getView().hideLoading();
                            // The data object is passed as received, so onSucGetMessageDetail can
                            // receive null if the response carries none.
                            getView().onSucGetMessageDetail(result.getData());
                        }
                    });
        }
        //修改消息状态
        public void modifyMsgStatus() {
            // This method reads the view straight away, so it must be called only while a view is
            // attached.
            getView().showLoading();
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("messageCode",getView().getModifyMessageCode());
            paramMap.put("personFlag",getView().getPersonFlag());
            paramMap.put("statusRemark",getView().getStatusRemark());
            paramMap.put("warnStatus",getView().getWarnStatus());
            Map<String, Object> requestParamMap = ApiClient.getInstance().buildRequest(paramMap,
                    900230003, true);
            ApiClient.getInstance().getApiService().modifyMsgStatus(
                    (RequestBody) requestParamMap.get("body"),
                    (Map) requestParamMap.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse resultInfo) {
                            getView().hideLoading();
                            SystemToast.show(resultInfo.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable throwable, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> result) {
                            getView().hideLoading();
                            getView().onSucModifyMsgStatus();
                        }
                    });
        }
    }
}
