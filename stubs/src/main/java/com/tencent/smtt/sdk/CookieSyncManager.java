/*
 * Stand-in for Tencent X5's CookieSyncManager. The X5 WebView is the system WebView, whose cookies
 * android.webkit.CookieManager keeps: stopping the sync hands on to CookieManager.flush(), which
 * writes the cookies out.
 */
package com.tencent.smtt.sdk;

import android.webkit.CookieManager;

public class CookieSyncManager {

    private static final CookieSyncManager INSTANCE = new CookieSyncManager();

    private CookieSyncManager() {
    }

    public static CookieSyncManager getInstance() {
        return INSTANCE;
    }

    public void stopSync() {
        CookieManager.getInstance().flush();
    }
}
