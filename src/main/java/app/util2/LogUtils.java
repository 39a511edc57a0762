/*
 * Sends messages to logcat at error or warning level, dropping them when enabled is false or the
 * message is null or empty.
 */
package app.util2;

import android.text.TextUtils;
import android.util.Log;

/**
 * 统一日志打印
 */

public class LogUtils {
    public static boolean enabled = true;

    public static void logMessage(String logmsg) {
        // Always logs at error level under the fixed tag "MVPArms".
        logError("MVPArms", logmsg);
    }

    public static void logError(String tag, String logmsg) {
        if (enabled && !TextUtils.isEmpty(logmsg))
            Log.e(tag, logmsg);
    }

    public static void logWarning(String tag, String logmsg) {
        if (enabled && !TextUtils.isEmpty(logmsg))
            Log.w(tag, logmsg);
    }
}
