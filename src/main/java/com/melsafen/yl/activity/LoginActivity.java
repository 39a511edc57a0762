/*
 * Runs a one-tap phone-number login screen on the JVerification SDK, with PhoneCodeLoginActivity
 * as the fallback. On start it registers with EventBus, shows a loading popup and, if the SDK says
 * verification is possible, sets up the SDK's authorization page and asks it for a login token. A
 * returned token is stored, with a hashed user name, in fields exposed through getUserName and
 * getPassword before presenter.getLogin runs. loginSuccess then resumes JPush, posts a code-4
 * TaggedValue and finishes. That event, which this activity also receives, opens MainActivity and
 * closes the authorization page.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.RequestCallback;
import cn.jiguang.verifysdk.api.VerifyListener;
import cn.jpush.android.api.JPushInterface;

import com.melsafen.yl.MainActivity;
import com.melsafen.yl.R;
import com.melsafen.yl.contract.LoginContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityLoginBinding;
import app.network.ApiClient;
import app.util2.DensityUtils;
import app.util2.TaggedValue;
import d.i.b.k.util.SpUtils;
import app.util2.LogUtils;
import d.i.b.k.util.CryptoUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseMvpActivity<LoginContract.LoginPresenter> implements LoginContract.IMainView{

    public ActivityLoginBinding binding;
    /**
     * userName and password stay null until startLogin fills them from the SDK's token.
     */
    public String userName;
    public String password;
    public  LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    //请求动画
    public LoadingPopupView loadingPopup;

    @Override
    public View createContentView() {
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so the check makes a repeated
        // initData harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        presenter.trace();

        // The popup shows at once. tryOneClickLogin calls showLoading again, which reuses the same
        // instance through the else branch.
        showLoading();
        tryOneClickLogin();
    }
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // A new provider is made on every call, and the field keeps only the latest one.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }
    /**
     * 登录完成
     */
    @Override
    public void loginSuccess() {
        JPushInterface.resumePush(this);
        // The alias is only set when the stored login_ok flag is true, using the stored ucode
        // value.
        if (SpUtils.getDefault().getBoolean("login_ok")) {
            JPushInterface.setAlias(this, 0, SpUtils.getDefault().getString("ucode"));
        }
        //重启首页
        EventBus.getDefault().post(new TaggedValue(4, ""));
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register in initData, so EventBus stops holding and
        // calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Delivered on the main thread, so startActivity and the SDK dismiss call run there. Events
     * with any code other than 4 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue message) {
        if (message.getCode() == 4) {
            startActivity(new Intent(this, MainActivity.class));
            JVerificationInterface.dismissLoginAuthActivity();
        }
    }

    @Override
    public void intentActivity() {

    }
    @Override
    public void loadingShow(boolean show) {

    }

    @Override
    public void showLoading() {
        // The popup is built once, can't be dismissed by an outside touch, and is reused on later
        // calls with its title reset.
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
        if (loadingPopup != null) {
            // Nothing happens if showLoading never ran.
            loadingPopup.smartDismiss();
        }
    }

    @Override
    public String getUserName() {
        return this.userName;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    @Override
    public String getVerification() {
        // Always null; this screen gathers no verification value.
        return null;
    }

    private void onPhoneLoginClick(View view) {
        // This opens the code-login screen without finishing this activity or closing the
        // authorization page.
        Intent intent = new Intent();
        intent.setClass(this, PhoneCodeLoginActivity.class);
        startActivity(intent);
    }

    private void onDismissAuthClick(View view) {
        // 完成并退出授权页面
        JVerificationInterface.dismissLoginAuthActivity(true, new RequestCallback<String>() {
            @Override
            public void onResult(int code, String content) {
                // onBackPressed runs once the SDK reports back, whatever result code it gives.
                onBackPressed();
            }
        });
    }

    @Override
    public LoginContract.LoginPresenter createPresenter() {
        return new LoginContract.LoginPresenter();
    }

    /**
     * 配置授权页面
     *
     */
    public final JVerifyUIConfig buildAuthUiConfig() {
        JVerifyUIConfig.Builder configBuilder = new JVerifyUIConfig.Builder();
        configBuilder.setSloganTextColor(0xffd0d0d9);//slogan文字颜色
        configBuilder.setLogBtnHeight(0);
        configBuilder.setLogoWidth(0);//logo宽度
        configBuilder.setLogoImgPath("");
        configBuilder.setLogoOffsetY(103);//logo相对于导航栏下部的偏移
        configBuilder.setNavText("返回");
        configBuilder.setNumFieldOffsetY(190);
        configBuilder.setPrivacyState(false);//隐私条款默认是否选中
        // With the privacy box unchecked by default, this toast is the hint the SDK may show when
        // login is tapped before agreeing.
        configBuilder.enableHintToast(true, Toast.makeText(LoginActivity.this, "请阅读并同意用户协议与隐私政策", Toast.LENGTH_SHORT));
        configBuilder.setPrivacyCheckboxSize(18);
        configBuilder.setNavTransparent(true);
        configBuilder.setNavReturnImgPath("btn_back");//导航栏返回键图标
        configBuilder.setNumberColor(0xff333333);//号码字体颜色
        configBuilder.setNumberTextBold(true);//号码字体加粗
        configBuilder.setLogBtnImgPath("btn_2e81fa_8");
        configBuilder.setLogBtnTextColor(Color.WHITE);
        configBuilder.setLogBtnText("本机号码一键注册登录");
        configBuilder.setLogBtnOffsetY(255);
        configBuilder.setLogBtnWidth(300);
        configBuilder.setLogBtnHeight(50);

        // The four fragments go around the two agreements set below, giving
        // 同意《用户协议》《隐私政策》并授权获取本机号码.
        configBuilder.setPrivacyText("同意《", "》《", "》《", "》并授权获取本机号码");
        configBuilder.setAppPrivacyOne("用户协议", ApiClient.userAgreementUrl);
        configBuilder.setAppPrivacyTwo("隐私政策", ApiClient.privacyPolicyUrl);
        configBuilder.setAppPrivacyColor(0xff484848,0xff2e81fa);
        configBuilder.setCheckedImgPath("sdk_check_image");
        configBuilder.setUncheckedImgPath("sdk_uncheck_image");
        configBuilder.setPrivacyCheckboxHidden(false);
        configBuilder.setPrivacyTextCenterGravity(true);
        configBuilder.setPrivacyTextSize(13);
        configBuilder.setPrivacyNavColor(Color.WHITE);
        ImageView backImg = new ImageView(this);
        backImg.setImageResource(R.mipmap.ic_back);
        RelativeLayout.LayoutParams navBackLayoutParamsS = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 18dp left margin and vertical centering place the back icon in the privacy page's
        // navigation bar.
        navBackLayoutParamsS.setMargins(DensityUtils.dpToPx(18.0F), 0, 0, 0);
        navBackLayoutParamsS.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backImg.setLayoutParams(navBackLayoutParamsS);
        configBuilder.setPrivacyNavReturnBtn(backImg);
        configBuilder.setNavColor(0xff2e81fa);
        configBuilder.setNumberSize(28);
        configBuilder.setPrivacyNavTitleTextColor(0xff333333);
        configBuilder.setPrivacyStatusBarColorWithNav(true);
        configBuilder.setPrivacyStatusBarDarkMode(true);
        configBuilder.setPrivacyStatusBarTransparent(false);
        configBuilder.setPrivacyStatusBarHidden(false);
        configBuilder.setStatusBarDarkMode(true);
        configBuilder.setStatusBarColorWithNav(true);

        // The custom layout is inflated with the application context and no parent, and its size
        // comes only from the params set below.
        View customBottomView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.jverify_button_privacy, null, false);
        customBottomView.findViewById(R.id.layout_jverify_layout_btn_Login_phone).setOnClickListener(this::onPhoneLoginClick);
        customBottomView.findViewById(R.id.layout_jverify_layout_btn_logo_txt).setOnClickListener(v -> {});
        customBottomView.findViewById(R.id.layout_jverify_layout_btn_nouse_txt).setOnClickListener(v -> {});
        RelativeLayout.LayoutParams layoutParamsthree = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParamsthree.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParamsthree.setMargins(0, 0, 0, 0);
        customBottomView.setLayoutParams(layoutParamsthree);
        configBuilder.addCustomView(customBottomView, false,null);

        // 添加额外的导航栏描述
        View navigatorView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.jverify_layout_center, null, false);
        // The top back button closes the authorization page through onDismissAuthClick rather than
        // the SDK's own return key.
        navigatorView.findViewById(R.id.jverify_btn_top_back).setOnClickListener(this::onDismissAuthClick);
        configBuilder.addNavControlView(navigatorView, null);


        return configBuilder.build();
    }
    public final void openPhoneLoginAndFinish() {
        // Used when one-tap verification isn't available: this screen is finished so that back
        // does not return to an empty login page.
        Intent intent = new Intent(this, PhoneCodeLoginActivity.class);
        startActivity(intent);
        finish();
    }
    public final void startLogin(int code, String content) {
        password = content;
        // The hash input is the token followed by the decimal digits of the current millisecond
        // time. For token T at time M it is md5 of the string "T" + "M", so each attempt yields a
        // different name.
        userName = CryptoUtils.md5HexString(content+System.currentTimeMillis());
        presenter.getLogin();
    }

    public final void fallbackToPhoneCode(int code, String token) {
        // Unlike openPhoneLoginAndFinish, this keeps the activity alive. It hides the popup, opens
        // code login and closes the authorization page.
        hideLoading();
        Intent intent = new Intent(this, PhoneCodeLoginActivity.class);
        startActivity(intent);
        JVerificationInterface.dismissLoginAuthActivity();
    }

    // 用户取消授权时是否关闭本页
    public boolean finishable = true;
    public final void tryOneClickLogin() {
        if (!JVerificationInterface.checkVerifyEnable(this)) {
            openPhoneLoginAndFinish();
            return;
        }
        // The pre-login cache is cleared first, so each attempt begins without cached pre-login
        // data.
        JVerificationInterface.clearPreLoginCache();
        showLoading();
        requestLoginAuth();
    }

    public final void requestLoginAuth() {
        // The UI config must be set before loginAuth so the authorization page opens with this
        // styling and these custom views.
        JVerificationInterface.setCustomUIWithConfig(buildAuthUiConfig());
        JVerificationInterface.loginAuth(this, true, new VerifyListener() {
            @Override
            public void onResult(int code, String content, String operator) {
                LogUtils.logError("一键登录", "loginAuth ----》 : code=" + code + ",operator=" + operator);
                // The activity and popup calls are moved onto the main thread, whatever thread the
                // SDK calls back on.
                runOnUiThread(() -> {
                    // 6000 passes the content to startLogin, 6002 may finish this screen, and any
                    // other code falls back to phone-code login.
                    if (code == 6000) {
                        startLogin(code, content);
                    } else if (code == 6002) {
                        if (finishable) {
                            finish();
                        }
                    } else {
                        fallbackToPhoneCode(code, content);
                    }
                });
            }
        }, new AuthPageEventListener() {
            @Override
            public void onEvent(int code, String msg) {
                // Page events are only logged and don't affect the login flow.
                Log.e("Constraints","[onEvent]. [" + code + "]message=" + msg);
            }
        });
    }

}
