package com.melsafen.yl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.melsafen.yl.activity.PhoneCodeLoginActivity;
import com.melsafen.yl.application.MyApplication;

import org.robolectric.Robolectric;

import java.util.function.BooleanSupplier;

import com.tencent.imsdk.v2.ChatStore;

import app.config.UrlConfig;
import backend.BackendServer;
import d.i.b.k.util.SpUtils;

/**
 * For the job tests: the backend stand-in and the app's URL setting pointed at it, and a session
 * made through the app's own SMS-code login screen.
 */
public final class AppSession {
    private AppSession() {
    }

    /**
     * A fresh backend stand-in (seed state) and the app pointed at it, as a restart would read it;
     * the consent given and the SDKs set up, as the welcome screen does on each start.
     */
    public static void start() {
        SpUtils.instances.clear();
        freshEventBus();
        ChatStore.getInstance().logout();
        BackendServer.stop();
        UrlConfig.getInstance().setCustomUrl("http://127.0.0.1:" + BackendServer.start(0) + "/");
        MyApplication.getInstance().initUrlConfig();
        SpUtils.getDefault().putBoolean2("privacy_policy", true);
        MyApplication.getInstance().initSdks();
    }

    /** Screens that earlier tests left registered would otherwise answer this test's events. */
    private static void freshEventBus() {
        try {
            java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the main looper and the network threads run until the condition holds (10 s at most). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Lets the app run for a while, for answers that change nothing a test can wait on. */
    public static void pump(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Logs in on the SMS-code screen as the user does: phone, agreement, code, login. */
    public static void login(String phone) {
        PhoneCodeLoginActivity screen = Robolectric.buildActivity(PhoneCodeLoginActivity.class).setup().get();
        waitFor(() -> !SpUtils.getDefault().getStringOr("publicKey", "").isEmpty());
        screen.binding.inputTwo.setText(phone);
        screen.binding.checkBox.setChecked(true);
        screen.binding.textB.performClick();
        waitFor(() -> BackendServer.smsCode(phone) != null);
        screen.binding.inputOne.setText(BackendServer.smsCode(phone));
        screen.binding.textA.performClick();
        if (!waitFor(() -> SpUtils.getDefault().getBooleanOr("login_ok", false))) {
            throw new AssertionError("login failed for " + phone);
        }
    }
}
