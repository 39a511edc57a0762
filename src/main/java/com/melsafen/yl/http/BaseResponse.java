package com.melsafen.yl.http;

import com.google.gson.annotations.SerializedName;

/**
 * The server's envelope: retCode, retMessage and data; when data comes encrypted ("de"), also
 * whether it is ("ok") and whether it is signed ("verified") with sign, noncestr and timestamp.
 */
public class BaseResponse<T> {
    @SerializedName("retCode")
    private int code;
    @SerializedName("retMessage")
    private String message;
    private T data;
    private boolean ok;
    private boolean verified;
    private String sign;
    private String noncestr;
    private String timestamp;

    public boolean isSuccess() {
        return code == 0;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public boolean getOk() {
        return ok;
    }

    public boolean getVerified() {
        return verified;
    }

    public String getSign() {
        return sign;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
