/*
 * Settings screen whose rows open the about page, the feedback screen and two confirmation dialogs
 * that ask the presenter to end the session. The sign-out row's dialog calls presenter.logout and
 * the logout row's dialog calls presenter.signOut. Whichever one succeeds, the presenter's success
 * callback reaches logoutApp, which delegates to MyApplication. showLoading and hideLoading share
 * one reusable loading popup.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.R;
import com.melsafen.yl.application.MyApplication;
import com.melsafen.yl.contract.SystemSettingContract;
import com.melsafen.yl.view.dialog.CommonDialog;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.network.ApiClient;
import app.ui.binding.ActivitySystemSettingBinding;
import com.lxj.xpopup.XPopup;

public class SystemSettingActivity extends BaseMvpActivity<SystemSettingContract.SystemSettingPresenter> implements SystemSettingContract.IMainView {
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public ActivitySystemSettingBinding binding;
    /**
     * Created on the first showLoading call and reused after that; it stays null until then, which
     * hideLoading checks.
     */
    public LoadingPopupView loadingPopup;

    private void onBackClicked(View view) {
        finish();
    }

    private void onSignOutClicked(View view) {
        showSignOutDialog();
    }

    private void onLogoutClicked(View view) {
        showLogoutDialog();
    }

    private void onFeedbackClicked(View view) {
        startActivity(new Intent(SystemSettingActivity.this, AppFeedbackActivity.class));
    }

    private void onAboutClicked(View view) {
        Intent intent = new Intent(SystemSettingActivity.this, WebViewActivity.class);
        // WebViewActivity reads the page address and the title from these two extras.
        intent.putExtra("EXTRA_URL", ApiClient.aboutUsUrl);
        intent.putExtra("EXTRA_TITLE", "关于我们");
        startActivity(intent);
    }

    @Override
    public View createContentView() {
        binding = ActivitySystemSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbarSection.titleText.setText("系统设置");
        initListener();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public SystemSettingContract.SystemSettingPresenter createPresenter() {
        return new SystemSettingContract.SystemSettingPresenter();
    }


    /**
     * titleView and subtitleView open the two session dialogs, itemBottom opens the feedback
     * screen and itemTop the about page.
     */
    public void initListener() {
        binding.toolbarSection.backButton.setOnClickListener(this::onBackClicked);
        binding.titleView.setOnClickListener(this::onSignOutClicked);
        binding.subtitleView.setOnClickListener(this::onLogoutClicked);
        binding.itemBottom.setOnClickListener(this::onFeedbackClicked);
        binding.itemTop.setOnClickListener(this::onAboutClicked);
    }

    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            // Touching outside does not close the popup, so it stays up until hideLoading
            // dismisses it.
            builder.dismissOnTouchOutside(false);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            // Reuses the existing popup, resetting its title before showing it again.
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    @Override
    public void signOutSuccess() {
        // Both success callbacks share logoutApp, so either request, once the presenter reports
        // success, leaves the app through MyApplication.logout.
        logoutApp();
    }

    @Override
    public void logOutSuccess() {
        logoutApp();
    }


    public final void logoutApp() {
        MyApplication.getInstance().logout();
    }

    public final void showLogoutDialog() {
        new CommonDialog(this, R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(int btnFunction) {
                // Only button code 1 starts the presenter request; any other code makes no
                // request.
                if (btnFunction == 1) {
                    presenter.signOut();
                }
            }
        }, "是否注销账号？").show();
    }

    public final void showSignOutDialog() {
        new CommonDialog(this, R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(int btnFunction) {
                if (btnFunction == 1) {
                    presenter.logout();
                }
            }
        }, "是否退出登录？").show();

    }

}
