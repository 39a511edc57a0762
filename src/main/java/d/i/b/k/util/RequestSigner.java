/*
 * Builds and checks the signed, RSA-wrapped envelope exchanged with a server. buildSignedParams
 * serializes the payload, Base64-encodes it and encrypts it with the stored public key. It then
 * wraps the result in a BaseBean with a nonce and timestamp and signs an MD5 over the payload's
 * sorted query string, the nonce, the timestamp and the stored signKey. decodeResponse decrypts
 * with the stored private key when getOk is true, and recomputes the same MD5 to compare with the
 * returned sign. Keys and secrets are read from the default SpUtils store.
 */
package d.i.b.k.util;

import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.parser.Feature;
import com.melsafen.yl.bean.BaseBean;
import com.melsafen.yl.http.BaseResponse;

import app.util.SystemToast;
import app.util2.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RequestSigner {
    /**
     * Returns the signed request body, its signature and the credentials header, in that order.
     */
    public static <T> List<String> buildSignedParams(T obj, int flag) {
        String encodeCredentials = SignUtils.encodeCredentials(flag + "", SpUtils.getDefault().getStringOr("ucode", ""));
        String json = GsonUtils.toJson2(obj, false);
        // The payload JSON is Base64-encoded before encryption. The stored public key string is
        // Base64-decoded into X.509 bytes.
        byte[] rsaEncrypt = CryptoUtils.rsaEncrypt(Base64.encodeToString(json.getBytes(), Base64.NO_WRAP).getBytes(), Base64.decode(SpUtils.getDefault().getString("publicKey").getBytes(), Base64.NO_WRAP), true, "RSA/ECB/PKCS1Padding");
        // A failed encryption is sent as an empty data string; the request is not aborted.
        if (rsaEncrypt == null) {
            rsaEncrypt = new byte[0];
        }
        String encodeToString = Base64.encodeToString(rsaEncrypt, Base64.NO_WRAP);
        String trim = Base64.encodeToString(SignUtils.randomNonce().getBytes(), Base64.NO_WRAP).trim();
        String str = System.currentTimeMillis() + "";
        BaseBean baseBean = new BaseBean();
        baseBean.setData(encodeToString);
        baseBean.setNoncestr(trim);
        baseBean.setTimestamp(str);

        String json2 = GsonUtils.toJsonWithNulls(baseBean);

        // The signature covers the plaintext payload, not the ciphertext. The JSON is reparsed
        // into a string map so buildQueryString can sort its keys.
        Map<String, String> map3 = JSON.parseObject(json, new TypeReference<Map<String, String>>() {
        }, Feature.OrderedField);
        String encodeToString2 = Base64.encodeToString(SignUtils.buildQueryString(map3).getBytes(), Base64.NO_WRAP);
        // The signed string is the Base64 query string, then the Base64 nonce also placed in the
        // envelope, then the timestamp, then signKey. decodeResponse concatenates its parts in
        // this same order.
        String md5HexString = CryptoUtils.md5HexString(encodeToString2 + trim + str + SpUtils.getDefault().getString("signKey"));

        List<String> arrayList = new ArrayList<>();
        LogUtils.logMessage(SignUtils.buildQueryString(map3));
        arrayList.add(json2);
        arrayList.add(md5HexString);
        arrayList.add(encodeCredentials);
        return arrayList;
    }

    /**
     * Decrypts the response data if needed and checks its signature; returns null on failure codes
     * or a signature mismatch.
     */
    public static String decodeResponse(BaseResponse<String> baseResp) {
        String str;
        // Only these four codes count as carrying data. Any other code shows the server message as
        // a toast and returns null.
        if (baseResp.getCode() == 0 || baseResp.getCode() == 10038 || baseResp.getCode() == 60032 || baseResp.getCode() == 900016) {
            if (baseResp.getOk()) {
                byte[] rsaDecrypt = CryptoUtils.rsaDecrypt(Base64.decode(baseResp.getData().getBytes(), Base64.NO_WRAP), Base64.decode(SpUtils.getDefault().getString("privateKey").getBytes(), Base64.NO_WRAP), false, "RSA/ECB/PKCS1Padding");
                if (rsaDecrypt != null) {
                    // The decrypted bytes are themselves Base64 text, matching the
                    // encode-before-encrypt step in buildSignedParams. A failed decryption leaves
                    // an empty string.
                    str = new String(Base64.decode(rsaDecrypt, Base64.NO_WRAP));
                } else {
                    str = "";
                }
            } else {
                str = baseResp.getData();
            }
            // When getVerified is false, the data is returned without a signature check.
            if (baseResp.getVerified()) {
                Map<String, String> map3 = JSON.parseObject(str, new TypeReference<Map<String, String>>() {
                }, Feature.OrderedField);
                if (CryptoUtils.md5HexString(Base64.encodeToString(SignUtils.buildQueryString(map3).getBytes(), Base64.NO_WRAP) + baseResp.getNoncestr() + baseResp.getTimestamp() + SpUtils.getDefault().getString("signKey")).equals(baseResp.getSign())) {
                    return str;
                }
                return null;
            }
            return str;
        }
        SystemToast.show(baseResp.getMessage());
        return null;
    }

}
