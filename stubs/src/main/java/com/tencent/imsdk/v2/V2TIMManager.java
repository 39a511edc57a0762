package com.tencent.imsdk.v2;

/**
 * Stand-in for the Tencent IM SDK's V2TIMManager (the served 5.1.62 needs a native library and a
 * cloud login, so it is not used). Instead it answers from the in-memory ChatStore: who is logged
 * in, the login status, the self profile; its offline-push manager accepts settings only.
 */
public class V2TIMManager {

    public static final int V2TIM_STATUS_LOGINED = 1;
    public static final int V2TIM_STATUS_LOGOUT = 3;

    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMOfflinePushManager OFFLINE_PUSH_MANAGER = new V2TIMOfflinePushManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMOfflinePushManager getOfflinePushManager() {
        return OFFLINE_PUSH_MANAGER;
    }

    /**
     * Below 5.0.1, the version under which the app gives its own notifications of messages that
     * arrive in the background: newer SDKs leave them to vendor pushes, which the stand-ins never
     * deliver.
     */
    public String getVersion() {
        return "5.0.0";
    }

    public String getLoginUser() {
        return ChatStore.getInstance().getLoginUser();
    }

    public int getLoginStatus() {
        return getLoginUser() != null ? V2TIM_STATUS_LOGINED : V2TIM_STATUS_LOGOUT;
    }

    public void setSelfInfo(V2TIMUserFullInfo info, V2TIMCallback callback) {
        try {
            ChatStore.getInstance().setSelfInfo(info);
        } catch (IllegalStateException e) {
            callback.onError(-1, e.getMessage());
            return;
        }
        callback.onSuccess();
    }
}
