/*
 * Robolectric tests for the shop tab, a shop's web page and its JavaScript bridge, and the
 * shopping cart, all run after setUp has started AppSession, logged in as 13800000001 and cleared
 * earlier started intents. Cart contents are seeded over HTTP with page() and add(), and results
 * are read back both from the cart screen's views and from BackendServer's stored user U1001.
 * RecyclerView rows and nested goods lists can only be clicked after row() or goods() has forced a
 * layout. started() checks which screen the app opened and discards the rest of the queue, so each
 * assertion sees only the latest start.
 */
package com.melsafen.yl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.MainActivity;
import com.melsafen.yl.R;
import com.melsafen.yl.activity.gouwuche.ShoppingCartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.stream.Collectors;

import app.home.StoreFragment;
import app.network.ApiClient;
import backend.BackendServer;
import d.i.b.k.util.SpUtils;

/** J64-J68: shops, a shop's page and its bridge, the cart, deleting and checking out. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Before
    public void setUp() {
        AppSession.start();
        AppSession.login("13800000001");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** What the shop page's own script sends to its stand-in endpoints (providepay/api/...). */
    static JSONObject page(String path, String body) throws Exception {
        // The URL is hostUrl plus providepay/api/ plus the path. Authorization sends token_type, a
        // space and the token from prefs, so the server ties the request to the logged-in user;
        // the whole reply is read as UTF-8 and parsed as JSON.
        HttpURLConnection c = (HttpURLConnection) new URL(ApiClient.hostUrl + "providepay/api/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", SpUtils.getDefault().getString("token_type") + " " + SpUtils.getDefault().getString("token"));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return JSON.parseObject(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    /**
     * Each call adds one unit and must return retCode 0, so add("SPU0102", 2) leaves two in the
     * cart.
     */
    static void add(String spu, int times) throws Exception {
        for (int i = 0; i < times; i++) {
            assertEquals(0, page("add", "{\"productSpuCode\":\"" + spu + "\",\"productNumber\":1}").getIntValue("retCode"));
        }
    }

    static JSONObject user() {
        return BackendServer.state("users").getJSONObject("U1001");
    }

    /**
     * Waits for at least i+1 children, then measures with specs of 0 (unspecified) and lays the
     * list out in 1080x4000, so rows get positions and can be compared or clicked. waitFor's
     * result is ignored, so a list that stays short ends in a null child.
     */
    static View row(RecyclerView list, int i) {
        AppSession.waitFor(() -> list.getChildCount() > i);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.getChildAt(i);
    }

    /**
     * Applies the same forced layout to the goods list nested inside shop row number shop.
     */
    static View goods(ShoppingCartActivity cart, int shop, int i) {
        ViewGroup goods = row(cart.binding.listView, shop).findViewById(R.id.nfl_goods_list);
        goods.measure(0, 0);
        goods.layout(0, 0, 1080, 4000);
        return goods.getChildAt(i);
    }

    /** The last screen the app started (the earlier ones are dropped). */
    static Intent started(Class<?> screen) {
        AppSession.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // An implicit intent has no component, so its action is compared instead; a null intent
        // compares as null and fails.
        assertEquals(screen.getName(), last == null ? null : last.getComponent() == null ? last.getAction() : last.getComponent().getClassName());
        return last;
    }

    static ShoppingCartActivity cart() {
        ShoppingCartActivity cart = Robolectric.buildActivity(ShoppingCartActivity.class).setup().get();
        // goodsList stays null until the cart's load has returned.
        assertTrue(AppSession.waitFor(() -> cart.goodsList != null));
        return cart;
    }

    @Test
    public void shopTabListsShopsAndARowOpensItsPageWhoseBridgeWorks() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        StoreFragment store = (StoreFragment) main.fragments.get(0);
        // Two shops are expected. idleFor then runs main-looper work posted up to two seconds
        // ahead before the first row is clicked.
        assertTrue(AppSession.waitFor(() -> store.adapter.getItemCount() == 2));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row(store.binding.recyclerView, 0).findViewById(R.id.content_layout).performClick();
        Intent open = started(ShoppingWebViewActivity.class);
        assertEquals("SH01", open.getStringExtra("shopCode"));

        ShoppingWebViewActivity shop = Robolectric.buildActivity(ShoppingWebViewActivity.class, open).setup().get();
        WebView web = shop.binding.webView;
        String url = shadowOf(web).getLastLoadedUrl();
        // The page URL carries the token as a query value, and the shop code comes last.
        assertTrue(url, url.startsWith(ApiClient.hostUrl + "providepay/#/shop/list?token=" + SpUtils.getDefault().getString("token")));
        assertTrue(url.endsWith("&shopCode=SH01"));
        JSONObject goods = page("goods", "{\"shopCode\":\"SH01\"}");
        assertEquals(3, goods.getJSONObject("data").getJSONArray("goods").size());
        add("SPU0102", 2);
        // A third add of SPU0102 is refused with a message naming the limit of 2.
        assertEquals("已达购买上限（2台）", page("add", "{\"productSpuCode\":\"SPU0102\"}").getString("retMessage"));

        // The bridge is registered under the name android; each call is checked through the screen
        // or intent it starts.
        ShoppingWebViewActivity.JsBridge bridge = (ShoppingWebViewActivity.JsBridge) shadowOf(web).getJavascriptInterface("android");
        bridge.intentShopping();
        started(ShoppingCartActivity.class);
        bridge.intentPay();
        started(EditOrderActivity.class);
        bridge.clickPhone("010-12345678");
        assertEquals("tel:010-12345678", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        bridge.goBack();
        assertTrue(shop.isFinishing());
        // loginOut must clear login_ok and open LoginActivity with a logout extra set to true.
        bridge.loginOut("登录失效");
        assertFalse(SpUtils.getDefault().getBooleanOr("login_ok", false));
        assertTrue(started(LoginActivity.class).getBooleanExtra("logout", false));
    }

    /** Clicks the view showing this text in the dialogs on screen (the popups' buttons). */
    static void tap(String text) {
        // Only dialogs still showing are searched, and the first match wins.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && tap(d.getWindow().getDecorView(), text)) {
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen");
    }

    /**
     * The search is depth-first. A TextView matches only if its text is exactly equal and it is
     * shown, and the result is performClick's, which is true when a click listener ran.
     */
    static boolean tap(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static void click(ShoppingCartActivity cart, int shop, int goods, int id) {
        (goods < 0 ? row(cart.binding.listView, shop) : goods(cart, shop, goods)).findViewById(id).performClick();
    }

    static String shown(ShoppingCartActivity cart) {
        // Gives the count and total as one string, for example 已选4件 ¥ 454.00.
        return cart.binding.subtitleView.getText() + " " + cart.binding.titleView.getText();
    }

    @Test
    public void cartChecksCountsAndTotalsAndIsSavedOnLeaving() throws Exception {
        // The totals below give prices of 88 for SPU0101, 128 for SPU0102 and 150 for SPU0201, so
        // the first cart holds 2×88 + 128 + 150 = 454.00 over 4 items.
        add("SPU0101", 2);
        add("SPU0102", 1);
        add("SPU0201", 1);
        ShoppingCartActivity cart = cart();
        // The second shop's row must lie below the first, not on top of it.
        assertTrue(row(cart.binding.listView, 1).getTop() > row(cart.binding.listView, 0).getBottom());
        assertEquals("已选4件 ¥ 454.00", shown(cart));
        // Unchecking shop 0 leaves only SPU0201: 1 item, 150.00.
        click(cart, 0, -1, R.id.check_shop);
        assertEquals("已选1件 ¥ 150.00", shown(cart));
        click(cart, 0, 1, R.id.check_goods);
        // Checking a shop-0 item while a shop-1 item is checked must leave the total unchanged.
        assertEquals("already one shop checked", "已选1件 ¥ 150.00", shown(cart));
        // Unchecking SPU0201 and then checking SPU0102 leaves 1 × 128.00.
        click(cart, 1, 0, R.id.check_goods);
        click(cart, 0, 1, R.id.check_goods);
        assertEquals("已选1件 ¥ 128.00", shown(cart));
        click(cart, 0, 1, R.id.iv_plus);
        assertEquals("已选2件 ¥ 256.00", shown(cart));
        // A second plus would exceed the limit of 2, so a toast is shown instead.
        click(cart, 0, 1, R.id.iv_plus);
        assertEquals("本商品只能选择这么多了", ShadowToast.getTextOfLatestToast());
        // Two minuses on SPU0101 take it from 2 to 1 and then show the minimum toast.
        click(cart, 0, 0, R.id.iv_minus);
        click(cart, 0, 0, R.id.iv_minus);
        assertEquals("商品数量最少为一个", ShadowToast.getTextOfLatestToast());
        // Selecting all gives 88 + 2×128 + 150 = 494.00 over 4 items; the second click clears
        // every check.
        cart.binding.checkBox.performClick();
        assertEquals("已选4件 ¥ 494.00", shown(cart));
        cart.binding.checkBox.performClick();
        assertEquals("已选0件 ¥ 0.00", shown(cart));
        click(cart, 0, 1, R.id.check_goods);

        // Leaving must save each item's check state and quantity to the server, as the array below
        // shows.
        cart.binding.headerSection.backButton.performClick();
        assertTrue(AppSession.waitFor(cart::isFinishing));
        assertEquals("[SPU0101 false 1, SPU0102 true 2, SPU0201 false 1]", user().getJSONArray("cart").stream().map(i -> (JSONObject) i)
                .map(i -> i.getString("productSpuCode") + " " + i.get("ischeck") + " " + i.get("productNumber")).collect(Collectors.toList()).toString());
    }

    @Test
    public void aMainScreenRecreatedAfterARotationShowsOneShopTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate rebuilds the activity as on a rotation; the frame container must then hold one
        // fragment, not a restored one plus a new one.
        main.recreate();
        int frame = main.get().binding.frameContainer.getId();
        assertEquals(1, main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == frame).count());
    }

    @Test
    public void theTotalIsRoundedToWholeCents() throws Exception {
        add("SPU0101", 1);
        add("SPU0102", 1);
        ShoppingCartActivity cart = cart();
        // The prices are changed only in memory. As doubles, 0.70 + 0.10 is 0.7999999999999999, so
        // showing 0.80 means the total is rounded to cents, not truncated.
        cart.goodsList.get(0).getGoodList().get(0).setProductPrice("0.70");
        cart.goodsList.get(0).getGoodList().get(1).setProductPrice("0.10");
        cart.binding.checkBox.performClick();
        assertEquals("已选2件 ¥ 0.80", shown(cart));
    }

    @Test
    public void deletingAsksFirstAndRemovesTheCheckedGoods() throws Exception {
        add("SPU0101", 1);
        add("SPU0102", 1);
        ShoppingCartActivity cart = cart();
        // Two clicks on the select-all box are expected to leave nothing checked, as the next
        // assertion needs.
        cart.binding.checkBox.performClick();
        cart.binding.checkBox.performClick();
        cart.binding.headerSection.actionText.performClick();
        assertTrue("nothing checked, nothing asked", ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        click(cart, 0, 1, R.id.check_goods);
        cart.binding.headerSection.actionText.performClick();
        // The cancel button keeps both items; confirming then removes the checked SPU0102 from
        // both the server and the screen's list.
        tap("不删了");
        assertEquals(2, user().getJSONArray("cart").size());
        cart.binding.headerSection.actionText.performClick();
        tap("确定");
        assertTrue(AppSession.waitFor(() -> user().getJSONArray("cart").size() == 1));
        assertTrue(AppSession.waitFor(() -> cart.goodsList.get(0).getGoodList().size() == 1));
        assertEquals("SPU0101", user().getJSONArray("cart").getJSONObject(0).getString("productSpuCode"));
    }

    @Test
    public void checkingOutTheCheckedGoodsOpensTheOrderForm() throws Exception {
        add("SPU0101", 3);
        add("SPU0201", 1);
        ShoppingCartActivity cart = cart();
        cart.binding.checkBox.performClick();
        cart.binding.checkBox.performClick();
        // With nothing checked, checkout shows a toast and opens nothing.
        cart.binding.timeView.performClick();
        assertEquals("请先选择商品在结算", ShadowToast.getTextOfLatestToast());
        click(cart, 0, 0, R.id.check_goods);
        // 1100 ms pass before the second checkout click. The settle record holds only the checked
        // SPU0101 with its quantity of 3, not SPU0201.
        AppSession.pump(1100);
        cart.binding.timeView.performClick();
        started(EditOrderActivity.class);
        assertEquals("[{\"productSpuCode\":\"SPU0101\",\"productNumber\":3}]", user().getJSONArray("settle").toJSONString());
    }
}
