/*
 * Stand-in for Tencent X5's WebView (the TBS browser core, which downloads and loads its own
 * engine). It is the platform android.webkit.WebView: loading, history, cache, JavaScript
 * interfaces and clients are all the system WebView's.
 */
package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;

public class WebView extends android.webkit.WebView {

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
