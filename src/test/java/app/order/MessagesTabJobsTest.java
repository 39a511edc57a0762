/*
 * End-to-end Robolectric tests of the messages tab covering the butler page, chat, IM pushes,
 * phone calls, the family list and SOS. Each test starts an AppSession and reads backend state
 * through BackendServer. messagesTab logs in if needed, starts MainActivity, waits for the IM
 * login, opens tab 2 and drains the screens the login started. next() then returns only the
 * intents caused by the test's own clicks. The SOS test routes the Rx computation scheduler to a
 * TestScheduler so it can step through the five-minute interval; tearDown resets that routing.
 */
package app.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.MainActivity;
import com.melsafen.yl.R;
import com.melsafen.yl.activity.HomeMyFamilyListActivity;
import com.melsafen.yl.activity.MyButlerDetailsActivity;
import com.melsafen.yl.activity.MyMessageActivity;
import com.melsafen.yl.activity.chat.ChatActivity;
import com.melsafen.yl.application.MyApplication;
import com.melsafen.yl.view.SOSProgressView;
import com.tencent.imsdk.v2.ChatStore;
import com.tencent.liteav.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import app.home.HomeFragment;
import app.ui.binding.ActivityMyButlerDetailsBinding;
import app.ui.binding.FragmentHomeCallForHelperBinding;
import app.ui.binding.FragmentHomeMessageBinding;
import backend.BackendServer;
import d.i.b.k.util.SpUtils;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** J12-J17: the messages tab with the butler, chat, calls and SOS. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTabJobsTest {
    /**
     * Virtual time for the SOS test; it moves only through advanceTimeBy.
     */
    private final TestScheduler clock = new TestScheduler();
    private Application app;

    @After
    public void tearDown() {
        // Clears the computation-scheduler override so that later tests run on ordinary
        // schedulers.
        RxJavaPlugins.reset();
    }

    @Before
    public void setUp() {
        AppSession.start();
        app = RuntimeEnvironment.getApplication();
        // The call, camera and audio paths find these permissions already held, so no prompt
        // stands in their way.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.CALL_PHONE,
                Manifest.permission.INTERNET);
    }

    private HomeFragment messagesTab() {
        // Logs in only when the stored login_ok flag is false, so a second call in the same test
        // reuses the session.
        if (!SpUtils.getDefault().getBooleanOr("login_ok", false)) {
            AppSession.login("13800000001");
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the IM store has a logged-in user before the tab is used.
        AppSession.waitFor(() -> ChatStore.getInstance().getLoginUser() != null);
        // Tab index 2 matches fragments.get(2) below.
        main.binding.tabLayout.getTabAt(2).select();
        AppSession.pump(200);
        // Drains the started-activity queue so that later next() calls see only intents caused by
        // the test's own actions.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // the screens the login started
        }
        return (HomeFragment) main.fragments.get(2);
    }

    private FragmentHomeMessageBinding butlerTab() {
        HomeFragment tab = messagesTab();
        tab.binding.subtitle.performClick();
        // Child 1 is the butler page and child 0 is the SOS page (see sosTab); a non-null
        // stewardNumber shows that the butler data has arrived.
        HomeMessageFragment butler = (HomeMessageFragment) tab.childFragments.get(1);
        AppSession.waitFor(() -> butler.stewardNumber != null);
        return FragmentHomeMessageBinding.bind(butler.getView());
    }

    private static View content(Activity screen) {
        // The first child of android.R.id.content is the root of the layout the activity set,
        // which a view binding can bind to.
        return ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
    }

    private Intent next() {
        // Pumps first so that posted work which starts an activity has run before the queue is
        // read.
        AppSession.pump(100);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void chatWithTheButlerAndHisDetails() {
        FragmentHomeMessageBinding tab = butlerTab();
        assertEquals("王管家", tab.labelText.getText().toString());
        tab.bottomLayout.performClick();
        assertEquals(MyMessageActivity.class.getName(), next().getComponent().getClassName());
        tab.rightContainer.performClick();
        Intent chat = next();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());

        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        AppSession.pump(100);
        ChatLayout layout = screen.findViewById(R.id.chat_layout);
        assertEquals("王管家", ((TextView) layout.getTitleBar().getChildAt(1)).getText().toString());
        ViewGroup input = layout.getInputLayout();
        // The count before sending gives the index the new message must occupy.
        int before = ChatStore.getInstance().getMessages("13900000001").size();
        ((EditText) input.getChildAt(1)).setText("你好，管家");
        input.getChildAt(2).performClick();
        AppSession.pump(100);
        assertEquals("你好，管家", ChatStore.textOf(ChatStore.getInstance().getMessages("13900000001").get(before)));
        ViewGroup rows = (ViewGroup) layout.getMessageLayout().getChildAt(0);
        // The message list must grow by exactly one row, the sent message.
        assertEquals(before + 1, rows.getChildCount());

        // Title-bar child 2 opens the butler details screen.
        layout.getTitleBar().getChildAt(2).performClick();
        Intent details = next();
        assertEquals(MyButlerDetailsActivity.class.getName(), details.getComponent().getClassName());
        ActivityMyButlerDetailsBinding card = ActivityMyButlerDetailsBinding.bind(content(Robolectric.buildActivity(MyButlerDetailsActivity.class, details).setup().get()));
        // A filled typeText is taken as the sign that the details have loaded.
        AppSession.waitFor(() -> card.typeText.getText().length() > 0);
        assertEquals("王管家", card.phoneText.getText().toString());
        assertEquals("金牌管家", card.nameText.getText().toString());
        assertEquals("管家编号：S1001", card.dateText.getText().toString());
        assertEquals("服务电话：4008001001", card.priceText.getText().toString());
        assertEquals("3个", card.typeText.getText().toString());
        assertEquals("6年", card.addressText.getText().toString());
        card.contentLayout.performClick();
        // Tapping contentLayout starts a dial intent for the service number.
        assertEquals("tel:4008001001", next().getData().toString());
    }

    @Test
    public void imMessageInTheBackgroundNotifiesAndOpensItsChat() {
        AppSession.login("13800000001");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        AppSession.waitFor(() -> ChatStore.getInstance().getLoginUser() != null);
        // the login screen has gone: the app goes to the background as the main screen stops
        MyApplication.getInstance().lifecycleTracker.startedCount = 1;
        main.pause().stop();
        ChatStore.getInstance().send("13900000001", "13800000001", false, ChatStore.createMessage("您好", null));
        NotificationManager notices = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification and reads the intent its PendingIntent would start
        // when tapped.
        Intent push = shadowOf(shadowOf(notices).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals(ChatActivity.class.getName(), push.getComponent().getClassName());

        // IM logged out: the push goes on to the main screen, which logs in and then opens the chat
        ChatStore.getInstance().logout();
        ChatActivity early = Robolectric.buildActivity(ChatActivity.class, push).setup().get();
        Intent forwarded = next();
        assertEquals(MainActivity.class.getName(), forwarded.getComponent().getClassName());
        // With IM logged out, the chat screen finishes right away after forwarding to the main
        // screen.
        assertTrue(early.isFinishing());
        ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class, forwarded).setup();
        AppSession.waitFor(() -> ChatStore.getInstance().getLoginUser() != null);
        // Runs main-looper work posted up to one second ahead, which includes the forwarded chat
        // opening.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent chat = next();
        // Skips the other screens the login started until the chat intent appears.
        while (!ChatActivity.class.getName().equals(chat.getComponent().getClassName())) {
            chat = next();
        }
        // handled once: the main screen's next resume opens no second chat
        second.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Drains every intent started after the resume; none of them may open a chat.
        for (Intent started = next(); started != null; started = next()) {
            assertNotEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        }
        ChatActivity opened = Robolectric.buildActivity(ChatActivity.class, chat).setup().get();
        AppSession.pump(100);
        ChatLayout layout = opened.findViewById(R.id.chat_layout);
        // The chat is with the sender's conversation, titled with its id.
        assertEquals("13900000001", ((TextView) layout.getTitleBar().getChildAt(1)).getText().toString());

        // IM logged in: the push opens the chat at once
        ChatActivity screen = Robolectric.buildActivity(ChatActivity.class, push).setup().get();
        AppSession.pump(100);
        assertFalse(screen.isFinishing());
        ViewGroup rows = (ViewGroup) ((ChatLayout) screen.findViewById(R.id.chat_layout)).getMessageLayout().getChildAt(0);
        int before = rows.getChildCount();
        ChatStore.getInstance().send("13900000001", "13800000001", false, ChatStore.createMessage("您好", null));
        AppSession.pump(100);
        // A message that arrives while the chat is open adds exactly one row.
        assertEquals(before + 1, rows.getChildCount());
    }

    @Test
    public void callTheServicePhoneAndAFamilyMember() {
        FragmentHomeMessageBinding tab = butlerTab();
        tab.centerContainer.performClick();
        Intent dial = next();
        // ACTION_CALL dials without a confirm screen, which is why CALL_PHONE is granted in setUp.
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:4008001001", dial.getData().toString());

        tab.leftContainer.performClick();
        Intent family = next();
        assertEquals(HomeMyFamilyListActivity.class.getName(), family.getComponent().getClassName());
        HomeMyFamilyListActivity list = Robolectric.buildActivity(HomeMyFamilyListActivity.class, family).setup().get();
        // Idles two seconds for delayed loading, then waits until the adapter holds rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppSession.waitFor(() -> list.binding.recyclerView.getAdapter().getItemCount() > 0);
        RecyclerView rows = list.binding.recyclerView;
        rows.measure(0, 0);
        // A RecyclerView does not lay itself out here, so measure and layout are called by hand to
        // create child 0.
        rows.layout(0, 0, 1000, 2000);
        TextView name = rows.getChildAt(0).findViewById(R.id.nameText);
        assertEquals("母亲", name.getText().toString());
        rows.getChildAt(0).findViewById(R.id.container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_back).performClick();
        // The dialog's back button closes it without starting anything.
        assertNull(next());
        rows.getChildAt(0).findViewById(R.id.container).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.phone_submit).performClick();
        assertEquals("tel:13800000002", next().getData().toString());
    }

    @Test
    public void noLinkedAccountsShowsTheEmptyFamilyList() {
        // This account has no linked family members.
        AppSession.login("13800000003");
        HomeMyFamilyListActivity list = Robolectric.buildActivity(HomeMyFamilyListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The header becoming visible marks the empty state.
        AppSession.waitFor(() -> list.binding.headerBinding.getRoot().getVisibility() == View.VISIBLE);
        assertEquals("暂无数据,下拉刷新", list.binding.headerBinding.emptyText.getText().toString());
        assertEquals(0, list.binding.recyclerView.getAdapter().getItemCount());
    }

    private HomeCallForHelperFragment sosTab() {
        HomeCallForHelperFragment sos = (HomeCallForHelperFragment) messagesTab().childFragments.get(0);
        // Waits for the butler number the SOS flow calls, then pumps so the page is settled.
        AppSession.waitFor(() -> sos.stewardNumber != null);
        AppSession.pump(200);
        return sos;
    }

    /**
     * A press of 300 ms: ACTION_DOWN, 300 ms of idled looper time, then ACTION_UP stamped 300 ms
     * later.
     */
    private void longPress(HomeCallForHelperFragment sos) {
        SOSProgressView button = FragmentHomeCallForHelperBinding.bind(sos.getView()).progress;
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    @Test
    public void sosSendsTheLocationThenLocksAndCallsTheButler() {
        // Every computation-scheduler timer now runs on clock, so the interval passes only when
        // the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE, Manifest.permission.INTERNET);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(39.958);
        here.setLongitude(116.417);
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The simulated GPS fix is the location the SOS order must carry.
        shadowOf(locations).simulateLocation(here);

        HomeCallForHelperFragment sos = sosTab();
        // The last TextToSpeech instance is the one the SOS page created.
        ShadowTextToSpeech voice = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        ShadowTextToSpeech.addLanguageAvailability(Locale.CHINESE);
        try {
            // Init is reported by hand because the shadow does not call onInit itself.
            voice.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        } catch (NullPointerException nullText) {
            // the app speaks its unset pendingText: a device's engine answers ERROR, Robolectric's throws
        }
        assertEquals(Locale.CHINESE, voice.getCurrentLanguage());
        // A second SOS page, built before the alarm, is pressed later while the interval is still
        // running.
        HomeCallForHelperFragment other = sosTab();
        longPress(sos);
        TextView message = FragmentHomeCallForHelperBinding.bind(sos.getView()).message;
        // waitFor's result is asserted, so a timeout fails the test here.
        assertTrue(AppSession.waitFor(() -> "已成功报警！".equals(message.getText().toString())));
        JSONObject order = BackendServer.state("users").getJSONObject("U1001").getJSONObject("lastSosOrder");
        assertEquals("39.958", order.getString("latitude"));
        assertEquals("116.417", order.getString("longitude"));
        assertEquals("", order.getString("position"));

        // Finishing the spoken notice starts a video call to the butler with type 2.
        voice.getUtteranceProgressListener().onDone("");
        Intent call = next();
        assertEquals(TRTCVideoCallActivity.class.getName(), call.getComponent().getClassName());
        assertEquals(2, call.getIntExtra("type", 0));

        // A press inside the interval is refused with a toast and leaves the stored SOS order
        // unchanged.
        longPress(other);
        AppSession.pump(300);
        assertEquals("每次求救间隔时间为5分钟", ShadowToast.getTextOfLatestToast());
        assertEquals(order, BackendServer.state("users").getJSONObject("U1001").getJSONObject("lastSosOrder"));

        HomeCallForHelperFragment later = sosTab();
        // 290 s is under the five minutes in the toast, so the next press is still refused.
        clock.advanceTimeBy(290, TimeUnit.SECONDS);
        AppSession.pump(100);
        ShadowToast.reset();
        longPress(later);
        assertEquals("每次求救间隔时间为5分钟", ShadowToast.getTextOfLatestToast());
        // Another 15 s brings the clock to 305 s, and the page goes back to its long-press prompt.
        clock.advanceTimeBy(15, TimeUnit.SECONDS);
        AppSession.pump(100);
        assertEquals("长按3秒发起报警", FragmentHomeCallForHelperBinding.bind(later.getView()).message.getText().toString());
        // the refused SOS started the countdown too: the earlier screen takes a press again
        ShadowToast.reset();
        SOSProgressView button = FragmentHomeCallForHelperBinding.bind(other.getView()).progress;
        long now = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Down and up at the same instant make a tap with no hold; with the interval over, it
        // brings no refusal toast.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
