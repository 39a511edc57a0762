/*
 * Defines the view a phone-and-SMS-code login screen must provide, and a presenter that drives
 * three network calls: fetch the key pieces, send the SMS code, and log in. Each call runs on the
 * io scheduler, delivers on the main thread and is bound to the view's lifecycle. sendMsgCode and
 * getLogin show loading first and hide it in every outcome, while trace shows none. Successful
 * login and trace results are stored through LoginContract's static helpers.
 */
package com.melsafen.yl.contract;


import androidx.lifecycle.Lifecycle;

import com.google.gson.Gson;
import com.melsafen.yl.bean.LoginBean;
import com.melsafen.yl.bean.TraceEntity;
import com.melsafen.yl.bean.TraceRequest;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import d.i.b.k.util.SignUtils;
import d.i.b.k.util.SpUtils;
import app.network.ApiClient;
import net.sydalor.ResponseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Login with the phone number and an SMS code: the keys come from trace, the code from sendMsgCode;
 * the keys, the login form and the session are LoginContract's.
 */
public class PhoneCodeLoginContract {
    /**
     * The presenter reads the phone and code from here at the moment of each call and reports
     * every outcome back, so both getters must return the current field values.
     */
    public interface IMainView extends MvpView {
        /**
         * 验证码已发送
         */
        void onSucMyAccountRelationDetail();

        void loginSuccess(LoginBean bean);

        String getPhone();

        /**
         * The SMS code.
         */
        String getPassword();

        void showLoading();

        void hideLoading();

        /**
         * Each request is composed with bindToLifecycle from this provider, so callbacks stop once
         * the screen's lifecycle ends.
         */
        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
    }

    public static class PhoneCodeLoginPresenter extends BasePresenter<IMainView> {

        //发送验证码
        public void sendMsgCode() {
            // Loading is hidden in all three callbacks below, so the spinner clears whatever the
            // outcome.
            getView().showLoading();
            Map<String, Object> param = new HashMap<>();
            param.put("phone", getView().getPhone());
            // The phone goes through ApiClient's request builder with 10000001 and true; the
            // returned map holds the body under "body" and the headers under "headerMap", which
            // the next line casts back out.
            Map<String, Object> map = ApiClient.getInstance().buildRequest(param, 10000001, true);
            ApiClient.getInstance().getApiService().sendMsgCode((RequestBody) map.get("body"), (Map) map.get("headerMap")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<String>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            getView().hideLoading();
                            SystemToast.show(t.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            // A network or other failure only clears loading and shows no message,
                            // unlike a server error code.
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<String> t) {
                            getView().hideLoading();
                            getView().onSucMyAccountRelationDetail();
                        }
                    });
        }

        //验证码登录：username 为手机号，password 为验证码
        public void getLogin() {
            getView().showLoading();
            // The stored token is emptied before the request, so it stays empty if this login
            // fails.
            SpUtils.getDefault().putString2("token", "");
            SpUtils.getDefault().putString2("auth_type", "sms_code");
            Map map = new HashMap();
            map.put("password", getView().getPassword());
            map.put("username", getView().getPhone());
            map.put("auth_type", "sms_code");
            map.put("grant_type", "password");
            map.put("scope", "all");

            LoginContract.LoginPresenter.formLogin(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<LoginBean>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            getView().hideLoading();
                            SystemToast.show(t.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                            // Shows the exception message, or its toString when the message is
                            // null, so the toast is never blank for that reason.
                            SystemToast.show(e.getMessage() != null ? e.getMessage() : e.toString());
                        }

                        @Override
                        public void onSuccess(BaseResponse<LoginBean> t) {
                            getView().hideLoading();
                            // The session is saved before the view is told, so it is already
                            // stored when loginSuccess runs.
                            LoginContract.LoginPresenter.saveSession(t.getData(), getView().getPhone());
                            getView().loginSuccess(t.getData());
                        }
                    });
        }

        //获取密钥
        public void trace() {
            // The header credentials come from the fixed "20000000" and the stored ucode, with an
            // empty string used when none is stored.
            String httpCode = SignUtils.encodeCredentials("20000000", SpUtils.getDefault().getStringOr("ucode", ""));
            TraceRequest traceRequest = new TraceRequest();
            traceRequest.setClientId("zhyl_user");
            // The body is the TraceRequest serialized by Gson as UTF-8 JSON, e.g.
            // {"clientId":"zhyl_user"}.
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(traceRequest));
            ApiClient.getInstance().getApiService().getTraceKeys(requestBody, httpCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<TraceEntity>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            SystemToast.show(t.getMessage());
                        }

                        // Failures are ignored silently; saveKeys is then not called.
                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }

                        @Override
                        public void onSuccess(BaseResponse<TraceEntity> t) {
                            // The data is passed on unchecked, so a success with null data still
                            // reaches saveKeys.
                            LoginContract.LoginPresenter.saveKeys(t.getData());
                        }
                    });
        }
    }
}
