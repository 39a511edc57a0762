/*
 * Shows one device's details and acts as the hub for actions on it. On start it registers for
 * EventBus, reads the "id" and "tag" extras and asks the presenter for the device detail. The
 * detail response is cached in deviceDetail, which feeds the flag, serial, type and validate-code
 * getters, and it also builds the unbind message and fills every label. A new remark name arrives
 * as EventBus code 25 and is sent by the save text, and code 20 reloads the detail. Unbinding goes
 * through a confirm popup, posts code 21 and closes the screen. Calling support shows a number
 * popup and then asks for the CALL_PHONE permission through PermissionX.
 */
package com.melsafen.yl.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityEquipmentDetailBinding;
import app.util.SystemToast;
import app.util2.ImageLoader;
import app.util2.IdCardUtils;
import app.util2.StringUtils;
import app.util2.SystemUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DeviceDetailEntity;
import com.melsafen.yl.contract.EquipmentDetailContract;
import com.melsafen.yl.view.dialog.MyBotPopup;
import com.melsafen.yl.view.dialog.TellPhonePopup;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备详情
 */

public class EquipmentDetailActivity extends BaseMvpActivity<EquipmentDetailContract.EquipmentDetailPresenter> implements EquipmentDetailContract.IMainView{
    public ActivityEquipmentDetailBinding binding;
    /**
     * remarkName is only set by a code 25 event. Until then the save text shows a toast instead of
     * calling the presenter.
     */
    public String deviceCode, remarkName;
    /**
     * Null until the first detail response arrives, so the getters that dereference it must only
     * be used after onSucGetMyDeviceDetail.
     */
    public DeviceDetailEntity deviceDetail;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public LoadingPopupView loadingPopup;
    public String unbindMessage;
    /**
     * When this holds "1", the enter-device link closes this screen instead of opening the control
     * panel.
     */
    public String sourceTag;

    @Override
    public View createContentView() {
        binding = ActivityEquipmentDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.includedBar.titleText.setText("设备详情");
        binding.includedBar.rightText.setVisibility(View.VISIBLE);
        binding.includedBar.rightText.setText("保存");

        if(getIntent() != null){
            deviceCode = getIntent().getStringExtra("id");
            sourceTag = getIntent().getStringExtra("tag");
            // A missing "tag" extra becomes an empty string, which routes onControlClick to the
            // control panel.
            if (sourceTag == null) sourceTag = "";
            presenter.getMyDeviceDetail();
        }

        initListener();
    }

    public final void initListener(){
        // 监听返回键
        binding.includedBar.backButton.setOnClickListener(this::onBackClick);
        // 监听保存
        binding.includedBar.rightText.setOnClickListener(this::onRemarkClick);
        // 监听设备所属
        binding.infoLayout.setOnClickListener(this::onEquipmentBelongsClick);
        // 监听绑定账号
        binding.footerLayout.setOnClickListener(this::onBindAccountClick);
        // 监听重命名
        binding.actionLayout.setOnClickListener(this::onRenameClick);
        // 监听联系客服
        binding.contentLayout.setOnClickListener(this::onPhoneClick);
        // 监听信息反馈
        binding.shareLayout.setOnClickListener(this::onFeedbackClick);
        // 监听进入设备
        binding.subtitleText.setOnClickListener(this::onControlClick);
        // 监听解除绑定
        binding.shareText.setOnClickListener(this::onUnbindClick);

    }


    @Override
    public EquipmentDetailContract.EquipmentDetailPresenter createPresenter() {
        return new EquipmentDetailContract.EquipmentDetailPresenter();
    }

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public int getDeviceFlag() {
        // Like the next three getters, this reads from the cached deviceDetail.
        return deviceDetail.getDeviceFlag();
    }

    @Override
    public String getDeviceSerial() {
        return deviceDetail.getDeviceSerial();
    }

    @Override
    public String getDeviceType() {
        return deviceDetail.getDeviceType();
    }

    @Override
    public String getValidateCode() {
        return deviceDetail.getValidateCode();
    }

    @Override
    public String getRemarkName() {
        return remarkName;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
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
        BasePopupView popupView = loadingPopup;
        if (popupView != null) {
            popupView.smartDismiss();
        }
    }

    @Override
    public void onSucGetMyDeviceDetail(DeviceDetailEntity entity) {
        deviceDetail = entity;
        // The message is built at load time with the masked phone. The unbind popup shows the text
        // from the latest load, and before any load it has none.
        unbindMessage = "将关联账号" + IdCardUtils.maskPhone(deviceDetail.getPhone()) + "解除关联，同时将删除产生的所有数据";
        ImageLoader.loadRoundedImage(EquipmentDetailActivity.this, binding.imageView, entity.getIcon());
        binding.dateText.setText(entity.getDeviceName());// 设备名称
        binding.categoryText.setText(entity.getDeviceSerial());// 设备编码
        binding.ratingText.setText(entity.getHomeName());// 所属家庭
        binding.tagText.setText(String.valueOf(entity.getPersonCount()));// 关联账号
        binding.commentText.setText(entity.getRemarkName());// 备注
        binding.summaryText.setText(entity.getDeviceBrand());// 设备品牌
        binding.countText.setText(entity.getDeviceType());// 设备类型
        binding.titleText.setText(entity.getLatestVersion());// 软件版本
        binding.authorText.setText(entity.getServiceTelephone());// 联系客服
        binding.priceText.setText(entity.getValidateCode());// 验证码
        // likeText is blanked on every load rather than filled from the entity.
        binding.likeText.setText("");
    }

