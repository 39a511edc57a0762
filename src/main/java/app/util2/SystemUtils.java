/*
 * Wraps two system actions. The first places a phone call at once with ACTION_CALL, which Android
 * allows only when the app holds the CALL_PHONE permission. The second hides the soft keyboard for
 * the window of a given view.
 */
package app.util2;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 系统工具
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class SystemUtils {
    static {
        //当前版本
        int version = android.os.Build.VERSION.SDK_INT;
    }

    /**
     * 拨打电话
     */
    public static void callPhone(Context context, String phoneNumber) {
        //启动系统拨号程序
        Intent intent = new Intent(Intent.ACTION_CALL);
        //给"拨号程序"设置被拨打的电话号码
        intent.setData(Uri.parse("tel:" + phoneNumber));
        //启动意图
        context.startActivity(intent);
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, View edText) {
        if (edText == null) {
            return;
        }
        // The view's window token tells the input method which window's keyboard to close; flag 0
        // hides it however it was shown.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The hide call is skipped when the input method reports it is not active.
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(edText.getWindowToken(), 0);
        }
    }
}
