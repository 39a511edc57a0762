/*
 * Shows the user's steward profile and lets them phone the steward. initData wires the click
 * listeners, asks the presenter for the steward info and loads a rounded cover image.
 * onSucGetStewardInfo keeps the entity and fills the text views. Tapping the content area requests
 * CALL_PHONE permission and, when it is granted, dials the kept service phone. The back button and
 * the info area both close the screen.
 */
package com.melsafen.yl.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.ui.binding.ActivityMyButlerDetailsBinding;
import app.util.SystemToast;
import app.util2.ImageLoader;
import app.util2.StringUtils;
import app.util2.SystemUtils;
import app.mvp.BaseMvpActivity;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.StewardInfoEntity;
import com.melsafen.yl.contract.MyButlerDetailContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import java.util.List;

public class MyButlerDetailsActivity extends BaseMvpActivity<MyButlerDetailContract.MyButlerDetailPresenter> implements MyButlerDetailContract.IMainView {
    private ActivityMyButlerDetailsBinding binding;
    private LoadingPopupView loadingPopup;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Null until the info reply arrives; the call handler does nothing while it is null.
     */
    private StewardInfoEntity stewardInfo;

    @Override
    public View createContentView() {
        binding = ActivityMyButlerDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListener();
        binding.headerBinding.titleText.setText("我的管家");
        presenter.getStewardInfo();
        ImageLoader.loadRoundedResImage(this, binding.coverImage, R.mipmap.butler_bg);
    }

    @Override
    public MyButlerDetailContract.MyButlerDetailPresenter createPresenter() {
        return new MyButlerDetailContract.MyButlerDetailPresenter();
    }

    public void initListener() {
        binding.headerBinding.backButton.setOnClickListener(v -> onBackClick(v));      // 返回按钮
        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Permission is requested on each tap, and dialling happens only inside the result
                // callback.
                PermissionX.init(MyButlerDetailsActivity.this).permissions(Manifest.permission.CALL_PHONE).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean isAllGranted, List<String> grantedList, List<String> deniedList) {
                        if (isAllGranted) {
                            // With permission granted but no info loaded yet, the tap produces no
                            // toast and no call.
                            if (stewardInfo != null) {
                                if (!StringUtils.isEmpty(stewardInfo.getServicePhone())) {
                                    SystemUtils.callPhone(MyButlerDetailsActivity.this, stewardInfo.getServicePhone());
                                } else {
                                    SystemToast.show("电话号码为空");
                                }
                            }
                        } else {
                            // Any denied permission shows this notice instead of dialling.
                            SystemToast.show("如果您拒绝我们将无法为您提供相应的服务");
                        }
                    }
                });
            }
        });
        // The info area closes the screen, as the back button does.
        binding.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Each call creates a fresh provider and replaces the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // The loading popup is created once and reused on later calls.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中").show();
        } else {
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
    public void onSucGetStewardInfo(StewardInfoEntity entity) {
        stewardInfo = entity;
        // Fields map onto views as named: real name into phoneText, level into nameText, and so
        // on.
        binding.phoneText.setText(entity.getRealName());
        binding.nameText.setText(entity.getLevel());
        binding.dateText.setText("管家编号："+entity.getStewardCode());
        binding.priceText.setText("服务电话："+entity.getServicePhone());
        // Numeric values are shown with unit suffixes, so a serverYear of 3 reads "3年".
        binding.typeText.setText(entity.getUserCount()+"个");
        binding.addressText.setText(entity.getServerYear()+"年");
        binding.sizeText.setText(entity.getServerLevel()+"分");


    }
}
