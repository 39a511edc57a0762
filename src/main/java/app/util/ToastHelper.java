/*
 * Keeps one shared Toast, created on the first call with LENGTH_LONG; later calls only change its
 * text and show it again.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastHelper {

    public static Toast cachedToast = null;

    public static void showToast(Context context, String text) {
        if(null == cachedToast){
            cachedToast = Toast.makeText(context, text, Toast.LENGTH_LONG);
        }else{
            cachedToast.setText(text);
        }
        cachedToast.show();
    }

}
