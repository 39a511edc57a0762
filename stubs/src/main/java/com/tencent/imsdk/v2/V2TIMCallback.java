package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMCallback (the served SDK needs a native library and a
 * cloud login). The in-memory stand-ins call it at once, on the caller's thread.
 */
public interface V2TIMCallback {

    void onSuccess();

    void onError(int code, String desc);
}
