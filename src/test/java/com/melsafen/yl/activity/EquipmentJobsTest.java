/*
 * Robolectric tests for the device lists and the detail screen of device D1001, and for the
 * screens the detail opens: rename, unbind, choosing or creating a room or a home, bound accounts,
 * feedback and a service call. setUp opens the detail through SafeJobsTest and waits until its
 * serial number shows, so every test starts from a loaded screen. The checks read the
 * BackendServer "devices", "homes" and "feedback" state. follow opens the next started screen,
 * enter saves on the shared one-field screen, and pick clicks a ListView row without layout.
 */
package com.melsafen.yl.activity;

import static com.melsafen.yl.activity.SafeJobsTest.first;
import static com.melsafen.yl.activity.SafeJobsTest.inDialog;
import static com.melsafen.yl.activity.SafeJobsTest.open;
import static com.melsafen.yl.activity.SafeJobsTest.row;
import static com.melsafen.yl.activity.SafeJobsTest.settle;
import static com.melsafen.yl.activity.SafeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melsafen.yl.AppSession;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** J33-J41: my and linked devices, a device's detail, rename, unbind, home, room, bound accounts, feedback, service call. */
@RunWith(RobolectricTestRunner.class)
public class EquipmentJobsTest {
    /**
     * A new detail screen is opened by setUp for each test.
     */
    EquipmentDetailActivity detail;

    @Before
    public void setUp() {
        SafeJobsTest.session();
        detail = open(EquipmentDetailActivity.class, "id", "D1001");
        assertTrue(AppSession.waitFor(() -> "SN1001".contentEquals(detail.binding.categoryText.getText())));
    }

    /**
     * Asserts the class of the next started screen, then builds it from that intent so its extras
     * reach it.
     */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static JSONObject device() {
        return BackendServer.state("devices").getJSONObject("D1001");
    }

