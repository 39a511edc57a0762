/*
 * Checks the Safe tab of the main screen: the device list and service list it loads, calling a
 * service through a confirm dialog, and binding a device from a scan. Helpers find views by their
 * exact text in the window or in showing dialogs, force a fixed layout so RecyclerView rows exist,
 * and click the nearest ancestor that has a click listener. Scan results are fed back with
 * receiveResult instead of running a scanner, and the backend's "devices" state confirms the
 * binding.
 */
package com.melsafen.yl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.MainActivity;
import com.melsafen.yl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import app.home.SafeFragment;
import backend.BackendServer;

/** J24-J26: the Safe tab's devices and services, and binding a scanned device. */
@RunWith(RobolectricTestRunner.class)
public class SafeJobsTest {

    @Before
    public void setUp() {
        session();
    }

    /** A fresh stand-in, a session for 13800000001, the permissions the user grants, no pending starts. */
    static void session() {
        AppSession.start();
        AppSession.login("13800000001");
        // Granting up front lets camera, storage and phone-call checks pass without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE, Manifest.permission.CALL_PHONE);
        // Drains queued launches so getNextStartedActivity in a test only returns its own starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue;
        }
    }

    /** Lets delayed posts (the screens' 1 s refresh) fall due, then waits for the condition. */
    static boolean settle(BooleanSupplier until) {
        // The clock moves once by 1100 ms, then waitFor polls without moving it further, unlike
        // OrderJobsTest.until.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return AppSession.waitFor(until);
    }

    static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come in key, value pairs: open(X, "orderNo", "N1") puts one string extra; an odd
        // count throws at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static View first(View view, Predicate<View> match) {
        // A matching view is returned at once; otherwise children are searched depth-first in
        // order and the first hit wins, with null when nothing matches.
        for (int i = 0; !match.test(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = first(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return match.test(view) ? view : null;
    }

    static TextView find(View view, String text) {
        // contentEquals needs the whole text to match, so a label containing the text is not
        // found.
        return (TextView) first(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The view showing the text in the latest showing dialog, or null. */
    static TextView inDialog(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // The newest dialogs are last, so the loop walks backwards and skips dialogs that are no
        // longer showing.
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView found = shown.get(i).isShowing() ? find(shown.get(i).getWindow().getDecorView(), text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void layout(View view) {
        // Exact 1080 x 6000 specs leave room for every row and give views real sizes, which the
        // width check in the service test needs.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 6000);
    }

    /** Clicks the clickable view around the text shown on the screen, as a finger on that text would. */
    static void tap(Activity screen, String text) {
        View view = screen.getWindow().getDecorView();
        layout(view);
        layout(view);
        view = find(view, text);
        // Climbs from the text's view to the first ancestor with a click listener; the text must
        // be on screen, since find returns null otherwise.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    SafeFragment safeTab(MainActivity main) {
        main.binding.tabLayout.getTabAt(1).select();
        // Tab 1 is expected to hold the SafeFragment at index 1 of main.fragments.
        SafeFragment safe = (SafeFragment) main.fragments.get(1);
        // settle gives the one-second refresh time to load both lists before the rows are read.
        assertTrue(settle(() -> safe.deviceList.size() == 2 && safe.binding.bottomList.getAdapter().getItemCount() > 0));
        return safe;
    }

    @Test
    public void safeTabListsDevicesWithHomeRoomsAndBadgeAndCallsAService() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SafeFragment safe = safeTab(main);

        View mine = row(safe.binding.topList, 0);
        assertNotNull(find(mine, "烟雾报警器"));
        assertNotNull(find(mine, "我的家-客厅"));
        // This user's device row shows no delete action.
        assertNull(find(mine, "删除"));
        // The badge shows because the first device has one alert.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.alertBadgeText).getVisibility());
        assertEquals(1, safe.deviceList.get(0).getAlertCount());
        assertEquals("跌倒监测仪", safe.deviceList.get(1).getDeviceName());

        mine.performClick();
        Intent panel = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceControlPanelActivity.class.getName(), panel.getComponent().getClassName());
        // Clicking a device opens its control panel with that device's code.
        assertEquals("D1001", panel.getStringExtra("deviceCode"));

        assertEquals(2, safe.binding.bottomList.getAdapter().getItemCount());
        assertTrue(find(row(safe.binding.bottomList, 0), "一键呼叫服务").getWidth() > 0);
        row(safe.binding.bottomList, 0).performClick();
        // A service click shows a dialog with its number; cancelling starts nothing.
        assertNotNull(inDialog("4002000001"));
        inDialog("取消").performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        row(safe.binding.bottomList, 0).performClick();
        inDialog("呼叫").performClick();
        // Confirming starts an ACTION_CALL Intent with a tel: URI, which the granted CALL_PHONE
        // permission allows.
        AppSession.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent call = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4002000001", call.getDataString());
    }

    @Test
    public void scanningAFreeDeviceBindsItAndAnUnknownCodeShowsTheServersMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SafeFragment safe = safeTab(main);
        assertNotNull(safe.binding.footer.rightIcon.getDrawable());
        safe.binding.footer.rightIcon.performClick();
        AppSession.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent scan = shadowOf(main).getNextStartedActivity();
        // The right icon starts the scan activity, named by the scan library's package.
        assertEquals(ScanUtil.class.getPackage().getName() + ".ScanKitActivity", scan.getComponent().getClassName());
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("YL-DEVICE:SN9999:1")));
        Intent add = shadowOf(main).getNextStartedActivity();
        // An OK result carrying the scanned text opens the add page with it as the "result" extra.
        assertEquals("YL-DEVICE:SN9999:1", add.getStringExtra("result"));

        ScanAddPageActivity page = Robolectric.buildActivity(ScanAddPageActivity.class, add).setup().get();
        // The backend rejects this code, and the page shows the backend's message in a dialog.
        assertTrue(AppSession.waitFor(() -> inDialog("未识别的设备二维码") != null));
        inDialog("知道了").performClick();
        page.binding.statusText.performClick();
        // With no recognised device, the bind button leaves the page open.
        assertTrue(!page.isFinishing());

        // timeText starts a new scan, and a known code fills the serial and device type.
        page.binding.timeText.performClick();
        Intent rescan = shadowOf(page).getNextStartedActivity();
        shadowOf(page).receiveResult(rescan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("YL-DEVICE:SN1003:6933")));
        assertTrue(AppSession.waitFor(() -> "SN1003".contentEquals(page.binding.nameText.getText())));
        assertEquals("燃气报警器", page.binding.valueText.getText().toString());
        page.binding.statusText.performClick();
        assertTrue(AppSession.waitFor(page::isFinishing));
        // Binding finishes the page and records this user as the device's owner in the backend.
        assertEquals("U1001", BackendServer.state("devices").getJSONObject("D1003").getString("owner"));
        // The Safe tab picks up the third device on its next refresh.
        assertTrue(settle(() -> safe.deviceList.size() == 3));
    }
}
