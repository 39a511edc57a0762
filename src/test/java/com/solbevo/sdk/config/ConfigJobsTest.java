/*
 * Drives the configuration activity from start to finish under Robolectric. It finds the activity
 * among the package's launcher entries and unlocks it with UrlConfig.DEFAULT_PASSWORD after a
 * wrong attempt. It then fills the custom URL field from a scan result that passes through two
 * activities, and saves it. A fresh UrlConfig followed by MyApplication.initUrlConfig plays the
 * part of a relaunch. The test then checks that ApiClient.baseUrl and the login screen follow the
 * saved value.
 */
package com.solbevo.sdk.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.R;
import com.melsafen.yl.activity.PhoneCodeLoginActivity;
import com.melsafen.yl.activity.WelcomeActivity;
import com.melsafen.yl.application.MyApplication;
import com.solbevo.sdk.activity.ScanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.config.UrlConfig;
import app.network.ApiClient;
import d.i.b.k.util.SpUtils;

/** J78: the URL setting screen behind its password; the saved URL is the one the app calls after a restart. */
@RunWith(RobolectricTestRunner.class)
public class ConfigJobsTest {
    @Test
    public void passwordGateThenCustomUrlIsCalledAfterRestart() {
        AppSession.start();
        // backend is read after AppSession.start() and before the custom URL is overwritten. It
        // later serves as the scanned text and as the base URL expected after the relaunch.
        String backend = ApiClient.baseUrl;
        // A different custom URL is saved first, so the unlocked screen has a known value to show
        // and the value saved later is surely a change.
        UrlConfig.getInstance().setCustomUrl("http://localhost:9/old/");
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.melsafen.yl");
        // get() throws if no launcher entry names ConfigActivity, so the manifest must list it
        // under MAIN and LAUNCHER.
        ResolveInfo entry = pm.queryIntentActivities(launcher, 0).stream()
                .filter(r -> ConfigActivity.class.getName().equals(r.activityInfo.name)).findFirst().get();
        assertEquals("环境配置", entry.loadLabel(pm).toString());
        // The package's default launch intent still opens WelcomeActivity, so the settings entry
        // is an extra icon and not the app's start screen.
        assertEquals(WelcomeActivity.class.getName(), pm.getLaunchIntentForPackage("com.melsafen.yl").getComponent().getClassName());
        // setClassName changes launcher itself, and that changed intent is what starts the screen.
        ConfigActivity screen = Robolectric.buildActivity(ConfigActivity.class, launcher.setClassName("com.melsafen.yl", entry.activityInfo.name)).setup().get();
        EditText password = screen.findViewById(R.id.et_config_pwd);
        // A wrong password must show the wrong-password toast and leave the main panel GONE.
        password.setText("admin123");
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.cl_config_main).getVisibility());
        password.setText(UrlConfig.DEFAULT_PASSWORD);
        screen.findViewById(R.id.btn_confirm).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.cl_config_main).getVisibility());
        assertEquals("http://localhost:9/old/", ((TextView) screen.findViewById(R.id.tv_config_url)).getText().toString());

        screen.findViewById(R.id.rbtn_custom).performClick();
        EditText url = screen.findViewById(R.id.et_config_custom_url);
        assertTrue(url.isEnabled());
        screen.findViewById(R.id.btn_setting).performClick();
        assertEquals("请输入自定义URL", ShadowToast.getTextOfLatestToast());
        // Camera permission is granted before the scan click. The test reads the resulting
        // ScanActivity intent from the config screen's shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        screen.findViewById(R.id.btn_scan).performClick();
        Intent scan = shadowOf(screen).getNextStartedActivity();
        ScanActivity scanner = Robolectric.buildActivity(ScanActivity.class, scan).setup().get();
        // ScanActivity starts a scanner of its own. The test answers that inner request with an
        // HmsScan holding backend, then hands ScanActivity's result intent back to the config
        // screen under the original scan intent.
        shadowOf(scanner).receiveResult(shadowOf(scanner).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(ScanUtil.RESULT, new HmsScan(backend)));
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, shadowOf(scanner).getResultIntent());
        assertEquals(backend, url.getText().toString());
        screen.findViewById(R.id.btn_setting).performClick();
        assertEquals("设置成功,关闭应用再重新进入", ShadowToast.getTextOfLatestToast());

        // Replacing the holder's instance drops any URL kept in memory, so initUrlConfig has to
        // rebuild ApiClient.baseUrl from what was saved.
        UrlConfig.SingletonHolder.INSTANCE = new UrlConfig();
        MyApplication.getInstance().initUrlConfig();
        assertEquals(backend, ApiClient.baseUrl);
        // publicKey is emptied first. The test then waits until it is non-empty again after the
        // login screen opens, and takes that as the sign of an answered call.
        SpUtils.getDefault().putString2("publicKey", "");
        Robolectric.buildActivity(PhoneCodeLoginActivity.class).setup();
        assertTrue(AppSession.waitFor(() -> !SpUtils.getDefault().getString("publicKey").isEmpty()));
    }
}
