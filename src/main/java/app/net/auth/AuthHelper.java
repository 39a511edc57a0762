/*
 * Adds authorization to OkHttp requests and renews the token when a response asks for it. The
 * interceptor sends the stored token, or a basic header when none is stored, and checks each
 * response through isTokenExpired, parseAndCheckToken and readBodyString. When the token has
 * expired, it calls refreshAccessToken and fetchNewToken, which send a signed and RSA-encrypted
 * refresh request and write the new token values into the SpUtils default store. The interceptor
 * then reads those values back and retries the request once.
 */
package app.net.auth;

import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.parser.Feature;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.melsafen.yl.application.MyApplication;
import com.melsafen.yl.bean.LoginBean;
import com.melsafen.yl.http.BaseResponse;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import d.i.b.k.util.CryptoUtils;
import d.i.b.k.util.GsonUtils;
import d.i.b.k.util.SignUtils;
import d.i.b.k.util.SpUtils;

import app.network.ApiClient;
import app.util.SystemToast;
import app.util2.LogUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.Buffer;
import okio.BufferedSource;

import retrofit2.Call;

public class AuthHelper {

    public static Interceptor createAuthInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {

                String token;
                // An empty stored token selects the basic header; otherwise token_type and token
                // are joined by a space, so "T" and "abc" give "T abc".
                if (TextUtils.isEmpty(SpUtils.getDefault().getStringOr("token", ""))) {
                    token = SignUtils.basicAuthHeader();
                } else {
                    token = SpUtils.getDefault().getStringOr("token_type", "") + " " + SpUtils.getDefault().getStringOr("token", "");
                }
                Request.Builder builder = chain.request().newBuilder();
                builder.addHeader("Authorization", token);
                Response response = chain.proceed(builder.build());
                // The check reads a buffered clone of the body, so the body can still be read when
                // the response is returned unchanged.
                if (isTokenExpired(response)) {
                    // Closes the first response before the chain is asked to proceed a second
                    // time.
                    response.close();
                    refreshAccessToken();
                    token = SpUtils.getDefault().getStringOr("token_type", "") + " " + SpUtils.getDefault().getStringOr("token", "");
                    // The retry is built from the original request, not from the builder above, so
                    // it carries only the new Authorization header plus a JSON Content-Type.
                    Request newRequest = chain.request().newBuilder()
                            .addHeader("Content-Type", "application/json;charSet=UTF-8")
                            .addHeader("Authorization", token)
                            .build();

                    // The retried response is not checked again, so each call triggers at most one
                    // refresh.
                    return chain.proceed(newRequest);
                }
                return response;
            }
        };
    }

    public static HttpLoggingInterceptor createLoggingInterceptor() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
            }
        });
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return loggingInterceptor;
    }

    /**
     * Returns true only for response code 10038; codes 10041 and 10037 log the user out as a side
     * effect and return false.
     */
    public static boolean isTokenExpired(Response response) {
        return parseAndCheckToken(response);
    }

    public static String refreshAccessToken() throws IOException {

        return fetchNewToken();
    }

    /**
     * Synchronized on the class, so concurrent refreshes run one after another.
     */
    public static synchronized String fetchNewToken() throws IOException {
        // Clearing the token first means that, if the refresh throws, later requests take the
        // basic-header branch of the interceptor.
        SpUtils.getDefault().putString2("token", "");
        String token = SignUtils.encodeCredentials("10000001",
                SpUtils.getDefault().getStringOr("ucode", ""));
        Map<String, Object> body = new HashMap<>();
        Map<String, Object> headers = new HashMap<>();
        body.put("grant_type", "refresh_token");
        body.put("refresh_token", SpUtils.getDefault().getString("refresh_token"));
        body.put("auth_type", "password");

        String params = GsonUtils.toJsonWithNulls(body);
        // The JSON text is Base64-encoded, and those ASCII bytes are what RSA encrypts, using the
        // stored publicKey after Base64 decoding.
        byte[] bodyBase64 = Base64.encodeToString(params.getBytes(), Base64.NO_WRAP).getBytes();
        byte[] bytes = CryptoUtils.rsaEncrypt(bodyBase64,
                Base64.decode(SpUtils.getDefault().getString("publicKey").getBytes(), Base64.NO_WRAP), true,
                "RSA/ECB/PKCS1Padding");

        String utf = new String(Base64.decode(SpUtils.getDefault().getString("publicKey").getBytes(), Base64.NO_WRAP));
        LogUtils.logMessage("\u516c\u94a5" + utf);

        // A null result from rsaEncrypt is sent as an empty string instead of failing here.
        String base64 = Base64.encodeToString(bytes == null ? new byte[0] : bytes, Base64.NO_WRAP);

        String nonce = SignUtils.randomNonce();
        String new_noncestr = Base64.encodeToString(nonce.getBytes(), Base64.NO_WRAP)
                .trim();
        String timestamp = System.currentTimeMillis() + "";

        // The signature is computed from the same params that were encrypted, parsed back into a
        // map with field order kept.
        Map<String, String> param = JSON.parseObject(params,
                new TypeReference<Map<String, String>>() {
                }, Feature.OrderedField);
        String asciiOrder = SignUtils.buildQueryString(param);

        String base64Encode = Base64.encodeToString(asciiOrder.getBytes(), Base64.NO_WRAP);

        //sign
        String reqSign = base64Encode + new_noncestr + timestamp + SpUtils.getDefault().getString("signKey");
        // The MD5 hex covers the Base64 query string, the Base64 nonce, the millisecond timestamp
        // and signKey, concatenated in that order; for example "QQ==" + "Tg==" + "123" + key.
        String md5 = CryptoUtils.md5HexString(reqSign);

        headers.put("noncestr", new_noncestr);
        headers.put("timestamp", timestamp);

        // The encrypted body, the nonce and timestamp headers, the signature and the credential
        // header go out in one synchronous call on the calling thread.
        Call<BaseResponse<LoginBean>> call = ApiClient.getInstance().getApiService()
                .refreshToken(base64, headers, md5, token, "1");
        // A null body throws IOException. Every nested getter below is dereferenced without checks,
        // so a missing field throws NullPointerException before later values are stored.
        BaseResponse<LoginBean> body1 = call.execute().body();
        if (body1 == null) {
            throw new IOException("Token refresh returned no body");
        }
        // The interceptor reads token and token_type back right after this method returns, so both
        // must be stored before it returns.
        SpUtils.getDefault().putString2("token", body1.getData().getValue());
        SpUtils.getDefault().putInt2("expires_in", body1.getData().getExpiresIn());
        SpUtils.getDefault().putString2("jti", body1.getData().getAdditionalInformation().getJti());
        SpUtils.getDefault().putString2("license", body1.getData().getAdditionalInformation().getLicense());
        SpUtils.getDefault().putString2("refresh_token", body1.getData().getRefreshToken().getValue());
        // Only the first scope is kept, and an empty scope list throws IndexOutOfBoundsException.
        SpUtils.getDefault().putString2("scope", body1.getData().getScope().get(0));
        SpUtils.getDefault().putString2("ucode", body1.getData().getAdditionalInformation().getUcode());
        SpUtils.getDefault().putBoolean2("login_ok", true);
        SpUtils.getDefault().putString2("token_type", body1.getData().getTokenType());
        return body1.getData().getValue();
    }

    /**
     * request(Long.MAX_VALUE) buffers the whole body. An IOException during buffering is printed,
     * and whatever was already buffered is still read.
     */
    public static String readBodyString(Response response) {
        String bodyString = null;
        Charset UTF8 = Charset.forName("UTF-8");
        ResponseBody responseBody = response.body();
        BufferedSource body = responseBody.source();
        try {
            body.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (IOException e) {
            e.printStackTrace();
        }
        Buffer buffer = body.buffer();
        Charset charset = UTF8;
        MediaType contentType = responseBody.contentType();
        if (contentType != null) {
            try {
                // An unsupported charset name leaves UTF-8 in place.
                charset = contentType.charset(UTF8);
            } catch (UnsupportedCharsetException e) {
                e.printStackTrace();
            }
        }
        // Reading a clone leaves the original buffer unconsumed, so the caller can still return
        // this response.
        bodyString = buffer.clone().readString(charset);
        return bodyString;
    }

    public static boolean parseAndCheckToken(Response response) {
        BaseResponse baseResponse;
        try {
            // A body that is not valid JSON yields false, and an empty body makes Gson return
            // null, which also yields false.
            baseResponse = new Gson().fromJson(readBodyString(response), BaseResponse.class);
        } catch (JsonParseException e) {
            return false;
        }
        if (baseResponse == null) {
            return false;
        }
        if (baseResponse.getCode() == 10038) {
            return true;
        }
        // These codes show the server message and log out, but still return false, so the original
        // response passes through.
        if (baseResponse.getCode() == 10041 || baseResponse.getCode() == 10037) {
            SystemToast.show(baseResponse.getMessage());
            MyApplication.getInstance().logout();
        }

        return false;
    }
}
