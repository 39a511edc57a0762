/*
 * Robolectric tests for the account screens: each test opens an activity, clicks its views and
 * then checks both the screen and what the in-process BackendServer stored for user U1001. setUp
 * starts an AppSession, logs in by phone number and empties the queue of started activities, so
 * each later getNextStartedActivity call returns only an intent the test itself caused. Results
 * arrive asynchronously, so most checks poll through AppSession.waitFor. The static helpers
 * declared here (user, relation, toast, clickInDialog, open, next, edit, glideModel, rows, row,
 * later) are also statically imported by AddressJobsTest, so changing one affects both classes.
 */
package com.melsafen.yl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorCameraEmptyActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.MainActivity;
import com.melsafen.yl.R;
import com.tencent.imsdk.v2.ChatStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import app.home.MineFragment;
import backend.BackendServer;

/** J51-J58: my account, avatar, real name, linked accounts, feedback. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    @Before
    public void setUp() {
        AppSession.start();
        AppSession.login("13800000001");
        // Login may start activities. Each one is popped here, with a short pump between pops, so
        // that none of them is taken for an activity a test started.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppSession.pump(10);
        }
    }

    /** Leaves no IM session (a static store) for the tests after these. */
    @After
    public void tearDown() {
        ChatStore.getInstance().logout();
    }

    /**
     * Returns the backend's "users" entry for the code. Reading it after an action shows what the
     * server stored.
     */
    static JSONObject user(String code) {
        return BackendServer.state("users").getJSONObject(code);
    }

    /**
     * Returns the first relation whose bindUserCode equals to, or null when there is none. Callers
     * that call getIntValue on the result fail with a NullPointerException if the link is missing.
     * to.equals skips relations that have no bindUserCode.
     */
    static JSONObject relation(String from, String to) {
        return user(from).getJSONArray("relations").stream().map(o -> (JSONObject) o)
                .filter(r -> to.equals(r.getString("bindUserCode"))).findFirst().orElse(null);
    }

    /**
     * Only the latest toast is compared. If a matching toast is followed by another one before
     * polling sees it, the check fails, and the message names the toast that was last seen.
     */
    static void toast(String expected) {
        assertTrue("toast " + expected + ", was " + ShadowToast.getTextOfLatestToast(),
                AppSession.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Clicks the view showing this text in the top shown dialog. */
    static void clickInDialog(String label) {
        // Walks the shown dialogs from last to first, so the most recently shown one that still
        // shows the label wins. Dialogs that are no longer showing are skipped.
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View v = d.isShowing() ? find(d.getWindow().getDecorView(), label) : null;
            if (v != null) {
                v.performClick();
                // Lets the work queued by the click run before the caller asserts on it.
                AppSession.pump(50);
                return;
            }
        }
        // Reached only when no showing dialog has a view with exactly this text.
        throw new AssertionError("no dialog shows " + label);
    }

    /**
     * Depth-first search that returns the first TextView, buttons included, whose whole text
     * equals the label, in child order; returns null when none matches. Matching is exact, so a
     * view that only contains the label does not match.
     */
    static View find(View v, String label) {
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static String label(Activity a, int id) {
        // Throws ClassCastException if the id is not a TextView, and NullPointerException if the
        // activity has no view with that id.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() takes the activity through create, start and resume, so its views exist and its
        // load requests have been sent when this returns.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Throws a NullPointerException if nothing was started. The same intent is reused so its
        // extras reach the opened screen.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    /** Types into the shared edit screen the activity started and saves. */
    static void edit(Activity from, String title, String... typed) {
        // Every value but the last is expected to be refused while the screen stays open; only the
        // final value has to be saved. For example, edit(cert, "身份证", "1101011990",
        // "11010119900307803X") is first refused for format and then accepted.
        SharedComponentsActivity edit = next(from, SharedComponentsActivity.class);
        assertEquals(title, edit.binding.includeBinding.titleText.getText().toString());
        for (String s : typed) {
            edit.binding.editText.setText(s);
            edit.binding.includeBinding.rightText.performClick();
        }
        // The screen finishes only after an accepted save, so this checks that the last value
        // passed.
        assertTrue(edit.isFinishing());
        AppSession.pump(50);
    }

    /** The URL Glide was asked to load into the view. */
    static String glideModel(View view) {
        // The Glide request kept under the view's custom target tag; its private model field holds
        // what was asked to load.
        Object request = view.getTag(R.id.glide_custom_view_target_tag);
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return String.valueOf(model.get(request));
        } catch (NullPointerException | ReflectiveOperationException e) {
            return "";
        }
    }

    static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Runs the main looper's clock on, for the lists that refresh a second after they open. */
    static void later(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static View row(RecyclerView list, int position) {
        // A RecyclerView that is not laid out may have no view holders, so it is measured and laid
        // out at a fixed 1080 by 1920 first. A position that does not fit in that space still
        // yields null and a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myAccountShowsTheStandInsDataAndChangesTheAvatar() throws Exception {
        MainActivity main = open(MainActivity.class, new Intent());
        // Tab 3 is the fragment read from main.fragments below; the pump lets the selection attach
        // it.
        main.binding.tabLayout.getTabAt(3).select();
        AppSession.pump(100);
        MineFragment mine = (MineFragment) main.fragments.get(3);
        mine.binding.gridItemThree.performClick();
        // Only the started intent is checked; the address list screen is not opened.
        assertEquals(MyAddressListActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        mine.binding.gridItemFive.performClick();
        MyInfoActivity info = next(main, MyInfoActivity.class);
        // The profile loads asynchronously, so the name is polled for rather than read at once.
        assertTrue(AppSession.waitFor(() -> "张三".equals(info.binding.subtitleText.getText().toString())));
        assertEquals("13800000001", info.binding.valueText.getText().toString());
        assertEquals("1", info.binding.titleText.getText().toString());
        info.findViewById(R.id.third_layout).performClick();
        assertEquals(ConnectNumListActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        info.findViewById(R.id.fourth_layout).performClick();
        assertEquals(CertificationActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        // Tapping the avatar shows a chooser dialog; the album choice starts the picker for a
        // result.
        info.findViewById(R.id.third_left_image).performClick();
        clickInDialog("从手机相册选择");
        Intent picker = shadowOf(info).getNextStartedActivityForResult().intent;
        // A cancelled pick must upload nothing, so the stored profilePhoto stays empty.
        shadowOf(info).receiveResult(picker, Activity.RESULT_CANCELED, null);
        AppSession.pump(200);
        assertTrue(TextUtils.isEmpty(user("U1001").getString("profilePhoto")));

        // A small real file is needed because the selected media path has to point at something
        // that exists for the upload.
        File photo = File.createTempFile("avatar", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The result is built with PictureSelector.putIntentResult, in the same form the picker
        // returns it.
        shadowOf(info).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        toast("上传头像成功");
        // The server's URL for the upload, which is then expected both in the activity's media
        // list and in the mine tab's Glide request.
        String url = user("U1001").getString("profilePhoto");
        assertNotNull(url);
        assertTrue(AppSession.waitFor(() -> info.selectedMediaList != null && url.equals(info.selectedMediaList.get(0).getPath())));
        assertTrue(AppSession.waitFor(() -> url.equals(glideModel(mine.binding.iconImage))));

        PictureSelectionConfig.destroy(); // as the picture selector leaves it when it closes
        AppSession.pump(800); // the selector ignores a second open within 800 ms
        info.findViewById(R.id.third_left_image).performClick();
        clickInDialog("拍照");
        // The camera choice must start the picture selector's camera activity for a result.
        assertEquals(PictureSelectorCameraEmptyActivity.class.getName(), shadowOf(info).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void realNameIsCertifiedWithWhatTheIdCardTells() {
        CertificationActivity cert = open(CertificationActivity.class, new Intent());
        // The certification screen first shows the user's current name, loaded from the server.
        assertTrue(AppSession.waitFor(() -> "张三".equals(cert.binding.labelThree.getText().toString())));
        cert.findViewById(R.id.tv_name).performClick();
        // Submitting with no ID number is refused locally, so the toast is read at once without
        // waiting.
        assertEquals("身份证号不能为空", ShadowToast.getTextOfLatestToast());

        cert.findViewById(R.id.left_layout).performClick();
        edit(cert, "姓名", "李四");
        cert.findViewById(R.id.right_layout).performClick();
        // The ten-digit value is refused for format; the full eighteen-character number is
        // accepted.
        edit(cert, "身份证", "1101011990", "11010119900307803X");
        assertTrue(ShadowToast.showedToast("请输入正确的身份证格式"));
        assertEquals("李四", cert.binding.labelThree.getText().toString());
        // The birth date 1990-03-07 is digits 7 to 14 of the number, 19900307. The 17th digit, 3,
        // is odd, which the ID format marks as male, so the sex is stored as 1 below.
        assertEquals("1990-03-07", cert.binding.labelTwo.getText().toString());
        assertEquals("男", cert.binding.labelFour.getText().toString());
        assertFalse(cert.binding.labelOne.getText().toString().isEmpty());

        cert.findViewById(R.id.tv_name).performClick();
        toast("实名认证成功");
        assertTrue(cert.isFinishing());
        JSONObject u = user("U1001");
        assertEquals("李四", u.getString("name"));
        assertEquals("11010119900307803X", u.getString("identityCard"));
        assertEquals(1, u.getIntValue("sex"));
    }

    @Test
    public void linkedAccountsListAndQrCodeAndLinkByScan() {
        ConnectNumListActivity list = open(ConnectNumListActivity.class, new Intent());
        // The linked-account list loads asynchronously and starts with a single relation, to
        // U1002.
        assertTrue(AppSession.waitFor(() -> list.binding.recyclerView.getAdapter().getItemCount() == 1));
        View row = row(list.binding.recyclerView, 0);
        assertEquals("母亲", ((TextView) row.findViewById(R.id.name_text)).getText().toString());
        assertEquals("已关联", ((TextView) row.findViewById(R.id.state_text)).getText().toString());
        // The row's delete view does not remove anything. It opens the detail screen in "del" mode
        // with the relation's id.
        row.findViewById(R.id.delete).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("del", detail.getStringExtra("str"));
        assertEquals(relation("U1001", "U1002").getIntValue("id"), detail.getIntExtra("id", 0));

        SafeJobsTest.tap(list, "添加关联账号");
        AddConnectActivity add = next(list, AddConnectActivity.class);
        // The QR image for the logged-in user is requested from a URL that ends with that user's
        // code.
        assertTrue(AppSession.waitFor(() -> glideModel(add.findViewById(R.id.icon_024f)).endsWith("/qr/U1001.png")));

        add.findViewById(R.id.label_0617).performClick();
        // Tapping scan first asks for the camera permission.
        assertEquals(Manifest.permission.CAMERA, shadowOf(add).getLastRequestedPermission().requestedPermissions[0]);
        // The grant is delivered by calling the callback directly, with the request code passed as
        // is and both permissions granted.
        add.onRequestPermissionsResult(940921, new String[] {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Intent scan = shadowOf(add).getNextStartedActivityForResult().intent;
        // A scan whose text is U1003 leads to the set-up screen for linking that user.
        shadowOf(add).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, new HmsScan("U1003")));
        AddConSetActivity set = next(add, AddConSetActivity.class);
        assertTrue(AppSession.waitFor(() -> "王芳".equals(label(set, R.id.value_view))));
        set.findViewById(R.id.row).performClick();
        // "a" is refused by the 2-to-30 length rule; "老同学" is accepted.
        edit(set, "账号备注", "a", "老同学");
        assertTrue(ShadowToast.showedToast("账号备注长度为2到30汉字，请修改"));
        assertEquals("老同学", label(set, R.id.hint_view));
        ((CompoundButton) set.findViewById(R.id.switch_button)).setChecked(true);
        // Adding the link sends the remark and the switch state; the switch becomes urgentFlag 1,
        // as checked below.
        set.findViewById(R.id.lin_one).performClick();
        toast("添加关联成功");
        JSONObject r = relation("U1001", "U1003");
        assertEquals(1, r.getIntValue("bindFlag"));
        assertEquals("老同学", r.getString("relationRemark"));
        assertEquals(1, r.getIntValue("urgentFlag"));

        // Opening the add screen with the logged-in user's own code shows a toast and closes the
        // screen.
        AddConSetActivity self = open(AddConSetActivity.class, new Intent().putExtra("str", "add").putExtra("userCode", "U1001"));
        assertTrue(AppSession.waitFor(self::isFinishing));
        assertEquals("不能关联自己", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linkedAccountDetailSavesRemarkAndUrgentAndRemoves() {
        int id = relation("U1001", "U1002").getIntValue("id");
        // "del" mode loads an existing relation by its id.
        AddConSetActivity set = open(AddConSetActivity.class, new Intent().putExtra("str", "del").putExtra("id", id));
        assertTrue(AppSession.waitFor(() -> "李梅".equals(label(set, R.id.value_view))));
        assertEquals("母亲", label(set, R.id.hint_view));
        assertEquals("13800000002", label(set, R.id.detail_view));
        assertTrue(((CompoundButton) set.findViewById(R.id.switch_button)).isChecked());

        set.findViewById(R.id.row).performClick();
        edit(set, "账号备注", "妈妈");
        ((CompoundButton) set.findViewById(R.id.switch_button)).setChecked(false);
        // Cleared so the toast count below counts only the answers to this save.
        ShadowToast.reset();
        set.findViewById(R.id.title_bar).findViewById(R.id.tv_name).performClick();
        // The one save sends both the remark and the urgent flag.
        assertTrue(AppSession.waitFor(() -> "妈妈".equals(relation("U1001", "U1002").getString("relationRemark"))
                && relation("U1001", "U1002").getIntValue("urgentFlag") == 0));
        // both answers, in either order: the one toast is reused, so only the later text stays readable
        assertTrue(AppSession.waitFor(() -> ShadowToast.shownToastCount() == 2));
        ShadowToast.reset();
        ((CompoundButton) set.findViewById(R.id.switch_button)).setChecked(true);
        set.findViewById(R.id.title_bar).findViewById(R.id.tv_name).performClick();
        assertTrue(AppSession.waitFor(() -> ShadowToast.shownToastCount() == 2)); // the remark's and the urgent flag's answers
        assertEquals(1, relation("U1001", "U1002").getIntValue("urgentFlag"));

        set.findViewById(R.id.lin_one).performClick();
        clickInDialog("删除关联");
        toast("删除关联成功");
        // Removing a link keeps the relation and sets its bindFlag to 2.
        assertEquals(2, relation("U1001", "U1002").getIntValue("bindFlag"));
        AddConSetActivity removed = open(AddConSetActivity.class, new Intent().putExtra("str", "del").putExtra("id", id));
        // A removed relation opens with a status label and refuses any change to its remark.
        assertTrue(AppSession.waitFor(() -> "已删除".equals(label(removed, R.id.status_view))));
        removed.findViewById(R.id.row).performClick();
        assertEquals("已删除的账号不能修改备注", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsATypeAndFiveCharacters() {
        AppFeedbackActivity feedback = open(AppFeedbackActivity.class, new Intent());
        // The category choices come from the server, so the dialog cannot be used until they
        // arrive.
        assertTrue(AppSession.waitFor(() -> feedback.questionTypes != null));
        feedback.binding.input.setText("夜间模式看不清楚");
        // The text is long enough, so only the missing category blocks the submit.
        feedback.binding.label.performClick();
        assertEquals("请选择问题类别", ShadowToast.getTextOfLatestToast());
        feedback.binding.panel.performClick();
        clickInDialog("体验建议");
        assertEquals("体验建议", feedback.binding.helper.getText().toString());
        feedback.binding.input.setText("太暗");
        feedback.binding.label.performClick();
        // "太暗" has 2 characters, which is under the 5-character minimum.
        assertEquals("至少输入5个字", ShadowToast.getTextOfLatestToast());
        feedback.binding.input.setText("夜间模式看不清楚");
        feedback.binding.label.performClick();
        toast("提交成功");
        JSONObject sent = BackendServer.state("feedback").getJSONArray("list").getJSONObject(0);
        // The chosen category is sent as type "2".
        assertEquals("2", sent.getString("type"));
        assertEquals("夜间模式看不清楚", sent.getString("question"));
    }
}
