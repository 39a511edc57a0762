/*
 * Stand-in for JPush's BasicPushNotificationBuilder: the notification settings that the app hands
 * to JPushInterface. It only holds the fields the app sets; the push stand-in delivers no message,
 * so nothing is built from them.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {

    public String developerArg0;
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
