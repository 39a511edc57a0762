/*
 * Answers two yes/no questions through the Context: whether a permission is granted to the caller
 * or this app, and whether the app's notifications are enabled.
 */
package app.util2;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 权限工具类
 */
public class PermissionUtils {

    /**
     * 检查权限
     */
    public static boolean checkPermission(Context context, String pramaStr) {
        //返回值:授权PackageManager.PERMISSION_GRANTED, 拒绝 PackageManager.PERMISSION_DENIED
        return context.checkCallingOrSelfPermission(pramaStr) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * 检查状态，出现异常时返回false
     */
    public static boolean isLoggedIn(Context context){
        boolean result=false;
        try {
            // The result is NotificationManagerCompat's answer on whether notifications are
            // enabled for the app; any exception leaves it false.
            result= androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }
}
