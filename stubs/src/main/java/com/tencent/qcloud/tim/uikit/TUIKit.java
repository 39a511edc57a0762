package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TUIKit's entry class (TUIKit is not served; it needs the Tencent IM SDK's native
 * library and cloud). Instead it logs in and out of the in-memory ChatStore, and hands each message
 * the logged-in user receives to the registered IMEventListeners. Callbacks come at once, on the
 * caller's thread.
 */
public class TUIKit {

    private static final List<IMEventListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static final ChatStore.Listener DISPATCHER = (conversationId, message, received) -> {
        if (received) {
            for (IMEventListener listener : LISTENERS) {
                listener.onNewMessage(message);
            }
        }
    };
    private static Context appContext;

    public static void init(Context context, int sdkAppId, TUIKitConfigs configs) {
        appContext = context.getApplicationContext();
        ChatStore.getInstance().init(sdkAppId);
        ChatStore.getInstance().addListener(DISPATCHER);
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        try {
            ChatStore.getInstance().login(userid, usersig);
        } catch (IllegalStateException e) {
            callback.onError("TUIKit", -1, e.getMessage());
            return;
        }
        callback.onSuccess(null);
    }

    public static void logout(IUIKitCallBack callback) {
        ChatStore.getInstance().logout();
        callback.onSuccess(null);
    }

    public static void addIMEventListener(IMEventListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static void removeIMEventListener(IMEventListener listener) {
        LISTENERS.remove(listener);
    }
}
