/*
 * Drives a two-step login. First, trace asks the server for key pieces, and saveKeys rebuilds four
 * keys from them and stores them in SpUtils. Next, getLogin takes the credentials from the view,
 * and formLogin turns them into an RSA-encrypted, MD5-signed request using the stored publicKey
 * and signKey. On success, saveSession stores the returned token fields and the user name. The
 * preferences store is the state these steps share, so a successful trace must come before
 * getLogin, and the ucode of an earlier session feeds the credential header of both requests.
 */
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
import app.util2.LogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginContract {
    public interface IMainView extends MvpView {
        String getPassword();

        void intentActivity();

        void loadingShow(boolean isShow);

        void loginSuccess();

        void showLoading();

        void hideLoading();

        String getUserName();

        String getVerification();

        LifecycleProvider<Lifecycle.Event> getLifecycleProvider();
    }

    public static class LoginPresenter extends BasePresenter<IMainView> {

        /**
         * Reads the credentials from the view and sends them through formLogin. On a success
         * response it stores the session and tells the view; both error paths hide the loading
         * state and show a toast.
         */
        public void getLogin() {
            // Empties the stored token and records one_click_login as the auth type before the
            // request goes out; a successful answer overwrites token in saveSession.
            SpUtils.getDefault().putString2("token", "");
            SpUtils.getDefault().putString2("auth_type", "one_click_login");
            // formLogin serializes this map to JSON, then both encrypts and signs that JSON, so
            // every entry here also changes the signature.
            Map map = new HashMap();
            map.put("password", getView().getPassword());
            map.put("username", getView().getUserName());
            map.put("auth_type", "one_click_login");
            map.put("grant_type", "password");
            map.put("scope", "all");
            map.put("authorization", "ZTkzOWI1OWQ4OGQzZjhjNGExY2Q1YzcwOmE1NDFhNTE4ZmI2OWM4NWFjOGUzNmM4Mg==");
            LogUtils.logMessage("公钥" + new String(Base64.decode(SpUtils.getDefault().getString("publicKey").getBytes(), Base64.NO_WRAP)));
            // The request runs on the io scheduler and its callbacks run on the main thread, where
            // the view can be touched.
            formLogin(map).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ResponseObserver<LoginBean>() {
                @Override
                public void onCodeError(BaseResponse t) {
                    getView().hideLoading();
                    SystemToast.show(t.getMessage());
                }

                @Override
                public void onFailure(Throwable e, boolean isNetWorkError) throws Exception {
                    getView().hideLoading();
                    SystemToast.show(e.getMessage() != null ? e.getMessage() : e.toString());
                }

                @Override
                public void onSuccess(BaseResponse<LoginBean> t) {
                    getView().hideLoading();
                    // The view's user name is stored as phone, which MainContract.getImSDkID reads
                    // back later.
                    saveSession(t.getData(), getView().getUserName());
                    getView().loginSuccess();
                }
            });
        }

        /**
         * The oauth/token form: the parameters RSA-encrypted with the trace's public key and signed
         * with its sign key, as every login sends them.
         */
        public static Observable<BaseResponse<LoginBean>> formLogin(Map map) {
            // Builds the credential header from a fixed code and the ucode of the last saved
            // session, or an empty ucode before any session was saved.
            String httpCode = SignUtils.encodeCredentials("10000001", SpUtils.getDefault().getStringOr("ucode", ""));
            Map<String, Object> headerParam = new HashMap<>();
            String body = GsonUtils.toJsonWithNulls(map);

            // The JSON is Base64-encoded first, and it is these Base64 bytes, not the raw JSON,
            // that are encrypted with the decoded stored public key.
            String encodedBody = Base64.encodeToString(body.getBytes(), Base64.NO_WRAP);
            byte[] rsa = CryptoUtils.rsaEncrypt(encodedBody.getBytes(), Base64.decode(SpUtils.getDefault().getString("publicKey").getBytes(), Base64.NO_WRAP), true,
                    "RSA/ECB/PKCS1Padding");
            // A null result from rsaEncrypt becomes an empty array, so the request is still sent
            // with an empty encrypted body instead of passing null to Base64.encodeToString.
            if (rsa == null) {
                rsa = new byte[0];
            }
            String encryptedBody = Base64.encodeToString(rsa, Base64.NO_WRAP);
            String noncestr = Base64.encodeToString(SignUtils.randomNonce().getBytes(), Base64.NO_WRAP).trim();
            // The signature below is the MD5 hex of the Base64 of the body's query string, then
            // noncestr, timestamp and the stored signKey. Parsing body with Feature.OrderedField
            // keeps the fields in their JSON order, so the signed query string follows the
            // serialized body.
            String timestamp = System.currentTimeMillis() + "";
            // 请求签名：有序参数 + noncestr + timestamp + signKey
            String s = CryptoUtils.md5HexString(Base64.encodeToString(SignUtils.buildQueryString(
                    JSON.parseObject(body, new TypeReference<Map<String, String>>() {
                    }, Feature.OrderedField)).getBytes(), Base64.NO_WRAP) + noncestr + timestamp + SpUtils.getDefault().getString("signKey"));
            headerParam.put("noncestr", noncestr);
            headerParam.put("timestamp", timestamp);

            // Sends the encrypted body, the nonce and timestamp headers, the signature, the
            // credential header and a literal "1" to the login endpoint.
            return ApiClient.getInstance().getApiService().login(encryptedBody, headerParam, s, httpCode, "1");
        }

        /** Stores the session a login answered with, and who logged in. */
        public static void saveSession(LoginBean bean, String phone) {
            // Every getter below is dereferenced without checks. additionalInformation and
            // refreshToken must be present and scope must hold at least one entry; otherwise an
            // exception stops the method before the later keys, login_ok among them, are written.
            SpUtils.getDefault().putString2("token", bean.getValue());
            SpUtils.getDefault().putInt2("expires_in", bean.getExpiresIn());
            SpUtils.getDefault().putString2("jti", bean.getAdditionalInformation().getJti());
            SpUtils.getDefault().putString2("license", bean.getAdditionalInformation().getLicense());
            SpUtils.getDefault().putString2("refresh_token", bean.getRefreshToken().getValue());
            SpUtils.getDefault().putString2("scope", bean.getScope().get(0));
            SpUtils.getDefault().putString2("ucode", bean.getAdditionalInformation().getUcode());
            SpUtils.getDefault().putBoolean2("login_ok", true);
            SpUtils.getDefault().putString2("token_type", bean.getTokenType());
            SpUtils.getDefault().putString2("phone", phone);
        }

        /**
         * Posts a JSON body naming client zhyl_user, with the credential header, and hands the
         * returned pieces to saveKeys. A failure only hides the loading state; a code error also
         * shows a toast.
         */
        public void trace() {
            getView().loadingShow(true);
            String httpCode = SignUtils.encodeCredentials("20000000", SpUtils.getDefault().getStringOr("ucode", ""));
            TraceRequest traceRequest = new TraceRequest();
            traceRequest.setClientId("zhyl_user");
            Gson gson = new Gson();
            String jsonStr = gson.toJson(traceRequest);
            //创建 RequestBody 对象，指定 Content-Type 为 JSON
            RequestBody requestBody = RequestBody.create(
                    MediaType.parse("application/json; charset=utf-8"), jsonStr);
            ApiClient.getInstance().getApiService().getTraceKeys(requestBody, httpCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(getView().getLifecycleProvider().bindToLifecycle())
                    .subscribe(new ResponseObserver<TraceEntity>() {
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
                        public void onSuccess(BaseResponse<TraceEntity> t) {
                            // The keys are stored before the loading state is hidden.
                            saveKeys(t.getData());
                            getView().hideLoading();
                        }
                    });

        }

        /** Joins the trace's padded pieces into the keys and stores them. */
        public static void saveKeys(TraceEntity traceEntity) {
            // 各密钥由多个字段拼接而成，每段截去首或尾 32 位
            String str1 = traceEntity.getB().substring(0, traceEntity.getB().length() - 32);
            // Each piece carries 32 extra characters at one end. Reading with substring(0, length
            // - 32) drops the last 32, and substring(32) drops the first 32. For example, a
            // 40-character B keeps its first 8 characters and a 40-character J its last 8. A piece
            // shorter than 32 characters makes substring throw, and then no key is stored.
            String str2 = traceEntity.getJ().substring(32);
            String str3 = traceEntity.getD().substring(0, traceEntity.getD().length() - 32);

            // The private key joins the trimmed B, J and D pieces in that order; any other order
            // gives a different string.
            String rsaPrivateKey = str1 + str2 + str3;

            String str4 = traceEntity.getG().substring(32);
            String str5 = traceEntity.getY().substring(0, traceEntity.getY().length() - 32);
            String str6 = traceEntity.getZ().substring(32);

            // formLogin Base64-decodes this stored public key before encrypting with it.
            String rsaPublicKey = str4 + str5 + str6;

            String str7 = traceEntity.getR().substring(0, traceEntity.getR().length() - 32);
            String str8 = traceEntity.getT().substring(32);

            // The sign key is appended raw to the string that formLogin hashes.
            String rsaSignKey = str7 + str8;

            String str9 = traceEntity.getH().substring(0, traceEntity.getH().length() - 32);
            String str10 = traceEntity.getM().substring(32);

            String clientKey = str9 + str10;
            LogUtils.logMessage(rsaPublicKey);
            SpUtils.getDefault().putString2("privateKey", rsaPrivateKey);
            SpUtils.getDefault().putString2("publicKey", rsaPublicKey);
            SpUtils.getDefault().putString2("signKey", rsaSignKey);
            SpUtils.getDefault().putString2("clientKey", clientKey);
        }
    }

}
