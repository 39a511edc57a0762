/*
 * Robolectric tests that drive the sign-in screens, the settings screen and the main screen
 * against a local BackendServer. Results are checked through SpUtils keys, the server's session
 * counts, toasts and the application's queue of started intents. setUp starts AppSession and
 * empties that queue, so each next() call returns an intent started by the test's own steps.
 * Background work is awaited with AppSession.waitFor on a condition, or advanced with
 * AppSession.pump for a fixed number of milliseconds. The logout, cancel-account and
 * replaced-session tests share the helpers assertLoggedOut and confirm, and assertPage checks a
 * web page's intent, its title and its HTTP answer.
 */
package com.melsafen.yl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.melsafen.demo.mvplibrary.BaseApplication;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.MainActivity;
import com.melsafen.yl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

import app.home.MineFragment;
import app.util.SystemToast;
import app.util.ToastHelper;
import app.network.ApiClient;
import backend.BackendServer;
import com.tencent.imsdk.v2.ChatStore;
import d.i.b.k.util.SpUtils;

/** J2-J9: login by SMS code, token refresh, logout and cancel account, forced logout, the pages. */
@RunWith(RobolectricTestRunner.class)
public class SessionJobsTest {
    /**
     * The login test shows this number signs in as user code U1001; the cancel-account test uses
     * 13800000002, whose sessions are read under U1002.
     */
    static final String PHONE = "13800000001";

    @Before
    public void setUp() {
        AppSession.start();
        drain();
    }

