/*
 * Logs a user in with a phone number and an SMS code. On start the presenter is told to trace. Two
 * buttons call into the presenter, and both require the agreement checkbox. One sends the code
 * and, on success, starts a 60-second countdown that locks that button. The other starts the login
 * once the phone and code fields pass their checks. getPhone and getPassword expose the two fields
 * through the contract. On login success the activity sets up push, broadcasts an event and
 * replaces itself with the main screen.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.network.ApiClient;
import app.mvp.BaseMvpActivity;
import app.util2.TaggedValue;
import app.ui.binding.ActivityPhoneCodeLoginBinding;

import cn.jpush.android.api.JPushInterface;

import com.melsafen.demo.mvplibrary.BaseApplication;
import com.melsafen.yl.bean.LoginBean;
import com.melsafen.yl.contract.PhoneCodeLoginContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import d.i.b.k.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

public class PhoneCodeLoginActivity extends BaseMvpActivity<PhoneCodeLoginContract.PhoneCodeLoginPresenter>
        implements PhoneCodeLoginContract.IMainView
{
    public LoadingPopupView loadingPopup;
    public ActivityPhoneCodeLoginBinding binding;


    @Override
    public View createContentView()
    {
        binding = ActivityPhoneCodeLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        binding.header.titleText.setText("");
        presenter.trace();

        initListener();
    }
    public void initListener()
    {
        // Back on this screen exits the whole app through the application object instead of
        // returning to a previous screen.
        binding.header.backButton.setOnClickListener(v -> onLogoutClick(v));
        binding.textB.setOnClickListener(v -> onSendCodeClick(v));
        binding.imageView.setOnClickListener(v -> onClearPhoneClick(v));
        binding.inputTwo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                // The clear button is visible only while the phone field has text, so typing the
                // first digit reveals it and emptying the field hides it again.
                binding.imageView.setVisibility(TextUtils.isEmpty(binding.inputTwo.getText()) ? View.GONE : View.VISIBLE);
            }
            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        binding.textD.setOnClickListener(v -> onUserAgreementClick(v));
        binding.textC.setOnClickListener(v -> onPrivacyPolicyClick(v));
        binding.textA.setOnClickListener(v -> onLoginClick(v));
    }
    /**
     * 退出
     */
    private void onLogoutClick(View view)
    {
        BaseApplication.getInstance().exitApp();
        finish();
    }
    /**
     * 开始倒计时时间
     */
    private static final long COUNT_DOWN_MILLIS = 60 * 1000L;
    /**
     * 倒计时
     */
    public CountDownTimer countDownTimer;
    private void onSendCodeClick(View view)
    {
        if (binding.checkBox.isChecked()) {
            //获取手机验证码
            if (!TextUtils.isEmpty(binding.inputTwo.getText()) && app.util2.PhoneUtils.isPhoneNumber(binding.inputTwo.getText().toString())) {
                // The code is sent only when the field holds text that PhoneUtils accepts as a
                // phone number; the same toast covers both an empty field and an invalid number.
                presenter.sendMsgCode();
            }
            else {
                app.util.SystemToast.show("请输入手机号");
            }
        }
        else {
            app.util.SystemToast.show("请阅读并同意用户协议、隐私政策");
        }
    }
    private void onClearPhoneClick(View view)
    {
        // Setting empty text fires the watcher above, which then hides this clear button.
        binding.inputTwo.setText("");
    }
    /**
     * 发送验证码成功
     */
    @Override
    public void onSucMyAccountRelationDetail()
    {
        //开始倒计时
        startCountDown();
    }
    /**
     * 开始倒计时
     */
    public final void startCountDown()
    {
        // The button is disabled first so it cannot be tapped again while a code is on its way;
        // onFinish is the only place that enables it again.
        binding.textB.setClickable(false);
        binding.textB.setEnabled(false);
        // Cancelling the previous timer keeps two timers from writing to the same button text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(COUNT_DOWN_MILLIS, 1000) {
            @Override
            public void onTick(long millisUntilFinished)
            {
                // Integer division drops the fraction, so 42500 ms left shows "42s".
                binding.textB.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish()
            {
                binding.textB.setText("重新发送");
                binding.textB.setClickable(true);
                binding.textB.setEnabled(true);
            }
        }.start();
    }
    /**
     * 取消倒计时
     */
    public final void cancelCountDown()
    {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stopping the timer here keeps onTick and onFinish from touching the binding after the
        // screen is gone.
        cancelCountDown();
    }
    /**
     * 用户协议
     */
    private void onUserAgreementClick(View view)
    {
        Intent intent = new Intent(this, WebViewActivity.class);
        // The URL comes from ApiClient and is passed, together with a title, to the shared
        // WebViewActivity.
        intent.putExtra("EXTRA_URL", ApiClient.userAgreementUrl);
        intent.putExtra("EXTRA_TITLE", "用户协议");
        startActivity(intent);
    }
    /**
     * 隐私政策
     */
    private void onPrivacyPolicyClick(View view)
    {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("EXTRA_URL", ApiClient.privacyPolicyUrl);
        intent.putExtra("EXTRA_TITLE", "隐私政策");
        startActivity(intent);
    }
    private void onLoginClick(View view)
    {
        if (binding.checkBox.isChecked())
        {
            //登录
            if (!TextUtils.isEmpty(binding.inputTwo.getText()) && app.util2.PhoneUtils.isPhoneNumber(binding.inputTwo.getText().toString()) && !TextUtils.isEmpty(binding.inputOne.getText())) {
                // Login needs a valid phone number and a non-empty code in inputOne. If either
                // check fails nothing happens and no message is shown, unlike the send-code
                // button.
                presenter.getLogin();
            }
        }
        else {
            app.util.SystemToast.show("请阅读并同意用户协议和隐私政策");
        }
    }
    //登录成功
    @Override
    public void loginSuccess(LoginBean bean)
    {
        // Push is resumed on every login, but the alias is set only when the stored "login_ok"
        // flag is true, using the stored "ucode" value and sequence 0.
        JPushInterface.resumePush(PhoneCodeLoginActivity.this);

        if (SpUtils.getDefault().getBoolean("login_ok")) {
            JPushInterface.setAlias(PhoneCodeLoginActivity.this, 0, SpUtils.getDefault().getString("ucode"));
        }

        // Subscribers receive a TaggedValue with code 4 and an empty tag.
        EventBus.getDefault().post(new TaggedValue(4, ""));

        Intent intent = new Intent(this, com.melsafen.yl.MainActivity.class);
        startActivity(intent);

        // Finishing after starting MainActivity removes the login screen from the back stack.
        finish();
    }

    @Override
    public String getPhone()
    {
        // The text is read at call time, so each caller gets whatever is in the field at that
        // moment.
        return binding.inputTwo.getText().toString();
    }
    @Override
    public String getPassword()
    {
        // Returns the code field inputOne, the same field the login check requires to be
        // non-empty.
        return binding.inputOne.getText().toString();
    }


    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider()
    {
        // A fresh provider is created on every call and stored in lifecycleProvider.
        return this.lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public PhoneCodeLoginContract.PhoneCodeLoginPresenter createPresenter()
    {
        return new PhoneCodeLoginContract.PhoneCodeLoginPresenter();
    }

    @Override
    public void showLoading()
    {
        if (loadingPopup == null)
        {
            // The popup is built once. Later calls retitle and reshow the same popup, and taps
            // outside it do not close it.
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中").show();
        }
        else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading()
    {
        if (loadingPopup != null) {loadingPopup.smartDismiss();}
    }

}
