package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.FindDeviceEntity;
import com.melsafen.yl.bean.MessageCountEntity;
import com.melsafen.yl.contract.DeviceControlPanelContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityDeviceControlpanelBinding;
import com.lxj.xpopup.XPopup;

/**
 * Control panel for one device, identified by the deviceCode extra. It shows the icon, name,
 * serial and unread counts, and links to the message, warning, state and detail screens.
 */
public class DeviceControlPanelActivity extends BaseMvpActivity<DeviceControlPanelContract.DeviceControlPanelPresenter> implements DeviceControlPanelContract.IMainView {

    public ActivityDeviceControlpanelBinding binding;
    public LoadingPopupView loadingPopup;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public String deviceCode;
    public FindDeviceEntity device;

    public String tag;

    @Override
    public View createContentView() {
        binding = ActivityDeviceControlpanelBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.titleBar.titleText.setText("控制面板");

        if (getIntent() != null) {
            deviceCode = getIntent().getStringExtra("deviceCode");
            tag = getIntent().getStringExtra("tag");
            if (tag == null) tag = "";
            // Both requests run only when an intent exists, after deviceCode is set, because the
            // presenter reads it through getDeviceCode.
            presenter.deviceDetail();
            presenter.getMsgCount();
        }

        initListener();

    }

    public final void initListener() {
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.fourthCard.setOnClickListener(this::onDeviceMessageClick);
        binding.firstCard.setOnClickListener(this::onWarningClick);
        binding.thirdCard.setOnClickListener(this::onStateClick);
        binding.secondCard.setOnClickListener(this::onControlClick);

    }

    /**
     * device is set only by deviceDetailSuc. Until that arrives it is null, and this handler and
     * the next two dereference it.
     */
    private void onDeviceMessageClick(View view) {
        Intent intent = new Intent(DeviceControlPanelActivity.this, DeviceMessageListActivity.class);
        intent.putExtra("deviceCode", device.getDeviceCode());
        intent.putExtra("deviceName", device.getDeviceName());
        intent.putExtra("deviceSerial", device.getDeviceSerial());
        intent.putExtra("icon", device.getIcon());
        startActivity(intent);
    }

    private void onWarningClick(View view) {
        Intent intent = new Intent(DeviceControlPanelActivity.this, WarningRecordActivity.class);
        intent.putExtra("deviceCode", device.getDeviceCode());
        intent.putExtra("deviceName", device.getDeviceName());
        intent.putExtra("deviceSerial", device.getDeviceSerial());
        intent.putExtra("icon", device.getIcon());
        startActivity(intent);
    }

    private void onStateClick(View view) {
        Intent intent = new Intent(activity, DevicesStateActivity.class);
        intent.putExtra("deviceSerial", device.getDeviceSerial());
        startActivity(intent);
    }

    private void onControlClick(View view) {
        // With tag "2", this card closes the panel instead of opening EquipmentDetailActivity.
        if ("2".equals(tag)) {
            finish();
        } else {
            //跳到设备详情
            Intent intent = new Intent(activity, EquipmentDetailActivity.class);
            intent.putExtra("id", deviceCode);
            intent.putExtra("tag", "1");
            startActivity(intent);
        }
    }

    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }

    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) loadingPopup.smartDismiss();
    }

    @Override
    public DeviceControlPanelContract.DeviceControlPanelPresenter createPresenter() {
        return new DeviceControlPanelContract.DeviceControlPanelPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public void deviceDetailSuc(FindDeviceEntity entity) {
        device = entity;
        // The grey placeholder shows until the icon loads. DiskCacheStrategy.ALL keeps both the
        // source and the resized image on disk.
        Glide.with(this).load(entity.getIcon()).placeholder(R.color.grey_bg).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.logoImage);
        binding.phoneText.setText(entity.getDeviceName());//产品名称
        binding.emailText.setText(entity.getDeviceSerial());//产品序列号

    }

    @Override
    public void msgCountSuc(MessageCountEntity entity) {
        // Zero counts leave the text untouched, so it keeps the layout value or an earlier count.
        if (entity.getNormalCount() != 0) {//普通未读消息条数
            binding.addressText.setText("" + entity.getNormalCount());

        }
        if (entity.getWarnCount() != 0) {//警告未读消息条数
            binding.nameText.setText("" + entity.getWarnCount());

        }
    }

}
