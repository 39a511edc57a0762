/*
 * Robolectric tests for the control panel of device D1001 and the screens it opens: device state,
 * messages grouped by day, alarm records, and message and alarm details. setUp starts the shared
 * session through SafeJobsTest, opens the panel with the device code and waits until the panel has
 * loaded. The checks compare the screens with the messages array of D1001 in the BackendServer
 * "devices" state, where reading a message sets its read flag and handling an alarm sets its
 * warnStatus.
 */
package com.melsafen.yl.activity;

import static com.melsafen.yl.activity.SafeJobsTest.find;
import static com.melsafen.yl.activity.SafeJobsTest.open;
import static com.melsafen.yl.activity.SafeJobsTest.settle;
import static com.melsafen.yl.activity.SafeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** J27-J32: a device's control panel, its state, messages, alarms, a message's detail and handling an alarm. */
@RunWith(RobolectricTestRunner.class)
public class DevicePanelJobsTest {
    /**
     * A new panel is opened by setUp for each test.
     */
    DeviceControlPanelActivity panel;

    @Before
    public void setUp() {
        SafeJobsTest.session();
        panel = open(DeviceControlPanelActivity.class, "deviceCode", "D1001");
        // Both conditions are polled together because the panel's fields fill asynchronously.
        assertTrue(AppSession.waitFor(() -> "烟雾报警器".contentEquals(panel.binding.phoneText.getText())
                && "2".contentEquals(panel.binding.nameText.getText())));
    }

