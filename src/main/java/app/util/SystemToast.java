/*
 * Shows a message through ToastHelper's shared toast: constructing a SystemToast shows it at once,
 * and show builds one with the application context. When the ro.miui.ui.version.name property
 * sorts below "V8", ignoring case, an exception from the first attempt is retried by posting to
 * the main thread; otherwise the exception propagates.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.melsafen.demo.mvplibrary.BaseApplication;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class SystemToast implements ToastApi {

    public static String propertyCache = null;

    /**
     * The first value read is kept in propertyCache and returned for every later call, whatever
     * propName is. A failed read or no output caches an empty string.
     */
    public static String getSystemProperty(String propName){
        if(null!=propertyCache)
            return propertyCache;
        BufferedReader input = null;
        try{
            java.lang.Process p = Runtime.getRuntime().exec("getprop " + propName);
            input = new BufferedReader(new InputStreamReader(p.getInputStream()), 1024);
            propertyCache = input.readLine();
            if (null==propertyCache)
                propertyCache="";
            input.close();
        } catch (Exception ex) {
            propertyCache="";
        } finally{
            if(null!=input)
                try{
                    input.close();
                }catch (IOException e){}
        }
        return propertyCache;
    }


    public static ToastApi show(String text) {
        return createToast(text,2000);
    }
    
    public static ToastApi createToast(String text,int duration){
        return new SystemToast(BaseApplication.getContext(), text, duration);
    }

    public SystemToast(Context context, String text, int duration) {
        // This is a string comparison: a value of V7 gives a positive result and takes the retry
        // branch, while V9 gives a negative one.
        if("V8".compareToIgnoreCase(getSystemProperty("ro.miui.ui.version.name"))>0) {
            try {
                ToastHelper.showToast(context, text);
            } catch (Exception e) {
                // On a thread with no looper, the toast is shown from the main thread instead.
                new Handler(Looper.getMainLooper()).post(() -> ToastHelper.showToast(context, text));
            }
        }else {
            ToastHelper.showToast(context, text);
        }
    }

}