    /**
     * Each getNextStartedActivity call removes one intent from the queue, so the empty loop body
     * is intended: it discards every pending start until null comes back.
     */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
    }

    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * waitFor takes a condition, so the intent is kept in a one-slot array the lambda can write
     * to. Because of &&, next() is only called once login_ok is false, so no intent is consumed
     * before the logout. After the login screen is confirmed, 300 ms of pumping lets any later
     * starts queue up, and drain drops them.
     */
    static void assertLoggedOut() {
        Intent[] seen = new Intent[1];
        assertTrue(AppSession.waitFor(() -> !sp().getBooleanOr("login_ok", false) && (seen[0] = next()) != null));
        assertEquals(LoginActivity.class.getName(), seen[0].getComponent().getClassName());
        AppSession.pump(300);
        drain();
    }

    static SpUtils sp() {
        return SpUtils.getDefault();
    }

    /**
     * Fails if the newest dialog's title is not the expected question, and otherwise presses that
     * dialog's confirm button.
     */
    static void confirm(String question) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(question, ((TextView) dialog.findViewById(R.id.tv_dialog_title)).getText().toString());
        dialog.findViewById(R.id.rl_ok).performClick();
    }

    @Test
    public void smsLoginOpensMainAndStoresTheSession() {
        // LoginActivity is expected to forward at once to PhoneCodeLoginActivity, which is then
        // built from the captured intent.
        Robolectric.buildActivity(LoginActivity.class).setup();
        Intent intent = next();
        assertEquals(PhoneCodeLoginActivity.class.getName(), intent.getComponent().getClassName());
        PhoneCodeLoginActivity screen = Robolectric.buildActivity(PhoneCodeLoginActivity.class, intent).setup().get();
        // Waits for the screen's startup request to store a non-empty publicKey before any input
        // is typed.
        assertTrue(AppSession.waitFor(() -> !sp().getStringOr("publicKey", "").isEmpty()));

        screen.binding.inputTwo.setText(PHONE);
        screen.binding.textB.performClick();
        // With the agreement box unchecked, the send-code click must stop at a toast.
        assertEquals("请阅读并同意用户协议、隐私政策", ShadowToast.getTextOfLatestToast());
        screen.binding.checkBox.setChecked(true);
        // A seven-digit number is refused with a toast. The 200 ms pump gives a wrongly sent
        // request time to reach the server, and a null smsCode shows none arrived.
        screen.binding.inputTwo.setText("1380000");
        screen.binding.textB.performClick();
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        AppSession.pump(200);
        assertNull(BackendServer.smsCode("1380000"));

        screen.binding.inputTwo.setText(PHONE);
        screen.binding.textB.performClick();
        assertTrue(AppSession.waitFor(() -> BackendServer.smsCode(PHONE) != null));
        assertTrue(AppSession.waitFor(() -> !screen.binding.textB.isEnabled()));
        String code = BackendServer.smsCode(PHONE);
        // Types a wrong code that must differ from the issued one: if the server sent 000000 the
        // test types 111111, otherwise 000000.
        screen.binding.inputOne.setText(code.equals("000000") ? "111111" : "000000");
        screen.binding.textA.performClick();
        assertTrue(AppSession.waitFor(() -> "验证码错误或已过期".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(sp().getBooleanOr("login_ok", false));

        // Even with the right code, unchecking consent must stop login at a toast, before login_ok
        // is set.
        screen.binding.checkBox.setChecked(false);
        screen.binding.inputOne.setText(code);
        screen.binding.textA.performClick();
        assertEquals("请阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        screen.binding.checkBox.setChecked(true);
        screen.binding.textA.performClick();
        assertTrue(AppSession.waitFor(() -> sp().getBooleanOr("login_ok", false)));
        assertEquals(PHONE, sp().getString("phone"));
        assertEquals("", sp().getStringOr("pass_word", ""));
        assertEquals("U1001", sp().getString("ucode"));
        // Two server sessions are expected for U1001 after this login; the logout test expects the
        // count to fall to 0.
        assertEquals(2, BackendServer.sessions("U1001"));
        assertFalse(sp().getString("token").isEmpty());
        intent = next();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertTrue(screen.isFinishing());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, intent).setup();
        assertEquals(4, main.get().binding.tabLayout.getTabCount());
        // Destroying MainActivity must also remove it from BaseApplication's activity stack.
        main.pause().stop().destroy();
        assertFalse(BaseApplication.getActivityStack().activityList.contains(main.get()));
    }

    @Test
    public void aToastFromABackgroundThreadShowsWithoutHoldingTheThread() throws Exception {
        // With cachedToast null, the caller thread must end within five seconds, so
        // SystemToast.show does not block on the main thread; the text appears once the main
        // looper runs the posted toast.
        ToastHelper.cachedToast = null;
        Thread caller = new Thread(() -> SystemToast.show("后台提示"));
        caller.start();
        caller.join(5000);
        assertFalse(caller.isAlive());
        assertTrue(AppSession.waitFor(() -> "后台提示".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void expiredTokenIsRefreshedAndTheCallRetried() {
        // The property is set only around AppSession.start and cleared in finally, so no other
        // test gets the two-second token lifetime.
        System.setProperty("backend.tokenSeconds", "2");
        try {
            AppSession.start();
        } finally {
            System.clearProperty("backend.tokenSeconds");
        }
        AppSession.login(PHONE);
        drain();
        String token = sp().getString("token");
        // 2100 ms is just past the two-second lifetime, so the stored token has expired before the
        // next request.
        AppSession.pump(2100);

        // The details screen's request starts with the expired token. The expected prefix
        // appearing, together with a changed token, login_ok still true and no started screen,
        // shows the call was retried after a refresh rather than logged out.
        TextView code = Robolectric.buildActivity(MyButlerDetailsActivity.class).setup().get().findViewById(R.id.detail_date);
        assertTrue(AppSession.waitFor(() -> code.getText().toString().startsWith("管家编号：")));
        assertNotEquals(token, sp().getString("token"));
        assertTrue(sp().getBooleanOr("login_ok", false));
        assertNull(next());
    }

    @Test
    public void logoutAndCancelAccountEndTheSessionAndKeepTheConsent() {
        // Consent is stored first, so both logout and cancel account can be checked to keep it.
        sp().putBoolean2("privacy_policy", true);
        AppSession.login(PHONE);
        drain();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        // Cancelling the logout dialog must leave both U1001 sessions in place.
        settings.binding.titleView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_cancel).performClick();
        AppSession.pump(200);
        assertEquals(2, BackendServer.sessions("U1001"));

        settings.binding.titleView.performClick();
        confirm("是否退出登录？");
        assertTrue(AppSession.waitFor(() -> BackendServer.sessions("U1001") == 0));
        assertLoggedOut();
        assertTrue(sp().getStringOr("token", "").isEmpty());
        assertTrue(sp().getBoolean("privacy_policy"));

        AppSession.login("13800000002");
        drain();
        settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.binding.subtitleView.performClick();
        confirm("是否注销账号？");
        // Cancelling U1002 is expected to report -1, unlike the 0 after a logout, and must leave
        // U1001 at 0.
        assertTrue(AppSession.waitFor(() -> BackendServer.sessions("U1002") == -1));
        assertLoggedOut();
        assertTrue(sp().getBoolean("privacy_policy"));
        assertEquals(0, BackendServer.sessions("U1001"));
    }

    @Test
    public void unknownOrReplacedSessionLogsOut() throws Exception {
        // The first token is saved and the prefs are wiped, so the second login issues a new
        // session; the old token is then put back, so the next request carries a token the server
        // has replaced.
        AppSession.login(PHONE);
        String first = sp().getString("token");
        sp().clear2(true);
        AppSession.login(PHONE);
        sp().putString2("token", first);
        drain();
        Robolectric.buildActivity(MyButlerDetailsActivity.class).setup();
        assertLoggedOut();
        assertTrue(ShadowToast.showedToast("账号已在其他设备登录"));

        AppSession.login(PHONE);
        // The port is read before stopping, so the restarted server listens where
        // ApiClient.baseUrl points, while the app is expected to be logged out with a different
        // toast.
        int port = new URL(ApiClient.baseUrl).getPort();
        BackendServer.stop();
        BackendServer.start(port);
        drain();
        Robolectric.buildActivity(MyButlerDetailsActivity.class).setup();
        assertLoggedOut();
        assertTrue(ShadowToast.showedToast("登录已失效，请重新登录"));
    }

    @Test
    public void agreementPrivacyAndAboutOpenTheStandInPages() throws Exception {
        PhoneCodeLoginActivity login = Robolectric.buildActivity(PhoneCodeLoginActivity.class).setup().get();
        login.binding.textD.performClick();
        assertPage(next(), "用户协议", "yszc/index.html#/userAgreement");
        login.binding.textC.performClick();
        assertPage(next(), "隐私政策", "yszc/index.html");
        AppSession.login(PHONE);
        drain();
        SystemSettingActivity settings = Robolectric.buildActivity(SystemSettingActivity.class).setup().get();
        settings.binding.itemTop.performClick();
        assertPage(next(), "关于我们", "yszc/index.html#/aboutUs");
    }

    static void assertPage(Intent intent, String title, String page) throws Exception {
        String url = "http://127.0.0.1:" + new URL(ApiClient.baseUrl).getPort() + "/" + page;
        assertEquals(url, intent.getStringExtra("EXTRA_URL"));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, web.binding.titleBar.titleText.getText().toString());
        assertEquals(url, shadowOf(web.binding.webView).getLastLoadedUrl());
        // A real GET confirms the backend serves the page, not just that the WebView was given the
        // URL.
        HttpURLConnection get = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, get.getResponseCode());
        get.disconnect();
    }

    @Test
    public void mainScreenLogsIntoImShowsTheProfileAndSwitchesTabs() {
        AppSession.login(PHONE);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The IM login completes asynchronously; it is expected to store sdkId and a non-empty
        // userSig.
        assertTrue(AppSession.waitFor(() -> PHONE.equals(ChatStore.getInstance().getLoginUser())));
        assertEquals(1400000001, sp().prefs.getInt("sdkId", 0));
        assertFalse(main.imBean.getUserSig().isEmpty());
        assertEquals("商城", main.binding.headerSection.titleText.getText().toString());

        // Tab 1 updates the title at once; tab 3 gets 100 ms of pumping before its title and
        // fragment visibility are checked.
        main.binding.tabLayout.getTabAt(1).select();
        assertEquals("安全", main.binding.headerSection.titleText.getText().toString());
        main.binding.tabLayout.getTabAt(3).select();
        AppSession.pump(100);
        assertEquals("我的", main.binding.headerSection.titleText.getText().toString());
        MineFragment mine = (MineFragment) main.fragments.get(3);
        assertTrue(mine.isVisible());
        assertTrue(main.fragments.get(1).isHidden());
        assertTrue(AppSession.waitFor(() -> "张三".contentEquals(mine.binding.primaryText.getText())));
        // The middle four digits are masked: 13800000001 shows as 138****0001.
        assertEquals("138****0001", mine.binding.secondaryText.getText().toString());
        assertEquals("张三", sp().getString("USERINFO_NAME"));
        controller.pause().stop().destroy();
    }
}