    @Override
    public void onSucDeviceCallOff() {
        // Posts a code 21 message without a tag, then closes this screen, since the device is no
        // longer bound.
        EventBus.getDefault().post(new TaggedValue(21)); // 通知设备列表
        SystemToast.show("解除绑定成功");
        finish();
    }

    @Override
    public void onSucEditDeviceRemarkName() {
        SystemToast.show("修改备注成功");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue message) {
        if (message.getCode() == 25) { //修改设备名称
            // The tag is stored even when empty, and an empty value still blocks save through the
            // isEmpty check. Only a non-empty name replaces the remark label.
            remarkName = (String) message.getTag();
            if (!StringUtils.isEmpty(remarkName)){
                binding.commentText.setText(remarkName);
            }
        }else if (message.getCode() == 20) { // 刷新数据
            // A reload rewrites all labels, including the remark label, from the server data,
            // while remarkName keeps any unsaved edit.
            presenter.getMyDeviceDetail();
        }
    }

    // 解除绑定
    private void onUnbindClick(View view) {
        XPopup.Builder btpBuilder = new XPopup.Builder(this);
        btpBuilder.dismissOnTouchOutside(true);
        btpBuilder.dismissOnBackPressed(true);
        btpBuilder.enableDrag(true);
        btpBuilder.moveUpToKeyboard(false);
        btpBuilder.isDestroyOnDismiss(true);
        BasePopupView popupView = new MyBotPopup(this, unbindMessage,"确定解除", R.color.color_confirm, "取消", new MyBotPopup.OnSelectListener() {
            @Override
            public void onSelect(String key) {
                // The confirm key is not checked. Unbinding is requested only once a detail has
                // been loaded and a presenter exists.
                if (deviceDetail != null && deviceDetail != null){
                    if (presenter != null){
                        presenter.deviceCallOff();
                    }
                }
            }
        });
        btpBuilder.asCustom(popupView).show();
    }

    /** 电话拨打 */
    private void callPhone(String key){
        // This runs only after the user confirms in TellPhonePopup. The number is read again from
        // authorText, which the detail load filled from the service telephone.
        PermissionX
                .init(this)
                .permissions(Manifest.permission.CALL_PHONE)
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean isAllGranted, List<String> successPermission, List<String> failPermission) {
                        if (isAllGranted) {
                            if (StringUtils.isEmpty(binding.authorText.getText().toString().trim())){
                                SystemToast.show("电话号码为空");
                            }else {
                                SystemUtils.callPhone(EquipmentDetailActivity.this, binding.authorText.getText().toString().trim());
                            }
                        } else {
                            // If any permission is refused, only this toast appears and no call is
                            // made.
                            SystemToast.show("如果您拒绝我们将无法为您提供相应的服务");
                        }
                    }
                });
    }

    // 监听返回键
    private void onBackClick(View view) {
        finish();
    }

    // 监听保存
    private void onRemarkClick(View view) {
        // Nothing is sent until a rename has delivered a non-empty remarkName through code 25.
        if (StringUtils.isEmpty(remarkName)){
            SystemToast.show("请先修改备注");
        }else {
            presenter.editDeviceRemarkName();
        }
    }

    // 监听设备所属
    private void onEquipmentBelongsClick(View view) {
        Intent intent = new Intent(activity, EquipmentBelongsActivity.class);
        intent.putExtra("id", deviceCode);
        startActivity(intent);
    }

    // 监听绑定账号
    private void onBindAccountClick(View view) {
        // The home code falls back to an empty string when no detail is loaded yet, so
        // BindingAccountActivity always gets the extra.
        String homeCode = "";
        if (deviceDetail != null && deviceDetail != null){
            homeCode = deviceDetail.getHomeCode();
        }
        Intent intent = new Intent(activity, BindingAccountActivity.class);
        intent.putExtra("EXTRA_HOME_CODE", homeCode);
        startActivity(intent);

    }

    // 监听重命名
    private void onRenameClick(View view) {
        Intent intent = new Intent(activity, SharedComponentsActivity.class);
        // The new name from this screen returns here as an EventBus code 25 message rather than as
        // an activity result.
        intent.putExtra("str", "修改设备名称");
        startActivity(intent);
    }

    // 监听联系客服
    private void onPhoneClick(View view) {
        // The popup opens only when the support number label is non-empty after trimming.
        if (StringUtils.isEmpty(binding.authorText.getText().toString().trim())){
            SystemToast.show("电话号码为空");
        }else {
            XPopup.Builder btpBuilder = new XPopup.Builder(this);
            btpBuilder.dismissOnTouchOutside(true);
            btpBuilder.dismissOnBackPressed(true);
            btpBuilder.enableDrag(true);
            btpBuilder.moveUpToKeyboard(false);
            btpBuilder.isDestroyOnDismiss(true);
            BasePopupView popupView = new TellPhonePopup(this, binding.authorText.getText().toString().trim(), "取消", data -> {
                callPhone(data);
            });
            btpBuilder.asCustom(popupView).show();
        }
    }

    // 监听信息反馈
    private void onFeedbackClick(View view) {
        Intent intent = new Intent(activity, DeviceFeedbackActivity.class);
        intent.putExtra("EXTRA_DEVICE_CODE", deviceCode);
        startActivity(intent);
    }

    // 监听进入设备
    private void onControlClick(View view) {
        // With tag "1" this screen just closes. Otherwise the control panel opens with tag "2",
        // but only after a detail has been loaded.
        if ("1".equals(sourceTag)) {
            finish();
        } else {
            if (deviceDetail == null || deviceDetail == null) return;
            Intent intent = new Intent(this,DeviceControlPanelActivity.class);
            intent.putExtra("deviceCode", deviceDetail.getDeviceCode());
            intent.putExtra("tag", "2");
            startActivity(intent);
        }
    }

}
