/*
 * Creates and holds one shared Retrofit client, and prepares request bodies and headers for its
 * service calls. The OkHttp client adds logging and auth interceptors, follows redirects, retries
 * failed connections and uses 15-second timeouts. On API 19 and below it also sets its own SSL
 * socket factory. Because the base URL is read only when the client is built, setServerUrl clears
 * the instance so that getInstance builds a new one. buildMultipartParts converts a map into form
 * parts. buildRequest returns a map holding "body" and "headerMap", either signed through
 * RequestSigner or built from Gson JSON with a license header.
 */
package app.network;

import android.os.Build;

import com.google.gson.Gson;

import d.i.b.k.util.RequestSigner;
import d.i.b.k.util.SignUtils;
import d.i.b.k.util.SpUtils;
import app.net.auth.AuthHelper;
import app.net.converter.GsonConverterFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Retrofit 客户端单例
 */
public class ApiClient {

    /**
     * baseUrl is read only in the constructor; assigning it directly does not affect a client that
     * has already been built.
     */
    public static String baseUrl = "";
    public static String hostUrl = "";
    /**
     * These page URLs are computed once when the class initializes, and again on each setServerUrl
     * call.
     */
    public static String privacyPolicyUrl = hostUrl + "yszc/index.html";
    public static String aboutUsUrl = hostUrl + "yszc/index.html#/aboutUs";
    public static String userAgreementUrl = hostUrl + "yszc/index.html#/userAgreement";

    /**
     * Points the client at the server URL of the app's setting (it must end in '/'), and builds the
     * page URLs from it again; a client built for another URL is dropped.
     */
    public static void setServerUrl(String url) {
        baseUrl = url;
        hostUrl = url;
        privacyPolicyUrl = hostUrl + "yszc/index.html";
        aboutUsUrl = hostUrl + "yszc/index.html#/aboutUs";
        userAgreementUrl = hostUrl + "yszc/index.html#/userAgreement";
        // Retrofit fixes its base URL at build time, so the next getInstance must build a new
        // client.
        instance = null;
    }

    public static ApiClient instance;
    public Retrofit retrofit;
    public YlApiService apiService;
    /**
     * buildRequest replaces these fields on every call, and its returned map holds the same
     * objects.
     */
    public Map headers;
    public List<String> signedParts;
    public Map requestParams;
    public RequestBody requestBody;

    public ApiClient() {
        // The logging interceptor is added first, so on each outgoing request it runs before the
        // auth interceptor.
        Interceptor loggingInterceptor = AuthHelper.createLoggingInterceptor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(AuthHelper.createAuthInterceptor())
                .followRedirects(true)
                .followSslRedirects(true)
                .retryOnConnectionFailure(true)
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS);

        // Android 4.4 及以下单独配置 SSLSocketFactory
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            // If building the trust manager or socket factory throws, the builder keeps OkHttp's
            // default SSL setup.
            try {
                X509TrustManager trustManager = SslHelper.getTrustManager();
                SSLSocketFactory socketFactory = SslHelper.createSocketFactory(trustManager);
                builder.sslSocketFactory(socketFactory, trustManager);
            } catch (Exception e) {
                // 忽略 SSL 配置异常
            }
        }

        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(builder.build())
                .build();
        apiService = retrofit.create(YlApiService.class);
    }

    public static ApiClient getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building a client.
            synchronized (Object.class) {
                if (instance == null) {
                    instance = new ApiClient();
                }
            }
        }
        return instance;
    }

    /**
     * 构建 multipart 请求参数列表
     *
     * @param body 请求体参数
     * @return multipart 参数列表
     */
    public static List<MultipartBody.Part> buildMultipartParts(Map<String, Object> body) {
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // body must contain at least one entry, because MultipartBody.Builder.build() throws
        // IllegalStateException when there are no parts.
        if (body != null && body.size() > 0) {
            for (Map.Entry<String, Object> item : body.entrySet()) {
                // Every element of a List value must be a File, otherwise the cast throws. Each
                // file becomes its own part under the same key. For example, {"images": [a.jpg,
                // b.jpg], "id": 7} gives two "images" parts with those file names and an "id" part
                // with the text "7".
                if (item.getValue() instanceof List) {
                    for (int index = 0; index < ((List) item.getValue()).size(); index++) {
                        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), (File) ((List) item.getValue()).get(index));
                        multipartBodyBuilder.addFormDataPart(item.getKey(), ((File) (((List) item.getValue()).get(index))).getName(), requestBody);
                    }
                } else {
                    // Non-list values must be non-null, because they are sent as their toString()
                    // text.
                    multipartBodyBuilder.addFormDataPart(item.getKey(), item.getValue().toString());
                }
            }
        }
        return multipartBodyBuilder.build().parts();
    }

    /**
     * 构建请求报文
     *
     * @param body           请求体参数
     * @param requestSignKey requestSignKey
     * @param isSigned       是否签名
     * @return 请求参数
     */
    public Map<String, Object> buildRequest(Map<String, Object> body, int requestSignKey, boolean isSigned) {
        requestParams = new HashMap();
        headers = new HashMap();
        signedParts = new ArrayList();
        if (isSigned) {
            // The result must hold at least three items: index 0 is the JSON body, 1 is the
            // signature header and 2 is the license header.
            signedParts = RequestSigner.buildSignedParams(body, requestSignKey);
            headers.put("X-Ca-Proxy-Signature", signedParts.get(1));
            headers.put("license", signedParts.get(2));
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), signedParts.get(0));
            requestParams.put("body", requestBody);
            requestParams.put("headerMap", headers);
        } else {
            requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
            // For unsigned requests, the license is encoded from the key number as text and the
            // stored "ucode" value.
            String encodedKey = SpUtils.getDefault().getStringOr("ucode", "");
            String secretToken = SignUtils.encodeCredentials(String.valueOf(requestSignKey), encodedKey);
            headers.put("license", secretToken);
            requestParams.put("body", requestBody);
            requestParams.put("headerMap", headers);
        }

        // Callers read the RequestBody from "body" and the header map from "headerMap".
        return requestParams;
    }

    public YlApiService getApiService() {
        return apiService;
    }
}
