/*
 * Stand-in for JPush's JPushInterface (Jiguang's push service, not served here and reached only
 * through Jiguang's servers). It accepts the app's init, debug, resume/stop, alias and
 * notification-builder calls and delivers nothing: no push message ever arrives.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    public static void resumePush(Context context) {
    }

    public static void stopPush(Context context) {
    }

    /** Accepts the alias; no server learns of it. */
    public static void setAlias(Context context, int sequence, String alias) {
    }

    /** Accepts the builder; with no message delivered, no notification is ever built from it. */
    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
    }
}
