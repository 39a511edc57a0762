package com.melsafen.yl.bean;

/**
 * The signed request body: the encrypted parameters, the nonce and the time they were signed with.
 */
public class BaseBean {
    private String data;
    private String noncestr;
    private String timestamp;

    public void setData(String data) {
        this.data = data;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
