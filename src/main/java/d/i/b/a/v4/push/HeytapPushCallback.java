/*
 * Receives results from the Heytap push SDK and logs each one. Only registration has an effect:
 * the returned ID becomes the stored push token and is handed to TIM. The class also offers a
 * helper that creates a notification channel.
 */
package d.i.b.a.v4.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.heytap.msp.push.callback.ICallBackResultService;

public class HeytapPushCallback implements ICallBackResultService {

    public static final String TAG = "a";

    @Override
    public void onRegister(int responseCode, String registerID) {
        // This runs for any response code. A null or empty ID is stored, but uploadTokenToTIM
        // skips it through its empty check.
        Log.i(TAG, "onRegister responseCode: " + responseCode+" registerID: "+registerID);
        PushTokenManager.getInstance().setToken(registerID);
        PushTokenManager.getInstance().uploadTokenToTIM();
    }


    @Override
    public void onUnRegister(int responseCode) {
        Log.i(TAG, "onUnRegister responseCode: " + responseCode);
    }


    @Override
    public void onSetPushTime(int responseCode, String s) {
        Log.i(TAG, "onSetPushTime responseCode: " + responseCode + " s: " + s);
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
        Log.i(TAG, "onGetPushStatus responseCode: " + responseCode + " status: " + status);
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
        Log.i(TAG, "onGetNotificationStatus responseCode: " + responseCode + " status: " + status);
    }

    public void createNotificationChannel2(Context context) {
        // NotificationChannel exists only from API 26, so older systems skip channel creation. The
        // platform accepts recreating an existing channel ID.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ) {
            NotificationChannel notificationChannel = new NotificationChannel("老人端", "老人端通知", NotificationManager.IMPORTANCE_DEFAULT);
            //Setting notification channel description
            notificationChannel.setDescription("");
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
