/*
 * Keeps the device's third-party push token in a process-wide singleton and registers it with
 * TIM's offline push manager. A push callback stores the token with setToken and then calls
 * uploadTokenToTIM. That method picks an ID from the detected push vendor and sends the ID and
 * token asynchronously; the outcome is only logged.
 */
package d.i.b.a.v4.push;

import android.text.TextUtils;
import android.util.Log;

import app.client.main.feature.im.PushVendor;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMOfflinePushConfig;

public class PushTokenManager {
    public String token;

    public static final String TAG = "c";

    public static String getTag() {
        return TAG;
    }

    /**
     * The instance is created when this holder class is first initialized, which the JVM does once
     * even under concurrent access.
     */
    public static class SingletonHolder {
        public static final PushTokenManager INSTANCE = new PushTokenManager();

        static public PushTokenManager getInstance() {
            return INSTANCE;
        }
    }

    public static PushTokenManager getInstance() {
        return PushTokenManager.SingletonHolder.getInstance();
    }

    public String getToken() {
        return token;
    }

    /**
     * Hands the stored push token to TIM as offline push configuration.
     */
    public void uploadTokenToTIM() {
        // Reads the singleton's token, not this object's, so a call on any instance uploads the
        // same value.
        String tokenStr = getInstance().getToken();
        if (TextUtils.isEmpty(tokenStr)) {
            Log.i(TAG, "setPushTokenToTIM third token is empty");
            return;
        }
        V2TIMOfflinePushConfig config;

        // The first matching vendor check decides the ID sent with the token. Three branches send
        // 0 and two send fixed nonzero IDs; an unrecognized vendor uploads nothing.
        if (PushVendor.isMeizu()) {
            config = new V2TIMOfflinePushConfig(0, tokenStr);
        } else if (PushVendor.isXiaomi()) {
            config = new V2TIMOfflinePushConfig(20645L, tokenStr);
        } else if (PushVendor.isHuawei()) {
            config = new V2TIMOfflinePushConfig(0, tokenStr);
        } else if (PushVendor.isXinge()) {
            config = new V2TIMOfflinePushConfig(20105L, tokenStr);
        } else if (PushVendor.isOwnPush()) {
            config = new V2TIMOfflinePushConfig(0, tokenStr);
        } else {
            return;
        }

        V2TIMManager.getOfflinePushManager().setOfflinePushConfig(config, new V2TIMCallback() {
            @Override
            public void onError(int code, String desc) {
                Log.d(TAG, "setOfflinePushToken err code = " + code);
            }

            @Override
            public void onSuccess() {
                Log.d(TAG, "setOfflinePushToken success");
            }
        });


    }

    public void setToken(String token) {
        this.token = token;
    }
}
