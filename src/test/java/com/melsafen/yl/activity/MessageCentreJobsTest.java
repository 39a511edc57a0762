/*
 * Drives the message centre and the lists it leads to against the in-process backend, logged in as
 * U1001. centre opens the centre and waits until the header title shows an expected unread total
 * and the list has rows. next() calls AppSession.pump before taking the start that a click caused.
 * Unread counts are read straight from the stored messages by messageType (3 trade, 4
 * notification, 5 shop), so tests can check which category a click marks read. placeOrder creates
 * orders through the app's own API client, so their trade messages exist before the centre opens.
 */
package com.melsafen.yl.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.network.ApiClient;
import backend.BackendServer;
import okhttp3.RequestBody;

/** J18-J23: the message centre, its categories, shop messages, trade and notification lists. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreJobsTest {
    private Application app;

    @Before
    public void setUp() {
        AppSession.start();
        app = RuntimeEnvironment.getApplication();
        AppSession.login("13800000001");
    }

    private static JSONArray messages() {
        // The stored message list of U1001, read again on every call, so polling it sees the
        // backend's changes.
        return BackendServer.state("users").getJSONObject("U1001").getJSONArray("messages");
    }

    private static long unread(int type) {
        // Counts messages of one type whose read flag is false; a message with no read flag counts
        // as unread.
        return messages().stream().map(m -> (JSONObject) m).filter(m -> m.getIntValue("messageType") == type && !m.getBooleanValue("read")).count();
    }

    private static View row(RecyclerView list, int index) {
        // Measures with both specs zero (UNSPECIFIED), then lays out 1000×5000 px. getChildAt
        // indexes laid-out children, which match adapter positions only while the list is
        // unscrolled.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.getChildAt(index);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private MyMessageActivity centre(String title) {
        MyMessageActivity screen = Robolectric.buildActivity(MyMessageActivity.class, new Intent(app, MyMessageActivity.class)).setup().get();
        // The waitFor result is not checked here; if the title never matches, the test goes on and
        // fails at its own assertions.
        AppSession.waitFor(() -> title.equals(screen.binding.headerBinding.titleText.getText().toString())
                && screen.binding.recyclerView.getAdapter().getItemCount() > 0);
        return screen;
    }

    private Intent next() {
        // Lets posted work run first, so starts caused by a click handled later in the queue are
        // recorded.
        AppSession.pump(100);
        return shadowOf(app).getNextStartedActivity();
    }

    /** An order paid on delivery, placed as the order screen places it: its trade message is type 3. */
    private static void placeOrder() {
        // Tomorrow's date serves as both start and end day of a 09:00–10:00 slot.
        String day = LocalDate.now().plusDays(1).toString();
        Map<String, Object> line = new HashMap<>(Map.of("skuCode", "SKU0101", "goodsCount", 1, "serviceStartDate", day,
                "serviceStartTime", "09:00", "serviceEndDate", day, "serviceEndTime", "10:00"));
        Map<String, Object> order = new HashMap<>(Map.of("goodsList", List.of(line), "payWay", 11, "receiverPersonName", "张三",
                "receiverPersonPhone", "13800000001", "receiverPersonAddress", "和平里街道 3 号楼 201", "orderSource", "101"));
        // blockingFirst waits for the response, so the order and its trade message exist when this
        // returns.
        Map<String, Object> request = ApiClient.getInstance().buildRequest(order, 900130008, true);
        ApiClient.getInstance().getApiService().createOrder((RequestBody) request.get("body"), (Map) request.get("headerMap")).blockingFirst();
    }

    @Test
    public void categoriesShopMessagesAndClearingOneShop() {
        MyMessageActivity screen = centre("消息（2）");
        // One unread shop message shows in the count; with no unread trade message, the trade
        // count stays hidden.
        assertEquals("1", screen.binding.countText.getText().toString());
        assertEquals(View.GONE, screen.binding.titleText.getVisibility());
        View shop = row(screen.binding.recyclerView, 0);
        assertEquals("安心家政", text(shop, R.id.tv_title));
        assertEquals("本周保洁服务九折", text(shop, R.id.tv_content));

        shop.findViewById(R.id.item_layout).performClick();
        Intent open = next();
        assertEquals(ShopMessageDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("SH01", open.getStringExtra("shopCode"));
        // Opening one shop marks its messages read (type 5) but leaves the notification unread.
        assertTrue(AppSession.waitFor(() -> unread(5) == 0));
        assertEquals(1, unread(4));
        ShopMessageDetailsActivity details = Robolectric.buildActivity(ShopMessageDetailsActivity.class, open).setup().get();
        AppSession.waitFor(() -> details.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("安心家政", details.binding.includeBinding.titleText.getText().toString());
        View promo = row(details.binding.recyclerView, 0);
        assertEquals("本周保洁服务九折 姓名: 安心家政 电话: 4001000001", text(promo, R.id.txt_goods_name) + " " + text(promo, R.id.txt_order_name)
                + " " + text(promo, R.id.txt_order_phone));
    }

    @Test
    public void tradeMessageOpensItsOrderAndNotificationsClearTheirCount() {
        placeOrder();
        MyMessageActivity screen = centre("消息（4）");
        // The trade entry now shows one unread message, from the order placed above.
        assertEquals("1", screen.binding.titleText.getText().toString());
        screen.binding.topLayout.performClick();
        Intent trade = next();
        assertEquals("3", trade.getStringExtra("type"));
        assertTrue(AppSession.waitFor(() -> unread(3) == 0));
        TransactionLogisticsListActivity list = Robolectric.buildActivity(TransactionLogisticsListActivity.class, trade).setup().get();
        AppSession.waitFor(() -> list.binding.listView.getAdapter().getItemCount() == 1);
        View order = row(list.binding.listView, 0);
        assertEquals("日常保洁 合计: 88.00元", text(order, R.id.goods_name) + " " + text(order, R.id.money_text));
        order.findViewById(R.id.item_layout).performClick();
        Intent detail = next();
        assertEquals(OrderDetailsActivity.class.getName(), detail.getComponent().getClassName());
        JSONObject message = messages().stream().map(m -> (JSONObject) m).filter(m -> m.getIntValue("messageType") == 3).findFirst().get();
        assertEquals(message.getString("businessNo"), detail.getStringExtra("orderNo"));
        // Order status 2 is the status the detail screen receives for this order.
        assertEquals(2, detail.getIntExtra("orderStatus", 0));

        screen.binding.bottomLayout.performClick();
        Intent notes = next();
        assertEquals(NotificationMessageActivity.class.getName(), notes.getComponent().getClassName());
        assertTrue(AppSession.waitFor(() -> unread(4) == 0));
        NotificationMessageActivity notices = Robolectric.buildActivity(NotificationMessageActivity.class, notes).setup().get();
        AppSession.waitFor(() -> notices.binding.recyclerView.getAdapter().getItemCount() == 1);
        View note = row(notices.binding.recyclerView, 0);
        assertEquals("您的专属管家已为您服务 管家信息: 王管家4008001001", text(note, R.id.message_content) + " " + text(note, R.id.manage_info_text));
    }

    @Test
    public void clearAllLeavesNoUnreadCount() {
        MyMessageActivity screen = centre("消息（2）");
        // The header's right icon marks every message read; the title drops to zero and the count
        // badge is hidden.
        screen.binding.headerBinding.rightIcon.performClick();
        assertTrue(AppSession.waitFor(() -> "消息（0）".equals(screen.binding.headerBinding.titleText.getText().toString())));
        assertEquals(0, unread(4) + unread(5));
        assertEquals(View.GONE, screen.binding.countText.getVisibility());
    }

    @Test
    public void tradeListPagesByTen() {
        // Eleven orders fill one page of 10 and leave 1 for the second page.
        for (int i = 0; i < 11; i++) {
            placeOrder();
        }
        Intent trade = new Intent(app, TransactionLogisticsListActivity.class).putExtra("type", "3");
        TransactionLogisticsListActivity list = Robolectric.buildActivity(TransactionLogisticsListActivity.class, trade).setup().get();
        AppSession.waitFor(() -> list.binding.listView.getAdapter().getItemCount() == 10);
        com.scwang.smart.refresh.layout.api.RefreshLayout kernel =
                (com.scwang.smart.refresh.layout.api.RefreshLayout) list.binding.smartRefreshLayout.getChildAt(0);
        assertTrue(kernel.autoLoadMore());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AppSession.waitFor(() -> list.binding.listView.getAdapter().getItemCount() == 11);
        assertEquals(11, list.binding.listView.getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With all 11 loaded, autoLoadMore returns false because no more data remains.
        assertFalse(kernel.autoLoadMore());
    }
}
