package com.melsafen.yl.view.tencentx5;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;

import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * The app's web view: pages open inside it with JavaScript on, and the load listener hears when the
 * main page has finished (true) or failed (false). A client given through webViewClient still
 * hears every page event.
 */
public class TencentWebView extends WebView {

    public interface OnLoadListener {
        void onLoadListener(boolean isFinish);
    }

    private OnLoadListener onLoadListener;

    private WebViewClient client;

    public TencentWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new LoadClient());
    }

    public void webViewClient(WebViewClient client) {
        this.client = client;
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    private class LoadClient extends WebViewClient {
        // the page-finished event follows a failed load too: it then reports nothing
        private boolean failed;

        @Override
        public void onPageStarted(android.webkit.WebView view, String url, Bitmap favicon) {
            failed = false;
            if (client != null) {
                client.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(android.webkit.WebView view, String url) {
            if (client != null) {
                client.onPageFinished(view, url);
            }
            if (onLoadListener != null && !failed) {
                onLoadListener.onLoadListener(true);
            }
        }

        @Override
        public void onReceivedError(android.webkit.WebView view, WebResourceRequest request, WebResourceError error) {
            if (client != null) {
                client.onReceivedError(view, request, error);
            }
            if (request.isForMainFrame()) {
                failed = true;
                if (onLoadListener != null) {
                    onLoadListener.onLoadListener(false);
                }
            }
        }
    }
}
