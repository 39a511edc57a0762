/*
 * Splash screen that fades in a splash view for three seconds, then either continues straight on
 * or asks the user to accept a user agreement and privacy policy. Acceptance is kept in shared
 * preferences under "privacy_policy", so once it has been stored the dialog is skipped. enterApp
 * initialises the SDKs and picks the main screen or the login screen from the saved "login_ok"
 * flag.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityWelcomeBinding;
import com.melsafen.yl.R;
import d.i.b.k.util.SpUtils;

import com.melsafen.yl.MainActivity;
import com.melsafen.yl.application.MyApplication;
import com.melsafen.yl.contract.WelcomeContract;
import com.melsafen.yl.view.dialog.CommonDialog;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class WelcomeActivity extends BaseMvpActivity<WelcomeContract.WelcomePresenter> implements WelcomeContract.IMainView {
    public ActivityWelcomeBinding binding;

    /**
     * Built in initData but shown only from the timer's onComplete when consent has not been
     * stored.
     */
    public CommonDialog dialog;

    /**
     * Kept from onSubscribe so onDestroy can cancel the pending timer; without this, leaving early
     * would still let onComplete show the dialog or start another activity.
     */
    private Disposable timerDisposable;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    public View createContentView() {
        // 获取布局的 View 对象
        binding = ActivityWelcomeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        dialog = new CommonDialog(WelcomeActivity.this, R.style.CommonDialogStyle,
                new CommonDialog.onDialogClickListener() {
                    @Override
                    public void onclickIntBack(int id) {
                        // An id of 0 is the reject answer and ends the whole process; any other id
                        // counts as agreement and continues through enterApp.
                        if (id == 0) {
                            System.exit(0);
                        } else {
                            enterApp();
                        }
                    }
                },
                "用户协议与隐私政策", true, ""
                , true, "同意", "拒绝",
                0);
        // Neither the back key nor a tap outside dismisses it, so the user must pick one of the
        // two buttons.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // The timer emits once after 3 seconds off the main thread; observeOn moves onComplete to
        // the main thread, where showing the dialog and starting activities must happen.
        Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                timerDisposable = d;
                // Alpha runs from 0.1 to 1.0 over 3000 ms, matching the 3-second timer, so the
                // fade ends just as the next step begins.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
                alphaAnimation.setDuration(3000);
                binding.splashView.startAnimation(alphaAnimation);
            }

            @Override
            public void onNext(Long aLong) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                // Once enterApp has stored true under this key, later launches skip the dialog and
                // go straight to enterApp.
                if (SpUtils.getDefault().getBoolean("privacy_policy")) {
                    enterApp();
                } else {
                    dialog.show();
                }
            }
        });

    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public void onDestroy() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public WelcomeContract.WelcomePresenter createPresenter() {
        return new WelcomeContract.WelcomePresenter();
    }

    public final void enterApp() {
        // Consent is recorded before the SDKs are initialised, so every path into the app stores
        // it and initSdks only runs after agreement.
        SpUtils.getDefault().putBoolean2("privacy_policy", true);
        MyApplication.getInstance().initSdks();
        // With a default of false, a missing login flag sends the user to LoginActivity; both
        // branches finish the splash so Back does not return to it.
        if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
            startActivity(new Intent(WelcomeActivity.this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
            finish();
        }
    }
}
