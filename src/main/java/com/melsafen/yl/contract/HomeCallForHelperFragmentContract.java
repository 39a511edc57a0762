/*
 * Defines the view contract and presenter for a help-call screen. The presenter can fetch steward
 * contact data, fetch help-call timing, and send a one-key help request that carries the view's
 * latitude, longitude and position text. getMessage, getStewardNumber and getSosTime each pass a
 * signature that SignUtils.encodeCredentials builds from a numeric string and the locally stored
 * "ucode" value. getSos instead builds its body and headers through ApiClient.buildRequest. All
 * four requests run on the IO scheduler, return on the main thread and are bound to the view's
 * lifecycle provider. Every method except getMessage shows a loading indicator first.
 */
package com.melsafen.yl.contract;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.bean.SosEntity;
import com.melsafen.yl.bean.SosTimeEntity;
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

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class HomeCallForHelperFragmentContract {


    /**
     * Besides the result callbacks, the view supplies the coordinates and the position text that
     * getSos sends.
     */
    public interface IMainView extends MvpView {
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();

        void onSucStewardNumber(StewardInfoEntity data);

        void onSucSosTime(SosTimeEntity data);

        void onSucSos();

        /**
         * getSos calls this instead of showing a toast when its response carries the specific
         * error code it checks.
         */
        void onWaitSos();

        void showLoading();

        void hideLoading();

        double getLatitude();
        double  getLongitude();
        String  getPosition();
    }

    public static class HomeCallForHelperFragmentPresenter extends BasePresenter<HomeCallForHelperFragmentContract.IMainView> {


        /**
         * 专属客服
         */
        public void getMessage() {
            // The signature combines the first argument with the stored "ucode" value, or with an
            // empty string when none is stored. getStewardNumber and getSosTime use the same
            // scheme.
            String  signature =  SignUtils.encodeCredentials("900210028", SpUtils.getDefault().getStringOr("ucode", ""));
            // No null guard comes before this chain, and getView() is dereferenced when binding
            // the lifecycle, so a view must already be attached when getMessage is called.
            ApiClient.getInstance().getApiService().getStewardNumber(signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<StewardInfoEntity>() {
                        // Error-code results and failures are ignored here, and there is no
                        // loading indicator to hide because none was shown.
                        @Override
                        public void onCodeError(BaseResponse response) {
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {

                        }

                        // A successful result only shows a toast, and only when its code is
                        // non-zero; the data is not passed to the view.
                        @Override
                        public void onSuccess(BaseResponse<StewardInfoEntity> response) {
                            if (response != null && response.getCode() != 0) {
                                SystemToast.show(response.getMessage());
                            }

                        }
                    });
        }

        /**
         * 管家专线
         */
        public void getStewardNumber() {
            // Unlike getMessage, this method checks for a detached view and shows a loading
            // indicator, which every callback below hides.
            if (null == getView()) return;
            getView().showLoading();
            String signature =  SignUtils.encodeCredentials("900210028", SpUtils.getDefault().getStringOr("ucode", ""));

            ApiClient.getInstance().getApiService().getStewardNumber(signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<StewardInfoEntity>() {
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            SystemToast.show(response.getMessage());
                        }

                        // Unlike the other files' detail requests, a failure here also shows the
                        // exception's message as a toast.
                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        // The steward data goes to onSucStewardNumber without any check of the
                        // response code.
                        @Override
                        public void onSuccess(BaseResponse<StewardInfoEntity> response) {
                            getView().hideLoading();
                            getView().onSucStewardNumber(response.getData());
                        }
                    });
        }

        /**
         * 获取呼救时间
         */
        public void getSosTime() {
            // This has the same shape as getStewardNumber; only the numeric string used for the
            // signature and the endpoint called differ.
            if (null == getView()) return;
            getView().showLoading();
            String signature =  SignUtils.encodeCredentials("900280007", SpUtils.getDefault().getStringOr("ucode", ""));

            ApiClient.getInstance().getApiService().getSosTime(signature)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<SosTimeEntity>() {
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

                        // The SosTimeEntity payload is passed straight to onSucSosTime.
                        @Override
                        public void onSuccess(BaseResponse<SosTimeEntity> response) {
                            getView().hideLoading();
                            getView().onSucSosTime(response.getData());
                        }
                    });
        }

        /**
         * 一键呼救
         */
        public void getSos(){
            if (null == getView()) return;
            getView().showLoading();
            // The body carries the view's latitude and longitude as boxed doubles and its position
            // text.
            Map<String,Object> bodyMap = new HashMap<>();
            bodyMap.put("latitude",getView().getLatitude());
            bodyMap.put("longitude",getView().getLongitude());
            bodyMap.put("position",getView().getPosition());
            // buildRequest returns the body under "body" and the headers under "headerMap", and
            // the next call casts both out by those keys.
            Map<String,Object> map = ApiClient.getInstance().buildRequest(bodyMap, 900230000, true);
            ApiClient.getInstance().getApiService().getSos((RequestBody) map.get("body"), (Map) map.get("headerMap"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<SosEntity>() {
                        // Code 9002008 is handled as a waiting state: loading is hidden and
                        // onWaitSos runs, with no toast. Any other error code shows the server
                        // message as a toast. For example, a response with code 9002008 ends with
                        // hideLoading followed by onWaitSos.
                        @Override
                        public void onCodeError(BaseResponse response) {
                            getView().hideLoading();
                            if (response.getCode() == 9002008){
                                getView().onWaitSos();
                            }else{
                                SystemToast.show(response.getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            SystemToast.show(e.getMessage());
                        }

                        // The SosEntity payload is never read and success is only signalled; in
                        // this callback onSucSos runs before the loading indicator is hidden.
                        @Override
                        public void onSuccess(BaseResponse<SosEntity> response) {
                            getView().onSucSos();
                            getView().hideLoading();
                        }
                    });
        }

    }
}