    /**
     * Unlike AccountJobsTest.next, this returns the intent without opening it, so a test can check
     * only the extras or build the activity itself.
     */
    Intent next(android.app.Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Finds a message by its content. get() throws when none matches, which fails the test.
     */
    static JSONObject message(String title) {
        return BackendServer.state("devices").getJSONObject("D1001").getJSONArray("messages").stream().map(m -> (JSONObject) m)
                .filter(m -> title.equals(m.getString("messageContent"))).findFirst().get();
    }

    @Test
    public void panelShowsCountsAndOpensStateAndDetail() {
        assertEquals("SN1001", panel.binding.emailText.getText().toString());
        assertEquals("2", panel.binding.addressText.getText().toString());
        // The "2" sits on the fourth card, the one that opens the message list.
        assertEquals(panel.binding.fourthCard, panel.binding.addressText.getParent());

        panel.binding.thirdCard.performClick();
        DevicesStateActivity state = Robolectric.buildActivity(DevicesStateActivity.class, next(panel, DevicesStateActivity.class)).setup().get();
        // The state screen's list has no id in use here, so it is found as the first RecyclerView
        // in the window.
        RecyclerView features = (RecyclerView) SafeJobsTest.first(state.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        assertTrue(AppSession.waitFor(() -> features.getAdapter().getItemCount() == 5));
        // Rows exist only after layout, so the window is laid out before the "86%" text is
        // searched for.
        SafeJobsTest.layout(state.getWindow().getDecorView());
        assertNotNull(find(state.getWindow().getDecorView(), "86%"));

        panel.binding.secondCard.performClick();
        Intent detail = next(panel, EquipmentDetailActivity.class);
        assertEquals("D1001", detail.getStringExtra("id"));
    }

    @Test
    public void messagesByDayOpenTheirDetailWithProgress() {
        panel.binding.fourthCard.performClick();
        DeviceMessageListActivity list = Robolectric.buildActivity(DeviceMessageListActivity.class, next(panel, DeviceMessageListActivity.class)).setup().get();
        // Messages are grouped by day, two groups for D1001.
        assertTrue(settle(() -> list.messageList.size() == 2));
        assertEquals("设备上线", list.messageList.get(0).getList().get(0).getMessageTitle());
        // Tapping a message opens its detail. The deviceCode extra carries the message's
        // messageCode, not the device code.
        tap(list, "电量提醒");
        Intent toDetail = next(list, MsgDetailActivity.class);
        assertEquals(message("电量低于 90%").getString("messageCode"), toDetail.getStringExtra("deviceCode"));
        // Tapping the day label of the second group opens the detail for the same message.
        tap(list, list.messageList.get(1).getMessageMonthDay());
        assertEquals(toDetail.getStringExtra("deviceCode"), next(list, MsgDetailActivity.class).getStringExtra("deviceCode"));

        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, toDetail).setup().get();
        assertTrue(AppSession.waitFor(() -> "电量低于 90%".contentEquals(detail.binding.titleView.getText())));
        assertEquals(1, detail.binding.listView.getAdapter().getItemCount());
        // Opening the detail marks the message as read in the backend.
        assertTrue(message("电量低于 90%").getBooleanValue("read"));
    }

    @Test
    public void alarmsByDayAndHandlingOneAndCallingItsService() {
        panel.binding.firstCard.performClick();
        WarningRecordActivity record = Robolectric.buildActivity(WarningRecordActivity.class, next(panel, WarningRecordActivity.class)).setup().get();
        // The alarm records are grouped by day, two rows.
        RecyclerView days = record.findViewById(R.id.recyclerView);
        assertTrue(AppSession.waitFor(() -> days.getAdapter().getItemCount() == 2));
        tap(record, "客厅检测到烟雾浓度超标");
        Intent toDetail = next(record, MsgWarnDetailActivity.class);
        String code = message("客厅检测到烟雾浓度超标").getString("messageCode");
        // As with messages, the alarm detail receives the messageCode under the "deviceCode" key.
        assertEquals(code, toDetail.getStringExtra("deviceCode"));

        MsgWarnDetailActivity detail = Robolectric.buildActivity(MsgWarnDetailActivity.class, toDetail).setup().get();
        TextView handle = detail.findViewById(R.id.status_text);
        assertTrue(AppSession.waitFor(() -> "客厅检测到烟雾浓度超标".contentEquals(((TextView) detail.findViewById(R.id.price_text)).getText())));
        // The handle button's text color must differ from its background fill color.
        assertTrue(handle.getCurrentTextColor() != ((GradientDrawable) handle.getBackground()).getColor().getDefaultColor());
        detail.findViewById(R.id.title_text).performClick();
        // Tapping the title dials the device's service number.
        assertEquals("tel:4003000001", shadowOf(detail).getNextStartedActivity().getDataString());

        handle.performClick();
        assertTrue(AppSession.waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(1, message("客厅检测到烟雾浓度超标").getIntValue("warnStatus"));
        // Handling adds a step to the detail's progress list, making two.
        assertTrue(AppSession.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2));
        handle.performClick();
        // A second tap is refused locally and at once, so the toast is read without waiting.
        assertEquals("此消息已处理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handlingAnAlarmHandledMeanwhileShowsTheServersAnswer() {
        String code = message("客厅检测到烟雾浓度超标").getString("messageCode");
        // Two detail screens for the same alarm are opened, and both load it while it is still
        // unhandled.
        MsgWarnDetailActivity first = open(MsgWarnDetailActivity.class, "deviceCode", code);
        MsgWarnDetailActivity second = open(MsgWarnDetailActivity.class, "deviceCode", code);
        assertTrue(AppSession.waitFor(() -> ((TextView) first.findViewById(R.id.price_text)).length() > 0
                && ((TextView) second.findViewById(R.id.price_text)).length() > 0));
        second.findViewById(R.id.status_text).performClick();
        assertTrue(AppSession.waitFor(() -> "处理成功".equals(ShadowToast.getTextOfLatestToast())));
        // The first screen still shows the alarm as unhandled, so the request goes to the server,
        // and its refusal arrives as a toast.
        first.findViewById(R.id.status_text).performClick();
        assertTrue(AppSession.waitFor(() -> "该报警已处理".equals(ShadowToast.getTextOfLatestToast())));
    }
}
