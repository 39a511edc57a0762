/*
 * Drives the order screens under Robolectric against an in-process backend, checking both what the
 * screens show and what the backend stores under "orders". Each test logs in one user, then
 * reaches the order form through the shop's buy step or the cart, picks a service slot, submits,
 * and opens the list, detail, checkout and review screens with Intents it builds itself. The
 * helpers advance the main looper and force RecyclerView layout so view holders exist before they
 * are clicked. The newest order is the greatest order number, so the tests rely on those numbers
 * sorting in creation order.
 */
package com.melsafen.yl.activity;

import static com.melsafen.yl.activity.ShopJobsTest.page;
import static com.melsafen.yl.activity.ShopJobsTest.started;
import static com.melsafen.yl.activity.ShopJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.R;
import com.melsafen.yl.activity.gouwuche.ShoppingCartActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.ShopItemAdapter;
import app.order.MyOrderFragment;
import app.util2.TaggedValue;
import backend.BackendServer;

/** J69-J77: placing, paying, listing, cancelling, confirming and reviewing orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Before
    public void setUp() {
        AppSession.start();
        AppSession.login("13800000001");
        // Dropping launches queued by earlier tests means later started(...) checks only see
        // launches from this test.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Like AppSession.waitFor, with the main looper's clock moving on (delayed posts, countdowns). */
    static boolean until(BooleanSupplier condition) {
        return AppSession.waitFor(() -> {
            // Each poll moves the main looper's clock 300 ms, so postDelayed callbacks and
            // countdown timers fire between checks; waiting alone would not run them.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            return condition.getAsBoolean();
        });
    }

    static View holder(RecyclerView list, int i) {
        // Needs more than i items, for example i = 1 needs at least two rows; the wait's result is
        // not asserted, so the lookup below relies on the item being there.
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > i);
        // Measuring with zero specs (unspecified) and laying out on a 1080 x 4000 box makes the
        // RecyclerView create and bind holders; without a layout pass
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    static JSONObject orders() {
        return BackendServer.state("orders");
    }

    static JSONObject last() {
        JSONObject all = orders();
        // Order numbers compare as strings, and the greatest one is taken as the newest; an empty
        // map gives null.
        String no = all.keySet().stream().max(String::compareTo).orElse(null);
        return no == null ? null : all.getJSONObject(no);
    }

    /** The shop page's "立即购买" and then the order form it opens; loaded. */
    static EditOrderActivity form(String spu) throws Exception {
        // A retCode of 0 is taken as success; the form is then built with no Intent extras and is
        // usable once its shopItems list is loaded.
        assertEquals(0, page("buy", "{\"productSpuCode\":\"" + spu + "\",\"productNumber\":1}").getIntValue("retCode"));
        EditOrderActivity form = Robolectric.buildActivity(EditOrderActivity.class).setup().get();
        assertTrue(until(() -> form.shopItems != null));
        return form;
    }

    /** Picks the first service slot of today (under way now) or of tomorrow in the time popup. */
    static void pickTime(EditOrderActivity form, boolean now) {
        ((ShopItemAdapter.ViewHolder) form.binding.recyclerList.findViewHolderForAdapterPosition(0)).getBND().sixthText.performClick();
        // The click above opens the slot popup, whose content hangs off the form's timeDialog
        // field.
        View pop = form.timeDialog.getContentView();
        if (!now) {
            // Date row 1 is tomorrow; when now is true the popup keeps its default day.
            clickable(holder(pop.findViewById(R.id.date_recyclerview), 1)).performClick();
        }
        clickable(holder(pop.findViewById(R.id.time_recyclerview), 0)).performClick();
        pop.findViewById(R.id.tv_confirmed).performClick();
    }

    /**
     * Depth-first search for the first view with a click listener: v itself if it has one,
     * otherwise the first such descendant in child order, and v again when none is found.
     */
    static View clickable(View v) {
        for (int i = 0; !v.hasOnClickListeners() && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = clickable(((ViewGroup) v).getChildAt(i));
            if (c.hasOnClickListeners()) {
                return c;
            }
        }
        return v;
    }

    /** An order placed on the form: cash on delivery (SH02), its service now or tomorrow. */
    static void cashOrder(boolean now) throws Exception {
        EditOrderActivity form = form("SPU0201");
        // Lays out the goods list so pickTime can read row 0's holder.
        holder(form.binding.recyclerList, 0);
        pickTime(form, now);
        // A null pay way clicks nothing before submitting, so the form's default cash payment
        // stays.
        submit(form, null);
    }

    @Test
    public void cashOnDeliveryNeedsAServiceTimeThenOpensMyOrders() throws Exception {
        EditOrderActivity form = form("SPU0201");
        assertEquals("¥150.00", form.binding.textTitle.getText().toString());
        assertEquals("货到付款", form.binding.labelFour.getText().toString());
        assertTrue(form.binding.labelTwo.getText().toString().contains("和平里街道"));
        // The address row opens the address picker.
        form.binding.labelSeven.performClick();
        started(SelectAddressActivity.class);
        form.binding.labelSix.performClick();
        // Submitting before a slot is chosen is refused with a toast and creates no order.
        assertEquals("请选择服务时间", ShadowToast.getTextOfLatestToast());
        holder(form.binding.recyclerList, 0);
        pickTime(form, false);
        // Runs just past the screen's one-second delayed work before the second submit.
        AppSession.pump(1100);
        form.binding.labelSix.performClick();
        assertTrue(until(form::isFinishing));
        assertEquals("下单成功", ShadowToast.getTextOfLatestToast());
        started(MyOrderListActivity.class);
        JSONObject order = last();
        assertEquals(2, order.getIntValue("status"));
        // The first slot of tomorrow starts at midnight, so serviceStart is tomorrow's date
        // followed by " 00:00".
        assertEquals(LocalDate.now().plusDays(1) + " 00:00", order.getString("serviceStart"));
        assertEquals(11, order.getIntValue("payWay"));
        assertEquals("张三", order.getString("receiverName"));
        // Ordering from the buy step leaves the user's settle list empty.
        assertEquals(0, BackendServer.state("users").getJSONObject("U1001").getJSONArray("settle").size());
    }

    @Test
    public void aNoteTypedOnTheFormStaysWithItsGoods() throws Exception {
        ShopJobsTest.add("SPU0101", 1);
        ShopJobsTest.add("SPU0102", 1);
        ShoppingCartActivity cart = ShopJobsTest.cart();
        AppSession.pump(1100);
        cart.binding.timeView.performClick();
        started(EditOrderActivity.class);
        EditOrderActivity form = Robolectric.buildActivity(EditOrderActivity.class).setup().get();
        assertTrue(until(() -> form.shopItems != null));
        // Waiting for position 1 ensures both goods have rows before row 0 is edited.
        holder(form.binding.recyclerList, 1);
        ShopItemAdapter.ViewHolder row = (ShopItemAdapter.ViewHolder) form.binding.recyclerList.findViewHolderForAdapterPosition(0);
        row.getBND().editText.setText("上午来");
        // Rebinding row 0's holder to position 1 must clear the field, and text typed afterwards
        // must go to the second goods while the first keeps its note.
        form.shopAdapter.onBindViewHolder(row, 1); // the row scrolled off and shown again for the second goods
        assertEquals("", row.getBND().editText.getText().toString());
        row.getBND().editText.setText("下午来");
        assertEquals("上午来 下午来", form.shopItems.get(0).getNote() + " " + form.shopItems.get(1).getNote());
    }

    @Test
    public void onlinePaymentCreatesTheOrderAndTheStandInsLeaveItUnpaid() throws Exception {
        EditOrderActivity form = online("SPU0101");
        assertEquals("在线支付", form.binding.labelFour.getText().toString());
        form.binding.labelSix.performClick();
        // Online payment with no pay way chosen is refused with a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        AppSession.pump(1100);
        // The rowSix way stores payWay 3 and its payment fails, so the order stays at status 1.
        submit(form, form.binding.rowSix);
        assertTrue(until(() -> "支付宝支付失败!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals("1 3", last().getIntValue("status") + " " + last().getIntValue("payWay"));
        EditOrderActivity wechat = online("SPU0102");
        // The rowFive way stores payWay 2, the order also stays unpaid and the form stays open.
        submit(wechat, wechat.binding.rowFive);
        assertEquals("1 2", last().getIntValue("status") + " " + last().getIntValue("payWay"));
        assertTrue(!wechat.isFinishing());
    }

    @Test
    public void checkoutCounterShowsTimeAndAmountAndPaymentStaysUnpaid() throws Exception {
        EditOrderActivity form = online("SPU0102");
        submit(form, form.binding.rowFive);
        String no = last().getString("orderNo");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CheckoutCounterActivity.class)
                .putExtra("orderNo", no).putExtra("orderStatus", 1);
        CheckoutCounterActivity pay = Robolectric.buildActivity(CheckoutCounterActivity.class, open).setup().get();
        // A status text beginning "29:" shows a countdown under thirty minutes, and it ticks
        // because until moves the clock.
        assertTrue(until(() -> pay.binding.statusText.getText().toString().startsWith("29:")));
        assertEquals("¥128.00", pay.binding.titleText.getText().toString());
        assertEquals("安心家政", pay.binding.infoText.getText().toString());
        pay.binding.subtitleText.performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        // Clicks the clickable view around that text, choosing the same pay way as rowSix on the
        // form.
        SafeJobsTest.tap(pay, "支付宝支付");
        pay.binding.subtitleText.performClick();
        assertTrue(until(() -> "支付宝支付失败!".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(3, last().getIntValue("payWay"));
        assertEquals(1, last().getIntValue("status"));
        assertTrue(!pay.isFinishing());
    }

    /** The form with online payment chosen in the pay-mode popup and a slot tomorrow; no pay way yet. */
    static EditOrderActivity online(String spu) throws Exception {
        EditOrderActivity form = form(spu);
        // The pay-mode popup reuses the timeDialog field; grid item 0 is the online mode, as the
        // label check in the online test shows.
        form.binding.labelFour.performClick();
        ((GridView) form.timeDialog.getContentView().findViewById(R.id.time_grid_view)).performItemClick(null, 0, 0);
        form.timeDialog.getContentView().findViewById(R.id.tv_confirmed).performClick();
        // Lays out row 0 so pickTime can reach its time field.
        holder(form.binding.recyclerList, 0);
        pickTime(form, false);
        return form;
    }

    static void submit(EditOrderActivity form, View payWay) {
        // Counting first lets the wait end only once the backend has stored a new order; the
        // assertion fails when the form refuses to submit.
        int before = orders().size();
        if (payWay != null) {
            payWay.performClick();
        }
        form.binding.labelSix.performClick();
        assertTrue(until(() -> orders().size() > before));
    }

    static MyOrderFragment tab(MyOrderListActivity list, int state) {
        // The list shows five tabs, and tab index i is expected to hold the fragment whose
        // orderStatus is i.
        until(() -> list.binding.tabLayout.getTabCount() == 5);
        list.binding.tabLayout.getTabAt(state).select();
        // A one-element array lets the lambda hand back the fragment; the loop keeps the last
        // match whose view binding exists.
        MyOrderFragment[] found = new MyOrderFragment[1];
        assertTrue(until(() -> {
            for (Fragment f : list.getSupportFragmentManager().getFragments()) {
                if (f instanceof MyOrderFragment && ((MyOrderFragment) f).orderStatus == state && ((MyOrderFragment) f).binding != null) {
                    found[0] = (MyOrderFragment) f;
                }
            }
            return found[0] != null;
        }));
        return found[0];
    }

    static int rows(MyOrderFragment tab) {
        // Lets the fragment's load start, then waits for rows or for the empty header; the empty
        // state therefore returns 0.
        AppSession.pump(300);
        until(() -> tab.orderList.size() > 0 || tab.binding.header.getRoot().getVisibility() == View.VISIBLE);
        return tab.orderList.size();
    }

    static OrderDetailsActivity details(String no, int state) {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class)
                .putExtra("orderNo", no).putExtra("orderStatus", state).putExtra("orderCommentCount", "0");
        OrderDetailsActivity d = Robolectric.buildActivity(OrderDetailsActivity.class, open).setup().get();
        // Loaded once the order number shows and dictList, used by the cancel dialog, has arrived.
        assertTrue(until(() -> d.binding.tvOrderNumber.getText().toString().endsWith(no) && d.dictList != null));
        return d;
    }

    @Test
    public void myOrdersByStateOnFiveTabsWithTheEmptyState() throws Exception {
        MyOrderListActivity empty = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        // No orders exist yet, so the first tab must show the empty header.
        MyOrderFragment none = tab(empty, 0);
        assertEquals(0, rows(none));
        assertEquals(View.VISIBLE, none.binding.header.getRoot().getVisibility());
        assertEquals("这里没有相关订单哦！", none.binding.header.emptyText.getText().toString());

        // A slot under way now puts this order in the serving tab with status 3; the online order
        // below stays at status 1.
        cashOrder(true);
        String started = last().getString("orderNo");
        EditOrderActivity form = online("SPU0101");
        submit(form, form.binding.rowSix);
        String unpaid = last().getString("orderNo");
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderFragment all = tab(list, 0);
        // The list is newest first: the unpaid order was placed second and is row 0.
        assertEquals(2, rows(all));
        assertEquals(unpaid, all.orderList.get(0).getOrderNo());
        MyOrderFragment toPay = tab(list, 1);
        assertEquals(1, rows(toPay));
        assertEquals(unpaid, toPay.orderList.get(0).getOrderNo());
        // On an unpaid row the right button opens the checkout counter for that order.
        holder(toPay.binding.recyclerView, 0).findViewById(R.id.tvRight).performClick();
        assertEquals(unpaid, ShopJobsTest.started(CheckoutCounterActivity.class).getStringExtra("orderNo"));
        // The tab for status 2 is empty because the cash order's slot is already under way.
        assertEquals(0, rows(tab(list, 2)));
        MyOrderFragment serving = tab(list, 3);
        assertEquals(1, rows(serving));
        // Clicking the row body opens the details with the row's number and status.
        holder(serving.binding.recyclerView, 0).findViewById(R.id.constraint).performClick();
        Intent detail = ShopJobsTest.started(OrderDetailsActivity.class);
        assertEquals(started, detail.getStringExtra("orderNo"));
        assertEquals(3, detail.getIntExtra("orderStatus", 0));

        ActivityController<MyOrderListActivity> restored = Robolectric.buildActivity(MyOrderListActivity.class).setup();
        // Recreating rebuilds the activity and its fragments; the tab lookup must find the
        // refreshed fragment with its data.
        restored.recreate();
        MyOrderFragment toPayAgain = tab(restored.get(), 1);
        assertEquals(1, rows(toPayAgain));
        assertEquals(unpaid, toPayAgain.orderList.get(0).getOrderNo());
    }

    @Test
    public void detailShowsTheOrderAndCancellingNeedsAReason() throws Exception {
        cashOrder(false);
        String no = last().getString("orderNo");
        OrderDetailsActivity d = details(no, 2);
        assertEquals("张三", d.binding.tvName.getText().toString());
        assertEquals("待服务", d.binding.tvOrderStatus.getText().toString());
        assertEquals("支付方式：货到付款 订单来自App", d.binding.tvPayWay.getText() + " " + d.binding.tvOrderSource.getText());
        d.binding.tvCancelOrder.performClick();
        // Submitting the cancel dialog with no reason picked shows a toast and leaves the order at
        // status 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_submit).performClick();
        assertTrue(until(() -> "请选择取消原因".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(2, last().getIntValue("status"));
        d.binding.tvCancelOrder.performClick();
        // Choosing reason 0 and submitting moves the order to status 6 and stores that reason, and
        // the screen then shows the cancelled status.
        holder(ShadowDialog.getLatestDialog().findViewById(R.id.list), 0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel_submit).performClick();
        assertTrue(until(() -> last().getIntValue("status") == 6));
        assertEquals("不想要了", last().getString("cancelReason"));
        assertTrue(until(() -> "已取消".equals(d.binding.tvOrderStatus.getText().toString())));
    }

    @Test
    public void confirmingAnOrderInServiceFromTheList() throws Exception {
        cashOrder(true);
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderFragment serving = tab(list, 3);
        assertEquals(1, rows(serving));
        holder(serving.binding.recyclerView, 0).findViewById(R.id.tvRight).performClick();
        // Declining in the confirm dialog leaves status 3; confirming moves it to 4.
        tap("暂不确认");
        assertEquals(3, last().getIntValue("status"));
        holder(serving.binding.recyclerView, 0).findViewById(R.id.tvRight).performClick();
        tap("确认");
        assertTrue(until(() -> last().getIntValue("status") == 4));
    }

    @Test
    public void reviewingViewingAndModifyingTheReview() throws Exception {
        cashOrder(true);
        String no = last().getString("orderNo");
        OrderDetailsActivity d = details(no, 3);
        // Confirming receipt from the details moves the order from 3 to 4.
        d.binding.tvConfirmReceipt.performClick();
        tap("确认");
        assertTrue(until(() -> last().getIntValue("status") == 4));
        details(no, 4).binding.tvEvaluate.performClick();
        Intent open = ShopJobsTest.started(OrderEvaluationActivity.class);
        // The review screen is opened with orderStatus -1.
        assertEquals(-1, open.getIntExtra("orderStatus", 0));

        OrderEvaluationActivity review = Robolectric.buildActivity(OrderEvaluationActivity.class, open).setup().get();
        // Five satisfaction levels; position 4 is saved as product satisfaction 5, so position i
        // gives i + 1.
        assertTrue(until(() -> review.binding.topList.getAdapter().getItemCount() == 5));
        review.binding.titleText.performClick();
        // Submitting with no product level chosen is refused with a toast.
        assertEquals("请选择产品满意度", ShadowToast.getTextOfLatestToast());
        holder(review.binding.topList, 4).performClick();
        // Picking a level checks radioAll; radioNew is then saved as service satisfaction 2.
        assertEquals(R.id.radioAll, review.binding.radioGroup.getCheckedRadioButtonId());
        review.binding.radioGroup.check(R.id.radioNew);
        review.binding.inputEdit.setText("准时上门，很细心");
        File photo = File.createTempFile("review", ".png");
        // The file holds the PNG signature bytes and stands as the compressed photo, which the
        // save uploads, so the stored image is an http URL.
        Files.write(photo.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia picked = new LocalMedia();
        picked.setCompressPath(photo.getPath());
        review.mediaAdapter.setMedia(new ArrayList<>(List.of(picked)));
        review.binding.titleText.performClick();
        // A successful save finishes the screen and moves the order to status 5.
        assertTrue(until(review::isFinishing));
        JSONObject saved = last().getJSONObject("review");
        assertEquals(5, last().getIntValue("status"));
        assertTrue(saved.getString("firstEvaluationImages"), saved.getString("firstEvaluationImages").startsWith("http"));
        assertEquals("5 2 准时上门，很细心", saved.getString("firstProductSatisfaction") + " " + saved.getString("firstServiceSatisfaction")
                + " " + saved.getString("firstDescription"));

        Intent view = new Intent(RuntimeEnvironment.getApplication(), OrderEvaluationChangeDetailActivity.class).putExtra("orderNo", no);
        OrderEvaluationChangeDetailActivity shown = Robolectric.buildActivity(OrderEvaluationChangeDetailActivity.class, view).setup().get();
        // The change-detail screen shows the first description in priceText.
        assertTrue(until(() -> "准时上门，很细心".equals(shown.binding.priceText.getText().toString())));
        assertEquals("康护到家", shown.binding.timeText.getText().toString());
        shown.binding.titleText.performClick();
        Intent modify = ShopJobsTest.started(ModifyOrderEvaluationActivity.class);

        ModifyOrderEvaluationActivity change = Robolectric.buildActivity(ModifyOrderEvaluationActivity.class, modify).setup().get();
        AppSession.pump(500);
        // optionThree saves as service satisfaction 3.
        change.binding.optionThree.setChecked(true);
        change.binding.input.setText("还行");
        change.binding.labelOne.performClick();
        // Two characters fall short of the 5 to 100 character rule, so nothing is saved.
        assertEquals("请填写5-100字", ShadowToast.getTextOfLatestToast());
        change.binding.input.setText("第二次来晚了一点");
        change.binding.labelOne.performClick();
        // secondEvaluateTime appears once the change is stored.
        assertTrue(until(() -> last().getJSONObject("review").containsKey("secondEvaluateTime")));
        assertEquals("3 第二次来晚了一点", last().getJSONObject("review").getString("secondServiceSatisfaction") + " "
                + last().getJSONObject("review").getString("secondDescription"));
        // Saving the change opens the review summary, built here from that Intent.
        OrderEvaluationDetailActivity summary = Robolectric.buildActivity(OrderEvaluationDetailActivity.class,
                ShopJobsTest.started(OrderEvaluationDetailActivity.class)).setup().get();
        assertTrue(until(() -> "产品满意度：非常满意".equals(summary.binding.labelSix.getText().toString())));
    }

    @Test
    public void theOrderListLoadsTheNextPageOnPullingUp() throws Exception {
        // Eleven orders are one more than the first page of ten.
        for (int i = 0; i < 11; i++) {
            cashOrder(false);
        }
        MyOrderListActivity list = Robolectric.buildActivity(MyOrderListActivity.class).setup().get();
        MyOrderFragment all = tab(list, 0);
        assertEquals(10, rows(all));
        ((SmartRefreshLayout) all.binding.refreshLayout.getChildAt(0)).autoLoadMore();
        assertTrue(until(() -> all.orderList.size() == 11));
        // Page two holds the single oldest order, the smallest order number.
        assertEquals(orders().keySet().stream().min(String::compareTo).get(), all.orderList.get(10).getOrderNo());
        // Posting TaggedValue(28) on EventBus reloads the list from page one, dropping it back to
        // ten rows.
        EventBus.getDefault().post(new TaggedValue(28));
        assertTrue(until(() -> all.orderList.size() == 10));
        AppSession.pump(300);
        // After more clock time the list is still ten, so the reload appends nothing more.
        assertEquals(10, all.orderList.size());
    }
}
