/*
 * Shows a single web page whose title and address come from the launching Intent, under a title
 * bar whose back button closes the screen. The view binding is created in createContentView and
 * must exist before initData reads the extras, loads the URL and wires the listener. onDestroy
 * then tears the WebView down and always finishes by calling the parent's onDestroy.
 */
package com.melsafen.yl.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityWebViewBinding;

import com.melsafen.yl.contract.WebViewContract;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

public class WebViewActivity extends BaseMvpActivity<WebViewContract.WebViewPresenter> implements WebViewContract.IMainView {
    public ActivityWebViewBinding binding;

    public String url;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Reached only through the title-bar back button set in initListener; finishing the activity
     * leads to the teardown in onDestroy.
     */
    private void onBackClick(View v){
        finish();
    }
    @Override
    public View createContentView() {
        // 获取布局的 View 对象
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Either extra may be absent; getStringExtra then yields null, so the title bar shows no
        // text and loadUrl receives null.
        String title = getIntent().getStringExtra("EXTRA_TITLE");
        binding.titleBar.titleText.setText(title);
        url = getIntent().getStringExtra("EXTRA_URL");
        binding.webView.loadUrl(url);
        initListener();
    }

    @Override
    public WebViewContract.WebViewPresenter createPresenter() {
        return new WebViewContract.WebViewPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a new provider from this activity on every call and also stores it in the field,
        // so the field holds the most recent one.
        return lifecycleProvider= AndroidLifecycle.createLifecycleProvider(this);
    }

    //    初始化监听器
    public void initListener(){
        binding.titleBar.backButton.setOnClickListener(v->onBackClick(v));
    }

    @Override
    public void onDestroy() {
        // Catching Throwable means any failure while releasing the WebView is only printed, and
        // the finally block still runs super.onDestroy.
        try {
            WebView webView = binding.webView;
            if (null != webView) {
                // Loading is stopped and the page paused before the cache, history and child views
                // are cleared, so nothing keeps running on a view that is about to be destroyed.
                webView.stopLoading();
                binding.webView.onPause();
                binding.webView.clearCache(true);
                binding.webView.clearHistory();
                binding.webView.removeAllViewsInLayout();
                binding.webView.removeAllViews();
                binding.webView.setWebViewClient(null);
                // Stops the SDK's cookie sync alongside the view teardown.
                CookieSyncManager.getInstance().stopSync();
                binding.webView.destroy();
                // From Lollipop on, the view is detached from its parent before the final
                // removeAllViews and destroy; on older versions it is destroyed first and detached
                // afterwards.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    ViewGroup parent = (ViewGroup) binding.webView.getParent();
                    if (parent != null) {
                        parent.removeView(binding.webView);
                    }
                    binding.webView.removeAllViews();
                    binding.webView.destroy();
                } else {
                    binding.webView.removeAllViews();
                    binding.webView.destroy();
                    ViewGroup parent = (ViewGroup) binding.webView.getParent();
                    if (parent != null) {
                        parent.removeView(binding.webView);
                    }
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            super.onDestroy();
        }
    }
}
