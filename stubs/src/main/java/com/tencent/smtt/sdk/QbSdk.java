/*
 * Stand-in for Tencent X5's QbSdk, which downloads and loads the X5 browser core. Here no core is
 * loaded: the X5 WebView is the system WebView, so init reports at once that the core is done and
 * that the X5 view is not in use (onViewInitFinished(false)), as X5 does when it falls back to the
 * system WebView. The settings and the download switch are accepted and have nothing to act on.
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {

    private QbSdk() {
    }

    public interface PreInitCallback {

        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }

    public static void setDownloadWithoutWifi(boolean allowed) {
    }
}
