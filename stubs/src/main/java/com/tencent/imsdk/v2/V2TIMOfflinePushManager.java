package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMOfflinePushManager (the served SDK needs a native library
 * and a cloud login). Instead of telling the cloud, it accepts the push token, the foreground and
 * background switches and the badge count; no offline push is ever delivered.
 */
public class V2TIMOfflinePushManager {

    V2TIMOfflinePushManager() {
    }

    public void setOfflinePushConfig(V2TIMOfflinePushConfig config, V2TIMCallback callback) {
        callback.onSuccess();
    }

    public void doForeground(V2TIMCallback callback) {
        callback.onSuccess();
    }

    public void doBackground(int unreadCount, V2TIMCallback callback) {
        callback.onSuccess();
    }
}
