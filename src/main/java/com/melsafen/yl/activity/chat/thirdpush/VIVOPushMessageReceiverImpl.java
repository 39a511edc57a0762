/*
 * Keeps the extra data from a tapped push notification until the app collects it, by storing the
 * message's "ext" parameter in a shared static field. The registration id is only logged.
 */
package com.melsafen.yl.activity.chat.thirdpush;

import android.content.Context;
import android.util.Log;

import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import com.vivo.push.model.UPSNotificationMessage;

public class VIVOPushMessageReceiverImpl extends OpenClientPushMessageReceiver {

    public final static String logTag = VIVOPushMessageReceiverImpl.class.getSimpleName();

    public static String clickExtra = "";
    /**
     * Hands back the stored extra and resets the field to "", so each tap is handed out once and a
     * second call returns "".
     */
    public static String takeClickExtra() {
        String tmp = clickExtra;
        clickExtra = "";
        return tmp;
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        Log.i(logTag, "onNotificationMessageClicked upsNotificationMessage " + message.toString());
        //在这里处理通知点击事件
        clickExtra = message.getParams().get("ext");
    }


    @Override
    public void onReceiveRegId(Context context, String regId) {
        Log.i(logTag, "onReceiveRegId = " + regId);
    }

}
