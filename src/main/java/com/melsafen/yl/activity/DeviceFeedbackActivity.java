/*
 * Collects a phone number and a question or suggestion about one device, then submits them through
 * the presenter. The device code comes from the launching Intent in initData. The submit button
 * checks both fields locally and only then calls presenter.deviceFeedback(), which takes no
 * arguments; the values are exposed through getDeviceCode, getPhone and getQuestion. One loading
 * popup is created lazily and reused by showLoading and hideLoading, and deviceFeedbackSuccess
 * shows a toast and closes the screen.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.contract.DeviceFeedbackContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ActivityDeviceFeedbackBinding;
import app.util2.PhoneUtils;

/**
 * @Description 设备意见反馈
 */
public class DeviceFeedbackActivity extends BaseMvpActivity<DeviceFeedbackContract.DeviceFeedbackPresenter> implements DeviceFeedbackContract.IMainView {

    public ActivityDeviceFeedbackBinding binding;
    public LoadingPopupView loadingPopup;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Null when the Intent carries no EXTRA_DEVICE_CODE extra, and returned unchanged by
     * getDeviceCode.
     */
    public String deviceCode;

    @Override
    public View createContentView() {
        binding = ActivityDeviceFeedbackBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Reads binding, so createContentView must already have run.
        binding.includeTitle.titleText.setText("设备意见反馈");
        deviceCode = getIntent().getStringExtra("EXTRA_DEVICE_CODE");
        initListener();
    }


    @Override
    public DeviceFeedbackContract.DeviceFeedbackPresenter createPresenter() {
        return new DeviceFeedbackContract.DeviceFeedbackPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // The popup is built once, with outside taps disabled so the user cannot dismiss it while
        // a request runs. Later calls reset its title and show the same instance again.
        if (this.loadingPopup == null) {
            final XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            this.loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            this.loadingPopup.setTitle("加载中");
            this.loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingPopup != null){
            this.loadingPopup.smartDismiss();
        }
    }

    public final void initListener(){
        binding.includeTitle.backButton.setOnClickListener(this::onBackClick);
        binding.submitButton.setOnClickListener(this::onSubmitClick);
    }

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public String getPhone() {
        // Returns the raw field text. It holds a validated number only once onSubmitClick has
        // passed its checks.
        return binding.phoneInput.getText().toString();
    }

    @Override
    public String getQuestion() {
        return binding.questionInput.getText().toString();
    }

    @Override
    public void deviceFeedbackSuccess() {
        SystemToast.show("提交成功");
        finish();
    }

    private void onBackClick(View v){
        finish();
    }

    private void onSubmitClick(View v){
        // TextUtils.isEmpty short-circuits the check, so PhoneUtils.isValidPhone is reached only
        // with non-empty text.
        if (TextUtils.isEmpty(binding.phoneInput.getText()) || !PhoneUtils.isValidPhone(binding.phoneInput.getText().toString())){
            SystemToast.show("请输入正确的手机号");
            return;
        }
        // Length counts UTF-16 chars and both bounds are inclusive: 4 characters are rejected, 5
        // and 500 pass, and 501 are rejected.
        if (binding.questionInput.getText().toString().length() < 5 || binding.questionInput.getText().toString().length() > 500) {
            SystemToast.show("问题及建议字数为5-500");
            return;
        }
        // Reached only after both checks pass; the success path then ends in
        // deviceFeedbackSuccess.
        presenter.deviceFeedback();
    }


}
