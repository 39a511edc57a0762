/*
 * Sets JPush's default notification builder with the launcher icon, auto-cancel and lights always
 * on. Sound and vibration are chosen from the two flags, and the resulting defaults bitmask is
 * saved under notificationAlertType.
 */
package app.push;

import android.app.Notification;
import android.content.Context;

import com.melsafen.yl.R;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import d.i.b.k.util.SpUtils;

public class PushNotificationConfig {

    public static void setupPushNotification(Context context, boolean isSound, boolean isShake) {
        BasicPushNotificationBuilder basicNotificationBuilder = new BasicPushNotificationBuilder(context);
        basicNotificationBuilder.developerArg0 = "developerArg2";
        basicNotificationBuilder.statusBarDrawable = R.drawable.icon_launcher;
        basicNotificationBuilder.notificationFlags = Notification.FLAG_AUTO_CANCEL;

        // Four cases: shake only gives vibrate and lights, sound only gives sound and lights, both
        // give sound, vibrate and lights, and neither gives lights alone.
        if (isShake && !isSound) {
            basicNotificationBuilder.notificationDefaults = Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
        } else if (isSound && !isShake) {
            basicNotificationBuilder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS;
        } else if (isSound && isShake) {
            basicNotificationBuilder.notificationDefaults = Notification.DEFAULT_SOUND |
                    Notification.DEFAULT_VIBRATE |
                    Notification.DEFAULT_LIGHTS;
        } else {
            basicNotificationBuilder.notificationDefaults = Notification.DEFAULT_LIGHTS;
        }
        // The value saved here is the same bitmask that is registered on the next line.
        SpUtils.getDefault().putInt2("notificationAlertType", basicNotificationBuilder.notificationDefaults);
        JPushInterface.setDefaultPushNotificationBuilder(basicNotificationBuilder);
    }
}
