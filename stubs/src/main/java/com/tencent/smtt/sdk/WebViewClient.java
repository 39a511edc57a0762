/*
 * Stand-in for Tencent X5's WebViewClient. It is the platform android.webkit.WebViewClient, and
 * hands the page-start event on to the X5 form that the app overrides, which names the X5 WebView.
 */
package com.tencent.smtt.sdk;

import android.graphics.Bitmap;

public class WebViewClient extends android.webkit.WebViewClient {

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    @Override
    public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
        if (view instanceof WebView) {
            onPageStarted((WebView) view, url, favicon);
        }
    }
}
