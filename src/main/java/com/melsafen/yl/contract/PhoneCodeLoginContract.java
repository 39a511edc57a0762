package com.melsafen.yl.contract;

import android.util.Base64;

import androidx.lifecycle.Lifecycle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;
import com.melsafen.yl.bean.LoginBean;
import com.melsafen.yl.bean.TraceEntity;
import com.melsafen.yl.bean.TraceRequest;
import com.melsafen.yl.http.BaseResponse;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.base.BasePresenter;
import app.base.MvpView;
import app.util.SystemToast;
import d.i.b.k.util.CryptoUtils;
import d.i.b.k.util.GsonUtils;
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
 * Login with the phone number and an SMS code: the keys come from trace, the code from sendMsgCode,
 * and the session is stored as LoginContract stores it.
 */
public class PhoneCodeLoginContract {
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

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
    }

    public static class PhoneCodeLoginPresenter extends BasePresenter<IMainView> {

        //发送验证码
        public void sendMsgCode() {
            getView().showLoading();
            Map<String, Object> param = new HashMap<>();
            param.put("phone", getView().getPhone());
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
            SpUtils.getDefault().putString2("token", "");
            SpUtils.getDefault().putString2("auth_type", "sms_code");
            String httpCode = SignUtils.encodeCredentials("10000001", SpUtils.getDefault().getStringOr("ucode", ""));
            Map map = new HashMap();
            Map<String, Object> headerParam = new HashMap<>();
            map.put("password", getView().getPassword());
            map.put("username", getView().getPhone());
            map.put("auth_type", "sms_code");
            map.put("grant_type", "password");
            map.put("scope", "all");
            String body = GsonUtils.toJsonWithNulls(map);

            String encodedBody = Base64.encodeToString(body.getBytes(), Base64.NO_WRAP);
            byte[] rsa = CryptoUtils.rsaEncrypt(encodedBody.getBytes(), Base64.decode(SpUtils.getDefault().getString("publicKey").getBytes(), Base64.NO_WRAP), true,
                    "RSA/ECB/PKCS1Padding");
            if (rsa == null) {
                rsa = new byte[0];
            }
            String encryptedBody = Base64.encodeToString(rsa, Base64.NO_WRAP);
            String noncestr = Base64.encodeToString(SignUtils.randomNonce().getBytes(), Base64.NO_WRAP).trim();
            String timestamp = System.currentTimeMillis() + "";
            // 请求签名：有序参数 + noncestr + timestamp + signKey
            String s = CryptoUtils.md5HexString(Base64.encodeToString(SignUtils.buildQueryString(
                    JSON.parseObject(body, new TypeReference<Map<String, String>>() {
                    }, Feature.OrderedField)).getBytes(), Base64.NO_WRAP) + noncestr + timestamp + SpUtils.getDefault().getString("signKey"));
            headerParam.put("noncestr", noncestr);
            headerParam.put("timestamp", timestamp);

            ApiClient.getInstance().getApiService().login(encryptedBody, headerParam, s, httpCode, "1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<LoginBean>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            getView().hideLoading();
                            SystemToast.show(t.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                            getView().hideLoading();
                        }

                        @Override
                        public void onSuccess(BaseResponse<LoginBean> t) {
                            getView().hideLoading();
                            SpUtils.getDefault().putString2("token", t.getData().getValue());
                            SpUtils.getDefault().putInt2("expires_in", t.getData().getExpiresIn());
                            SpUtils.getDefault().putString2("jti", t.getData().getAdditionalInformation().getJti());
                            SpUtils.getDefault().putString2("license", t.getData().getAdditionalInformation().getLicense());
                            SpUtils.getDefault().putString2("refresh_token", t.getData().getRefreshToken().getValue());
                            SpUtils.getDefault().putString2("scope", t.getData().getScope().get(0));
                            SpUtils.getDefault().putString2("ucode", t.getData().getAdditionalInformation().getUcode());
                            SpUtils.getDefault().putBoolean2("login_ok", true);
                            SpUtils.getDefault().putString2("token_type", t.getData().getTokenType());
                            SpUtils.getDefault().putString2("phone", getView().getPhone());
                            SpUtils.getDefault().putString2("pass_word", getView().getPassword());
                            getView().loginSuccess(t.getData());
                        }
                    });
        }

        //获取密钥
        public void trace() {
            String httpCode = SignUtils.encodeCredentials("20000000", SpUtils.getDefault().getStringOr("ucode", ""));
            TraceRequest traceRequest = new TraceRequest();
            traceRequest.setClientId("zhyl_user");
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(traceRequest));
            ApiClient.getInstance().getApiService().getTraceKeys(requestBody, httpCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<TraceEntity>() {
                        @Override
                        public void onCodeError(BaseResponse t) {
                            SystemToast.show(t.getMessage());
                        }

                        @Override
                        public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                        }

                        @Override
                        public void onSuccess(BaseResponse<TraceEntity> t) {
                            // 各密钥由多个字段拼接而成，每段截去首或尾 32 位
                            TraceEntity e = t.getData();
                            String rsaPrivateKey = e.getB().substring(0, e.getB().length() - 32) + e.getJ().substring(32)
                                    + e.getD().substring(0, e.getD().length() - 32);
                            String rsaPublicKey = e.getG().substring(32) + e.getY().substring(0, e.getY().length() - 32)
                                    + e.getZ().substring(32);
                            String rsaSignKey = e.getR().substring(0, e.getR().length() - 32) + e.getT().substring(32);
                            String clientKey = e.getH().substring(0, e.getH().length() - 32) + e.getM().substring(32);
                            SpUtils.getDefault().putString2("privateKey", rsaPrivateKey);
                            SpUtils.getDefault().putString2("publicKey", rsaPublicKey);
                            SpUtils.getDefault().putString2("signKey", rsaSignKey);
                            SpUtils.getDefault().putString2("clientKey", clientKey);
                        }
                    });
        }
    }
}