    static boolean toast(String text) {
        // Returns the poll's result so callers can wrap it in assertTrue.
        return AppSession.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types a name on the shared one-field screen and saves it. */
    static void enter(SharedComponentsActivity screen, String text) {
        // This neither waits nor asserts; each caller checks whether the save was accepted.
        screen.binding.editText.setText(text);
        screen.binding.includeBinding.rightText.performClick();
    }

    static void pick(ListView list, int position) {
        // Builds a row view from the adapter and passes the position as both the position and the
        // id, which reaches the list's item click listener without laying out the list.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void myAndLinkedDevicesOpenDetailOrAlarms() {
        MyEquipmentListActivity list = open(MyEquipmentListActivity.class);
        // The list starts with the user's own device, D1001.
        assertTrue(settle(() -> list.equipmentList.size() == 1));
        tap(list, "烟雾报警器");
        assertEquals("D1001", shadowOf(list).getNextStartedActivity().getStringExtra("id"));

        // The dialog switches the list to linked devices, which then holds only D1002.
        list.binding.content.performClick();
        inDialog("关联设备").performClick();
        assertTrue(settle(() -> list.equipmentList.size() == 1 && "D1002".equals(list.equipmentList.get(0).getDeviceCode())));
        tap(list, "跌倒监测仪");
        Intent alarms = shadowOf(list).getNextStartedActivity();
        // A linked device opens its alarm records with its serial number, not the detail screen.
        assertEquals(WarningRecordActivity.class.getName(), alarms.getComponent().getClassName());
        assertEquals("SN1002", alarms.getStringExtra("deviceSerial"));
    }

    @Test
    public void detailRenamesTheDeviceAndCallsItsService() {
        assertEquals("烟雾报警器", detail.binding.dateText.getText().toString());
        assertEquals("我的家", detail.binding.ratingText.getText().toString());
        assertEquals("4003000001", detail.binding.authorText.getText().toString());
        detail.binding.includedBar.rightText.performClick();
        // Saving before any rename is refused.
        assertEquals("请先修改备注", ShadowToast.getTextOfLatestToast());

        detail.binding.actionLayout.performClick();
        SharedComponentsActivity rename = follow(detail, SharedComponentsActivity.class);
        // One character fails the 2-to-30 rule and the rename screen stays open; "客厅烟感" is
        // accepted, closes it and shows on the detail.
        enter(rename, "客");
        assertEquals("修改设备名称长度为2到30汉字，请修改", ShadowToast.getTextOfLatestToast());
        enter(rename, "客厅烟感");
        assertTrue(rename.isFinishing());
        assertEquals("客厅烟感", detail.binding.commentText.getText().toString());
        detail.binding.includedBar.rightText.performClick();
        // Only the detail's save sends the new name; the backend then holds it as remarkName.
        assertTrue(toast("修改备注成功"));
        assertEquals("客厅烟感", device().getString("remarkName"));

        detail.binding.contentLayout.performClick();
        inDialog("拨打 4003000001").performClick();
        // The dial intent starts after the dialog click is handled, so it is polled for.
        assertTrue(AppSession.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null));
        assertEquals("tel:4003000001", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    @Test
    public void unbindingAfterTheConfirmTakesTheDeviceOffTheLists() {
        // The list is opened first so the test can see it update after the unbind.
        MyEquipmentListActivity list = open(MyEquipmentListActivity.class);
        assertTrue(settle(() -> list.equipmentList.size() == 1));
        detail.binding.shareText.performClick();
        inDialog("取消").performClick();
        assertFalse(detail.isFinishing());
        detail.binding.shareText.performClick();
        inDialog("确定解除").performClick();
        assertTrue(toast("解除绑定成功"));
        assertTrue(detail.isFinishing());
        // Unbinding clears the device's owner in the backend.
        assertEquals(null, device().getString("owner"));
        assertTrue(AppSession.waitFor(() -> list.equipmentList.isEmpty()));
        assertEquals("暂无数据,下拉刷新", list.binding.toolbar.emptyText.getText().toString());
    }

    @Test
    public void theServerRefusesUnbindingALinkedAccountsDevice() {
        // D1002 is owned by U1002, so the server refuses the logged-in user's unbind and the
        // screen stays open.
        EquipmentDetailActivity linked = open(EquipmentDetailActivity.class, "id", "D1002");
        assertTrue(AppSession.waitFor(() -> "SN1002".contentEquals(linked.binding.categoryText.getText())));
        linked.binding.shareText.performClick();
        inDialog("确定解除").performClick();
        assertTrue(toast("只有绑定者可以操作该设备"));
        assertFalse(linked.isFinishing());
        assertEquals("U1002", BackendServer.state("devices").getJSONObject("D1002").getString("owner"));
    }

    @Test
    public void roomAndHomeAreChosenOrCreatedThere() {
        detail.binding.infoLayout.performClick();
        EquipmentBelongsActivity belongs = follow(detail, EquipmentBelongsActivity.class);
        assertTrue(AppSession.waitFor(() -> belongs.roomList.size() == 2));
        assertEquals("我的家", belongs.binding.titleText.getText().toString());
        // Picking row 0 and saving is refused with the toast asking for a room change.
        pick(belongs.binding.listView, 0);
        belongs.binding.footer.rightText.performClick();
        assertEquals("请先修改房间", ShadowToast.getTextOfLatestToast());

        pick(belongs.binding.listView, 1);
        belongs.binding.container.performClick();
        // Creating "书房" on the shared screen reloads the room list to three entries.
        enter(follow(belongs, SharedComponentsActivity.class), "书房");
        assertTrue(AppSession.waitFor(() -> belongs.roomList.size() == 3));
        ShadowToast.reset();
        belongs.binding.footer.rightText.performClick(); // the tap before the list was reloaded is not saved
        assertEquals("请先修改房间", ShadowToast.getTextOfLatestToast());
        pick(belongs.binding.listView, 2);
        belongs.binding.footer.rightText.performClick();
        assertTrue(toast("修改房间成功"));
        JSONObject home = BackendServer.state("homes").getJSONObject("H1001");
        // The new room is third in the home's rooms, and the device's first room code now points
        // at it.
        assertEquals("书房", home.getJSONArray("rooms").getJSONObject(2).getString("roomName"));
        assertEquals(home.getJSONArray("rooms").getJSONObject(2).getString("myRoomCode"), device().getJSONArray("rooms").getString(0));

        belongs.binding.panel.performClick();
        SelectFamilyActivity homes = follow(belongs, SelectFamilyActivity.class);
        // The home list starts with two homes; creating one makes three.
        assertTrue(AppSession.waitFor(() -> homes.homes.size() == 2));
        homes.binding.includedFooter.rightText.performClick();
        assertEquals("请先修改家", ShadowToast.getTextOfLatestToast());
        homes.binding.footerLayout.performClick();
        enter(follow(homes, SharedComponentsActivity.class), "海边小屋");
        assertTrue(AppSession.waitFor(() -> homes.homes.size() == 3));
        pick(homes.binding.listView, 2);
        homes.binding.includedFooter.rightText.performClick();
        assertTrue(toast("修改家成功"));
        // The device is moved to the new home by its homeCode.
        assertEquals(homes.homes.get(2).getHomeCode(), device().getString("homeCode"));
        // The new home's name reaches both the room screen and the detail screen that are still
        // open.
        assertTrue(AppSession.waitFor(() -> "海边小屋".contentEquals(belongs.binding.titleText.getText())));
        assertTrue(AppSession.waitFor(() -> "海边小屋".contentEquals(detail.binding.ratingText.getText())));
    }

    @Test
    public void boundAccountsOpenMemberDetailAndFeedbackIsChecked() {
        detail.binding.footerLayout.performClick();
        BindingAccountActivity accounts = follow(detail, BindingAccountActivity.class);
        // The bound-accounts list is found as the first RecyclerView in the window.
        RecyclerView people = (RecyclerView) first(accounts.getWindow().getDecorView(), v -> v instanceof RecyclerView);
        assertTrue(AppSession.waitFor(() -> people.getAdapter().getItemCount() == 1));
        row(people, 0).performClick();
        Intent member = shadowOf(accounts).getNextStartedActivity();
        assertEquals(FamilyMenberDetailActivity.class.getName(), member.getComponent().getClassName());
        // The member detail receives the home and user codes as extras.
        assertEquals("H1001", member.getStringExtra("EXTRA_HOME_CODE"));
        assertEquals("U1001", member.getStringExtra("EXTRA_USER_CODE"));

        detail.binding.shareLayout.performClick();
        DeviceFeedbackActivity feedback = follow(detail, DeviceFeedbackActivity.class);
        feedback.binding.phoneInput.setText("1380000");
        feedback.binding.questionInput.setText("夜里误报警，请检查");
        feedback.binding.submitButton.performClick();
        // A seven-digit phone number is refused.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        feedback.binding.phoneInput.setText("13800000001");
        feedback.binding.questionInput.setText("误报");
        feedback.binding.submitButton.performClick();
        // "误报" is under the 5-to-500 character rule.
        assertEquals("问题及建议字数为5-500", ShadowToast.getTextOfLatestToast());
        feedback.binding.questionInput.setText("夜里误报警，请检查");
        feedback.binding.submitButton.performClick();
        assertTrue(toast("提交成功"));
        assertTrue(feedback.isFinishing());
        JSONObject sent = BackendServer.state("feedback").getJSONArray("list").getJSONObject(0);
        // The three sent fields are joined into one string so a single assert checks them all.
        assertEquals("D1001 13800000001 夜里误报警，请检查", sent.getString("deviceCode") + " " + sent.getString("phone") + " " + sent.getString("question"));
    }
}
