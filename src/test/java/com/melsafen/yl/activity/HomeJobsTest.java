/*
 * Drives the home-management screens end to end under Robolectric against the in-process backend,
 * logged in as U1001. Each test opens screens with open and follows the starts its clicks cause
 * with next. It reads list rows through row, which forces a layout first. Most changes are checked
 * twice, once on screen and once in the stored record from BackendServer.state, so drift in either
 * side fails the test. The Places shadow and locate supply a fixed GPS fix and fixed geocoder
 * results to the map screen; tests that use them must list Places in @Config.
 */
package com.melsafen.yl.activity;

import static com.melsafen.yl.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.R;
import com.melsafen.yl.application.MyApplication;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.ui.binding.ItemSetAddressBinding;
import app.ui.binding.ItemMyHomeBinding;
import app.ui.binding.ItemFamilyListBinding;
import app.ui.binding.ItemAddFamilyListBinding;
import app.ui.binding.ItemFamilySituationBinding;
import app.ui.binding.ItemRoomDeviceBinding;
import backend.BackendServer;
import lib.adapter.BaseBindingAdapter;

/** J42-J50: homes, their details and edits, situation, rooms and members, as user U1001 drives them. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() {
        // A fresh session for every test; the backend behind it is stopped again in tearDown, so
        // no test sees another's stored changes through a running server.
        AppSession.start();
        MyApplication.getInstance().initSdks(); // as the launcher screen does once the agreement is accepted
        // Every expected home, room, member and message below belongs to the account this phone
        // number logs in as.
        AppSession.login("13800000001");
        // Drains every start queued so far, so the first next() in a test gets the start its own
        // click caused and not the main screen opened by login.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            continue; // the login's own start of the main screen
        }
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * setup() runs the activity through create, start, resume and visible, so its views exist and
     * its load requests are already issued when this returns. A null intent is accepted for
     * screens that need no extras.
     */
    static <A extends Activity> A open(Class<A> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Pops the oldest start not yet taken from this activity's shadow and fails unless it targets
     * expected. If nothing was started, getComponent() is called on null and the test stops with a
     * NullPointerException instead of an assertion message.
     */
    static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Counts adapter items rather than laid-out children, so it can be polled inside waitFor
     * before any layout has happened.
     */
    static int count(CommonRefreshRecyclerView list) {
        return list.getAdapter().getItemCount();
    }

    @SuppressWarnings("unchecked")
    static <B extends ViewBinding> B row(CommonRefreshRecyclerView list, int position) {
        RecyclerView rv = list.getmRecyclerView();
        // Measures and lays out at 720×4000 px so holders are bound for visible positions. A
        // position beyond that height has no holder, and reading .binding on the null result
        // throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 720, 4000);
        return ((BaseBindingAdapter.BindingHolder<B>) rv.findViewHolderForAdapterPosition(position)).binding;
    }

    /** The shared edit screen as the app opens it: text typed, then 保存. */
    static void type(Intent intent, String text) {
        // Each call opens a new edit screen from the same intent, so a rejected entry followed by
        // a valid one works like two separate visits.
        SharedComponentsActivity edit = open(SharedComponentsActivity.class, intent);
        edit.binding.editText.setText(text);
        edit.binding.includeBinding.rightText.performClick();
    }

    /**
     * Reads one stored record by its code from a backend part, as in state("homes", "H1001").
     */
    static JSONObject state(String part, String code) {
        return BackendServer.state(part).getJSONObject(code);
    }

    /** My home list, then the row of the home at that position opened. */
    static HomeConfigActivity homeConfig(int position) {
        MyHomeListActivity list = open(MyHomeListActivity.class, null);
        // The list must hold more than position items, so position 1 waits for at least two homes.
        assertTrue(waitFor(() -> count(list.binding.recyclerView) > position));
        ItemMyHomeBinding item = row(list.binding.recyclerView, position);
        item.getRoot().performClick();
        HomeConfigActivity config = open(HomeConfigActivity.class, next(list, HomeConfigActivity.class));
        // homeDetails is set once the detail request has answered, so the bindings are filled
        // before the caller reads them.
        assertTrue(waitFor(() -> config.homeDetails != null));
        return config;
    }

    @Test
    public void listsHomesAndCreatesOne() {
        MyHomeListActivity list = open(MyHomeListActivity.class, null);
        // The account starts with two homes: its own first, then one it was added to.
        assertTrue(waitFor(() -> count(list.binding.recyclerView) == 2));
        ItemMyHomeBinding mine = row(list.binding.recyclerView, 0);
        assertEquals("我的家", mine.itemView.getTitleView().getText().toString());
        ItemMyHomeBinding mothers = row(list.binding.recyclerView, 1);
        assertEquals("妈妈家(李梅)", mothers.itemView.getTitleView().getText().toString());
        mine.getRoot().performClick();
        Intent intent = next(list, HomeConfigActivity.class);
        assertEquals("H1001", intent.getStringExtra("EXTRA_HOME_CODE"));
        // EXTRA_SELF 1 marks the logged-in user as the owner of the home that was opened.
        assertEquals(1, intent.getIntExtra("EXTRA_SELF", 0));

        // The empty view also serves as the add button while the list has rows.
        list.binding.emptyView.performClick();
        Intent add = next(list, SharedComponentsActivity.class);
        assertEquals("新建家", add.getStringExtra("str"));
        // A single space fails the 2–30 length rule. The count is checked at once, without
        // waiting, and must still be 2.
        type(add, " ");
        assertEquals("新建家长度为2到30汉字，请修改", ShadowToast.getTextOfLatestToast());
        assertEquals(2, count(list.binding.recyclerView));
        type(add, "海边的家");
        assertTrue(waitFor(() -> count(list.binding.recyclerView) == 3));
        ItemMyHomeBinding added = row(list.binding.recyclerView, 2);
        assertEquals("海边的家", added.itemView.getTitleView().getText().toString());
        // The new home is stored with the logged-in user as its creator, not just shown in the
        // list.
        assertTrue(BackendServer.state("homes").values().stream().map(h -> (JSONObject) h)
                .anyMatch(h -> "海边的家".equals(h.getString("homeName")) && "U1001".equals(h.getString("creator"))));
    }

    /** The places Android's geocoder finds, for every Geocoder the app makes. */
    @Implements(Geocoder.class)
    public static class Places {
        /**
         * Static so every Geocoder the app creates returns the same list; locate replaces it
         * before the screen is opened.
         */
        static List<Address> found = Collections.emptyList();

        /**
         * Reports a geocoder as present, so app code that checks this goes on to call
         * getFromLocation.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Ignores the coordinates and returns the first max places. For example, 12 places with
         * max 10 give places 0–9, and max 0 gives an empty list.
         */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            return found.subList(0, Math.min(max, found.size()));
        }
    }

    /**
     * Longitude is the same for every place; only latitude varies, so a test can tell from the
     * stored latitude which place was chosen.
     */
    static Address place(String name, String line, double latitude) {
        Address place = new Address(Locale.CHINA);
        place.setFeatureName(name);
        place.setAddressLine(0, line);
        place.setLatitude(latitude);
        place.setLongitude(121.4740);
        return place;
    }

    /** Location permissions granted, a last known fix in Shanghai, and the places the geocoder finds there. */
    static void locate(Address... places) {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the network, storage, location and Wi-Fi permissions up front, so the map screen
        // can locate without a request being answered.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.INTERNET,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
        // A GPS last-known fix at 31.2304, 121.4737, a few metres from the latitudes place()
        // gives.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2304);
        fix.setLongitude(121.4737);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Places.found = Arrays.asList(places);
    }

    @Test
    @Config(shadows = Places.class)
    public void mapPlacesLoadPageByPage() {
        // Twelve places at latitude 31.2304 + i × 0.0001, so place 11 sits at 31.2315.
        Address[] places = new Address[12];
        for (int i = 0; i < places.length; i++) {
            places[i] = place("地点" + i, "上海市黄浦区南京东路 " + i + " 号", 31.2304 + i * 0.0001);
        }
        locate(places);
        SetAddressActivity map = open(SetAddressActivity.class, new Intent(RuntimeEnvironment.getApplication(), SetAddressActivity.class));
        // The first page holds 10 of the 12 places, and the top one fills the heading.
        assertTrue(waitFor(() -> count(map.binding.listView) == 10));
        assertEquals("地点0", map.binding.textFour.getText().toString());
        map.binding.listView.getmRefreshLayout().autoLoadMore();
        // Lets the refresh layout's load-more run its delayed work before the count is polled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(waitFor(() -> count(map.binding.listView) == 12));
        ((ItemSetAddressBinding) row(map.binding.listView, 11)).getRoot().performClick();
        // Tapping the last row (i = 11) shows its address line and sets latitude to 31.2304 +
        // 0.0011 = 31.2315.
        assertEquals("上海市黄浦区南京东路 11 号", map.binding.textThree.getText().toString());
        assertEquals(31.2315, map.latitude, 1e-6);
    }

    @Test
    @Config(shadows = Places.class)
    public void showsAndEditsAHomeOnlyForItsOwner() {
        HomeConfigActivity config = homeConfig(0);
        // A non-zero height means the rooms entry is shown, which this test expects only for the
        // owner.
        assertTrue(config.binding.itemSix.getHeight() > 0);
        assertEquals("我的家", config.binding.includeBinding.titleText.getText().toString());
        assertEquals("89m²", config.binding.itemTwo.getContentView().getText().toString());
        assertEquals("北京市东城区和平里街道 3 号楼 201(现住址)", config.binding.itemOne.getContentView().getText().toString());

        config.binding.itemFive.performClick();
        Intent name = next(config, SharedComponentsActivity.class);
        // A one-character name fails the length rule; the second, two-character name is saved and
        // shown as the title.
        type(name, "家");
        assertEquals("家的名称长度为2到30汉字，请修改", ShadowToast.getTextOfLatestToast());
        type(name, "老宅");
        assertTrue(waitFor(() -> "老宅".equals(config.binding.includeBinding.titleText.getText().toString())));
        assertEquals("老宅", state("homes", "H1001").getString("homeName"));

        config.binding.itemTwo.performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        ((EditText) area.findViewById(R.id.et_content)).setText("95");
        area.findViewById(R.id.bt_ok).performClick();
        assertTrue(waitFor(() -> "95m²".equals(config.binding.itemTwo.getContentView().getText().toString())));
        assertEquals("95", state("homes", "H1001").getString("homeMeasure"));

        // Storage is denied after locate granted it, so the map screen meets the mixed grant state
        // described at its permission request.
        locate(place("人民广场", "上海市黄浦区人民大道 200 号", 31.2310));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

        config.binding.itemOne.performClick();
        SetAddressActivity map = open(SetAddressActivity.class, next(config, SetAddressActivity.class));
        shadowOf(map).getNextStartedActivity(); // the system's permission screen: location granted, storage denied unasked as on Android 13+
        PermissionsRequest asked = shadowOf(map).getLastRequestedPermission();
        // Answers the request with each permission's current state, so the results array mixes
        // granted location with denied storage.
        map.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, Arrays.stream(asked.requestedPermissions).mapToInt(map::checkSelfPermission).toArray());
        assertTrue(waitFor(() -> "人民广场".equals(map.binding.textFour.getText().toString())));
        map.mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(new LatLng(39.9042, 116.4074)).build()));
        shadowOf(Looper.getMainLooper()).idle(); // the map dragged to Beijing, where no place is found: the chosen place stays
        map.binding.titleText.performClick();
        // Saving with no door number is refused with a toast and stores nothing.
        assertEquals("请输入门牌号", ShadowToast.getTextOfLatestToast());
        map.binding.editText.setText("5 号楼");
        // The first radio button marks the address as the current residence, stored as isLive 1.
        map.binding.firstRadio.setChecked(true);
        map.binding.titleText.performClick();
        // The stored address is the place's address line with the door number appended directly,
        // with no separator.
        assertTrue(waitFor(() -> "上海市黄浦区人民大道 200 号5 号楼".equals(state("homes", "H1001").getString("address"))));
        JSONObject home = state("homes", "H1001");
        assertEquals(1, home.getIntValue("isLive"));
        // The latitude comes from the chosen place (31.2310), not from the GPS fix (31.2304).
        assertEquals(31.2310, home.getDoubleValue("latitude"), 1e-6);
        // The earlier rename survives the address save, so the address update does not overwrite
        // the home's other fields.
        assertEquals("老宅", home.getString("homeName"));
        assertTrue(waitFor(() -> config.binding.itemOne.getContentView().getText().toString().endsWith("5 号楼(现住址)")));

        // The second home belongs to another user: its rename and rooms entries must start no
        // screen.
        HomeConfigActivity mothers = homeConfig(1);
        assertEquals("妈妈家", mothers.binding.includeBinding.titleText.getText().toString());
        mothers.binding.itemFive.performClick();
        mothers.binding.itemSix.performClick();
        assertNull(shadowOf(mothers).getNextStartedActivity());
    }

    @Test
    public void aHomeThatFailedToLoadOpensNoMeasureEditor() {
        // H9999 is a home code that the backend does not hold.
        HomeConfigActivity config = open(HomeConfigActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeConfigActivity.class)
                .putExtra("EXTRA_HOME_CODE", "H9999").putExtra("EXTRA_SELF", 1));
        assertTrue(waitFor(() -> "家不存在".equals(ShadowToast.getTextOfLatestToast())));
        config.binding.itemTwo.performClick();
        // With no details loaded, tapping the area entry must not build the edit dialog.
        assertNull(config.editDialog);
    }

    @Test
    public void changesTheHomeSituation() {
        HomeConfigActivity config = homeConfig(0);
        assertEquals("与配偶同住", config.binding.itemThree.getContentView().getText().toString());
        config.binding.itemThree.performClick();
        FamilyCurrentActivity situation = open(FamilyCurrentActivity.class, next(config, FamilyCurrentActivity.class));
        // Both option lists hold three choices: first the living arrangement, then the housing.
        assertTrue(waitFor(() -> count(situation.binding.primaryRecyclerView) == 3 && count(situation.binding.secondaryRecyclerView) == 3));
        ItemFamilySituationBinding alone = row(situation.binding.primaryRecyclerView, 0);
        assertEquals("独居", alone.textView.getText().toString());
        alone.getRoot().performClick();
        ItemFamilySituationBinding rented = row(situation.binding.secondaryRecyclerView, 1);
        rented.getRoot().performClick();
        situation.binding.includedHeader.rightText.performClick();
        assertTrue(waitFor(situation::isFinishing));
        // Here position 0 of the first list is stored as "1" and position 1 of the second as "2".
        JSONObject chosen = state("homes", "H1001").getJSONObject("situation");
        assertEquals("1", chosen.getString("home_situation_live"));
        assertEquals("2", chosen.getString("home_situation_house"));
        // The home screen joins both labels with a Chinese comma once the situation screen has
        // closed.
        assertTrue(waitFor(() -> "独居，租住".equals(config.binding.itemThree.getContentView().getText().toString())));
    }

    @Test
    public void addsARoomAndConfiguresOne() {
        HomeConfigActivity config = homeConfig(0);
        config.binding.itemSix.performClick();
        RoomListActivity rooms = open(RoomListActivity.class, next(config, RoomListActivity.class));
        assertTrue(waitFor(() -> count(rooms.binding.recyclerView) == 2));
        // The title is the home's name followed by a fixed suffix.
        assertEquals("我的家家的房间", rooms.binding.includedHeader.titleText.getText().toString());

        rooms.binding.emptyText.performClick();
        Intent add = next(rooms, SharedComponentsActivity.class);
        assertEquals("新建房间", add.getStringExtra("str"));
        type(add, "客厅");
        // Waits for the toast because the duplicate-name check is answered by the backend, not on
        // the device.
        assertTrue(waitFor(() -> "房间名称已存在".equals(ShadowToast.getTextOfLatestToast())));
        type(add, "书房");
        assertTrue(waitFor(() -> count(rooms.binding.recyclerView) == 3));
        assertEquals(3, state("homes", "H1001").getJSONArray("rooms").size());

        // Room rows use the same row layout as the home list.
        ItemMyHomeBinding livingRoom = row(rooms.binding.recyclerView, 0);
        assertEquals("客厅", livingRoom.itemView.getTitleView().getText().toString());
        livingRoom.getRoot().performClick();
        Intent opened = next(rooms, RoomConfigActivity.class);
        assertEquals("R1001", opened.getStringExtra("EXTRA_ROOM_CODE"));
        RoomConfigActivity room = open(RoomConfigActivity.class, opened);
        // The header counts the devices bound to the room; one is seeded.
        assertTrue(waitFor(() -> "已添加1台设备".equals(room.binding.emptyText.getText().toString())));
        assertEquals("30m²", room.binding.itemOne.getContentView().getText().toString());

        room.binding.itemTwo.performClick();
        Intent rename = next(room, SharedComponentsActivity.class);
        assertEquals("编辑房间", rename.getStringExtra("str"));
        type(rename, "大客厅");
        assertTrue(waitFor(() -> "大客厅".equals(room.binding.itemTwo.getContentView().getText().toString())));
        // The rename reaches the rooms list, which is still open underneath the room screen.
        assertTrue(waitFor(() -> "大客厅".equals(((ItemMyHomeBinding) row(rooms.binding.recyclerView, 0)).itemView.getTitleView().getText().toString())));

        room.binding.itemOne.performClick();
        Dialog area = ShadowDialog.getLatestDialog();
        ((EditText) area.findViewById(R.id.et_content)).setText("32");
        area.findViewById(R.id.bt_ok).performClick();
        assertTrue(waitFor(() -> "32m²".equals(room.binding.itemOne.getContentView().getText().toString())));
        JSONObject stored = state("homes", "H1001").getJSONArray("rooms").getJSONObject(0);
        assertEquals("大客厅", stored.getString("roomName"));
        assertEquals("32", stored.getString("roomMeasure"));

        ItemRoomDeviceBinding device = row(room.binding.refreshList, 0);
        assertEquals("烟雾报警器", device.titleView.getText().toString());
        // Tapping a device row toggles it; the header's save then unbinds it, removing R1001 from
        // the device's stored rooms.
        device.getRoot().performClick();
        room.binding.header.rightText.performClick();
        assertTrue(waitFor(() -> "已添加0台设备".equals(room.binding.emptyText.getText().toString())));
        assertFalse(state("devices", "D1001").getJSONArray("rooms").contains("R1001"));
    }

    @Test
    public void listsAddsAndRemarksFamilyMembers() {
        HomeConfigActivity config = homeConfig(0);
        config.binding.itemFour.performClick();
        FamilyMemberListActivity members = open(FamilyMemberListActivity.class, next(config, FamilyMemberListActivity.class));
        // At first the home's only member is the logged-in user.
        assertTrue(waitFor(() -> count(members.binding.recyclerView) == 1));
        ItemFamilyListBinding me = row(members.binding.recyclerView, 0);
        assertEquals("张三", me.textOne.getText().toString());

        members.binding.titleText.performClick();
        AddFamilyMemberActivity add = open(AddFamilyMemberActivity.class, next(members, AddFamilyMemberActivity.class));
        assertTrue(waitFor(() -> count(add.binding.refreshRecyclerView) == 1));
        add.binding.toolbarBinding.rightText.performClick();
        // Saving with no account selected is refused with a toast.
        assertTrue(waitFor(() -> "请选择关联账号".equals(ShadowToast.getTextOfLatestToast())));
        ItemAddFamilyListBinding mother = row(add.binding.refreshRecyclerView, 0);
        assertTrue(mother.textLabel.getText().toString().endsWith("(李梅)"));
        mother.getRoot().performClick();
        add.binding.toolbarBinding.rightText.performClick();
        assertTrue(waitFor(() -> count(members.binding.recyclerView) == 2));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(state("homes", "H1001").getJSONArray("members").contains("U1002"));
        // The home screen's member count follows the addition: 1 becomes 2.
        assertTrue(waitFor(() -> "2".equals(config.binding.itemFour.getContentView().getText().toString())));

        ItemFamilyListBinding added = row(members.binding.recyclerView, 1);
        added.getRoot().performClick();
        Intent detail = next(members, FamilyMenberDetailActivity.class);
        assertEquals("U1002", detail.getStringExtra("EXTRA_USER_CODE"));
        FamilyMenberDetailActivity shown = open(FamilyMenberDetailActivity.class, detail);
        assertTrue(waitFor(() -> "母亲".equals(shown.binding.itemThree.getContentView().getText().toString())));
        assertEquals("13800000002", shown.binding.itemOne.getContentView().getText().toString());
        shown.binding.itemThree.performClick();
        // Opened without EXTRA_CHENGE_REMARK, the detail screen shows the relation but tapping it
        // opens no editor.
        assertNull(shadowOf(shown).getNextStartedActivity());

        FamilyMenberDetailActivity remark = open(FamilyMenberDetailActivity.class, new Intent(detail).putExtra("EXTRA_CHENGE_REMARK", true));
        // getId() becomes non-null once the detail has loaded, so the remark row is ready to open
        // the editor.
        assertTrue(waitFor(() -> remark.getId() != null));
        remark.binding.itemThree.performClick();
        Intent edit = next(remark, SharedComponentsActivity.class);
        assertEquals("账号备注", edit.getStringExtra("str"));
        type(edit, "妈");
        // A one-character remark fails the 2–30 rule; the two-character one is accepted.
        assertEquals("账号备注长度为2到30汉字，请修改", ShadowToast.getTextOfLatestToast());
        type(edit, "老妈");
        assertTrue(waitFor(() -> "老妈".equals(remark.binding.itemThree.getContentView().getText().toString())));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The remark is stored on the logged-in user's relation to U1002, not on the other user's
        // record.
        assertTrue(state("users", "U1001").getJSONArray("relations").stream().map(r -> (JSONObject) r)
                .anyMatch(r -> "U1002".equals(r.getString("bindUserCode")) && "老妈".equals(r.getString("relationRemark"))));
    }
}
