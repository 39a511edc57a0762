/*
 * Stand-in for the Baidu Map SDK's SDKInitializer (native map and search libraries, Baidu's map
 * service). No native library is loaded: initialize keeps the application context, which the
 * stand-in GeoCoder hands to android.location.Geocoder.
 */
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static volatile Context context;

    private SDKInitializer() {
    }

    public static void initialize(Context context) {
        SDKInitializer.context = context.getApplicationContext();
    }

    /** The stand-in's own link: the context given to initialize, or null before it. */
    public static Context getContext() {
        return context;
    }
}
