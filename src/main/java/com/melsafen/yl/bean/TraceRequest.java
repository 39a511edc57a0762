package com.melsafen.yl.bean;

/**
 * The body of the key request (zpzOauthOauthClientDetails/trace): which client asks.
 */
public class TraceRequest {
    private String clientId;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}
