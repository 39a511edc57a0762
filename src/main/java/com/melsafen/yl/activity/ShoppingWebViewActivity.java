/*
 * Hosts the shop product web page in a Tencent X5 WebView, building its URL from the stored login
 * token values, the user code and the shopCode extra. The page calls back into the app through the
 * JsBridge registered as "android", which opens the cart or order-editing screens, closes this
 * screen, logs out or dials a number. The refreshLayout overlay shows loading, while contentFrame
 * is shown when a load has not finished or there is no network; the retry listener and the title
 * view both reload. EventBus events, registered for in initData and released in onDestroy, can
 * make the page run shopDetail() or close the activity.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.activity.gouwuche.ShoppingCartActivity;
import com.melsafen.yl.application.MyApplication;
import com.melsafen.yl.contract.ShoppingWebViewContract;
import com.melsafen.yl.view.RefreshFrameLayout;
import com.melsafen.yl.view.tencentx5.TencentWebView;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.network.ApiClient;
import app.ui.binding.ActivityShoppingWebviewBinding;
import app.util2.SystemUtils;
import app.util2.TaggedValue;
import d.i.b.k.util.SpUtils;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class ShoppingWebViewActivity extends BaseMvpActivity<ShoppingWebViewContract.ShoppingWebViewPresenter> implements ShoppingWebViewContract.IMainView {
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public ActivityShoppingWebviewBinding binding;
    /**
     * Read from the launching Intent; it is the only value that Uri.encode is applied to in the
     * page URL.
     */
    public String shopCode;
    /**
     * These four values are read again from SpUtils on every loadWebPage call, so a reload picks
     * up newly stored values.
     */
    public String token;
    public String tokenType;
    public String refreshToken;
    public String uCode;

    private void onBackClicked(View view) {
        finish();
    }

    private void onReloadClicked(View view) {
        loadWebPage();
    }

    @Override
    public View createContentView() {
        binding = ActivityShoppingWebviewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check keeps a second initData call from registering this activity
        // twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.toolbarSection.titleText.setText("店铺商品");
        binding.toolbarSection.backButton.setVisibility(View.VISIBLE);
        binding.toolbarSection.backButton.setOnClickListener(this::onBackClicked);
        shopCode = getIntent().getStringExtra("shopCode");
        // Exposes JsBridge's @JavascriptInterface methods to page scripts under the name android,
        // before the first load starts.
        binding.webView.addJavascriptInterface(new JsBridge(), "android");
        binding.webView.webViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                // Without a network the loading overlay is dropped and contentFrame is shown
                // instead, so the screen does not sit on a spinner.
                if (isNetworkAvailable()) {
                    binding.refreshLayout.showLoadView();
                } else {
                    binding.refreshLayout.hideAll();
                    binding.contentFrame.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.webView.setOnLoadListener(new TencentWebView.OnLoadListener() {
            @Override
            public void onLoadListener(boolean isFinish) {
                // The listener reports whether the load finished; only a finished load hides
                // contentFrame and the overlay, otherwise contentFrame stays visible.
                if (isFinish) {
                    binding.contentFrame.setVisibility(View.GONE);
                    binding.refreshLayout.hideAll();
                } else {
                    binding.contentFrame.setVisibility(View.VISIBLE);
                }
            }
        });
        binding.refreshLayout.setRetryListener(new RefreshFrameLayout.RetryListener() {
            @Override
            public void onRetryClick() {
                if (isNetworkAvailable()) {
                    // Retry reloads the page the WebView is on, keeping in-page navigation, and
                    // only rebuilds the start URL when nothing has loaded yet; with no network the
                    // tap does nothing.
                    if (binding.webView.getUrl() != null) {
                        binding.webView.loadUrl(binding.webView.getUrl());
                    } else {
                        loadWebPage();
                    }
                }
            }
        });
        binding.titleView.setOnClickListener(this::onReloadClicked);
        loadWebPage();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public ShoppingWebViewContract.ShoppingWebViewPresenter createPresenter() {
        return new ShoppingWebViewContract.ShoppingWebViewPresenter();
    }


    public final void loadWebPage() {
        binding.contentFrame.setVisibility(View.GONE);
        binding.refreshLayout.showLoadView();
        // A missing ucode falls back to an empty string through getStringOr; the other three keys
        // use getString, so SpUtils decides their value when the key is missing.
        token = SpUtils.getDefault().getString("token");
        tokenType = SpUtils.getDefault().getString("token_type");
        refreshToken = SpUtils.getDefault().getString("refresh_token");
        uCode = SpUtils.getDefault().getStringOr("ucode", "");
        // For a shopCode of "a b&c" the query ends with shopCode=a%20b%26c, while the token,
        // tokenType, uCode and refreshToken values are appended as stored.
        binding.webView.loadUrl(ApiClient.hostUrl + "providepay/#/shop/list?token=" + token + "&tokenType=" + tokenType + "&uCode=" + uCode + "&refreshToken=" + refreshToken + "&shopCode=" + Uri.encode(shopCode));
    }

    @Override
    public void onDestroy() {
        // After super.onDestroy the WebView's child views are removed and it is destroyed, then
        // the EventBus registration from initData is released.
        super.onDestroy();
        if (binding.webView != null) {
            binding.webView.removeAllViews();
            binding.webView.destroy();
        }
        EventBus.getDefault().unregister(this);
    }


    /**
     * Each method hands its work to runOnUiThread, so starting activities, finishing and logging
     * out happen on the UI thread whatever thread the page's call arrives on.
     */
    public class JsBridge {
        @JavascriptInterface
        public void intentShopping() { //跳转购物车

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intentShopping = new Intent(ShoppingWebViewActivity.this, ShoppingCartActivity.class);
                    startActivity(intentShopping);
                }
            });

        }

        @JavascriptInterface
        public void intentPay() { //跳转编辑订单
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Intent intentPay = new Intent(ShoppingWebViewActivity.this, EditOrderActivity.class);
                    startActivity(intentPay);
                }
            });
        }

        @JavascriptInterface
        public void goBack() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            });

        }

        @JavascriptInterface
        public void loginOut(String toast) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyApplication.getInstance().logout();
                }
            });

        }

        @JavascriptInterface
        public void clickPhone(String phone) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The phone string comes straight from the page and is passed to
                    // SystemUtils.callPhone as it is.
                    SystemUtils.callPhone(ShoppingWebViewActivity.this, phone);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        // Code 29 makes the loaded page run its shopDetail() function, code 31 closes this screen,
        // and any other code is ignored.
        if (taggedValue.getCode() == 29) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.webView.loadUrl("javascript:shopDetail()");
                }
            });
        } else if (taggedValue.getCode() == 31) {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through the WebView's history and only leaves the activity
        // when there is no earlier page.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

}
