/*
 * Robolectric tests that drive ShoppingCartAdapter and OrderListAdapter through their real row
 * views. They click check boxes, minus and plus buttons and action buttons, then read the beans,
 * the latest toast and the listener calls. setUp builds a fresh cart before each test: shop A with
 * two goods and shop B with one. shopRow and goods bind a new row from the current beans on every
 * call, so each click acts on what the adapter last wrote. changes counts click-listener calls and
 * shopChecks records the shop-check callbacks.
 */
package app.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.melsafen.demo.mvplibrary.BaseApplication;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.OrderListEntity;
import com.melsafen.yl.bean.ShoppingBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import d.i.b.a.shopcart.GoodsAdapter;
import d.i.b.a.shopcart.ShoppingCartAdapter;

/** The cart's check and count rules, and the order list's actions per order state. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CartAndOrderListRulesTest {
    /**
     * One real activity serves as the context for both adapters and every inflated row; parent is
     * the ViewGroup they inflate into.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout parent = new FrameLayout(activity);
    /**
     * Each shop-check callback is appended as its third argument and checked flag joined by a
     * colon, for example "1:true" for shop B.
     */
    private final List<String> shopChecks = new ArrayList<>();
    /**
     * Incremented on each click-listener call; the count test expects one call per tap.
     */
    private int changes;
    private ShoppingCartAdapter cart;

    @Before
    public void setUp() {
        BaseApplication.appContext = activity; // the toasts' context
        // Every goods starts at count 1 with stock 3 and sale limit 9 (see shop), so stock is the
        // tighter bound at first.
        List<ShoppingBean> shops = new ArrayList<>(Arrays.asList(shop("A", 2), shop("B", 1)));
        cart = new ShoppingCartAdapter(activity, shops);
        cart.setCheckListener((checked, view, shop) -> shopChecks.add(shop + ":" + checked));
        cart.setClickListener((view, shop) -> changes++);
    }

    @Test
    public void checksStayInOneShopAndAShopIsCheckedWithAllItsGoods() {
        click(goods(0, 0), R.id.check_goods);
        assertTrue(item(0, 0).ischeck());
        assertFalse(cart.shopList.get(0).ischeck());
        // Once both of A's goods are checked, shop A is checked too; two taps so far give changes
        // == 2.
        click(goods(0, 1), R.id.check_goods);
        assertTrue(cart.shopList.get(0).ischeck());
        assertEquals(2, changes);

        // goods of shop A are checked: shop B's box and its goods' boxes fall back
        ShoppingCartAdapter.ShoppingViewHolder shopB = shopRow(1);
        shopB.checkBox.performClick();
        assertFalse(shopB.checkBox.isChecked());
        View goodsB = goods(1, 0);
        click(goodsB, R.id.check_goods);
        assertFalse(((CheckBox) goodsB.findViewById(R.id.check_goods)).isChecked());
        assertFalse(item(1, 0).ischeck());
        // The refused check attempts on shop B fired no shop-check callback.
        assertTrue(shopChecks.isEmpty());

        // with shop A cleared, shop B may be checked; its lone goods checks the shop itself
        click(goods(0, 0), R.id.check_goods);
        click(goods(0, 1), R.id.check_goods);
        assertFalse(cart.shopList.get(0).ischeck());
        // Shop B's single goods is all of its goods, so checking it checks the shop and reports
        // position 1.
        click(goods(1, 0), R.id.check_goods);
        assertEquals(Arrays.asList("1:true"), shopChecks);
    }

    @Test
    public void countStaysBetweenOneAndTheSaleLimitAndStock() {
        // A minus tap at count 1 is refused with the minimum-count toast.
        click(goods(0, 0), R.id.iv_minus);
        assertEquals(1, item(0, 0).getProductNumber());
        assertEquals("商品数量最少为一个", ShadowToast.getTextOfLatestToast());
        click(goods(0, 0), R.id.iv_plus);
        click(goods(0, 0), R.id.iv_plus);
        assertEquals(3, item(0, 0).getProductNumber());
        // Counts go 1 → 2 → 3, and the third plus tap is refused because 3 is the stock.
        click(goods(0, 0), R.id.iv_plus);
        assertEquals(3, item(0, 0).getProductNumber());
        assertEquals("超过最大库存数量", ShadowToast.getTextOfLatestToast());
        // Raising stock to 10 makes the sale limit of 3 the bound, so the next plus tap is refused
        // with the limit toast.
        item(0, 0).setSaleLimit(3);
        item(0, 0).setStock(10);
        click(goods(0, 0), R.id.iv_plus);
        assertEquals(3, item(0, 0).getProductNumber());
        assertEquals("本商品只能选择这么多了", ShadowToast.getTextOfLatestToast());
        // This is the sixth tap (450, 453, 454, 456, 461, 464); each one, refused or not, adds one
        // to changes.
        click(goods(0, 0), R.id.iv_minus);
        assertEquals(2, item(0, 0).getProductNumber());
        assertEquals(6, changes); // totals are recounted after every tap, refused or not
    }

    @Test
    public void aReusedGoodsRowCountsTheGoodsItNowShows() {
        GoodsAdapter goods = (GoodsAdapter) shopRow(0).goodsList.getAdapter();
        // Position 1 is drawn into row 0's view as convertView, so the plus button must act on
        // goods 1 (count 1 → 2) and leave goods 0 at 1.
        click(goods.getView(1, goods.getView(0, null, parent), parent), R.id.iv_plus);
        assertEquals(1, item(0, 0).getProductNumber());
        assertEquals(2, item(0, 1).getProductNumber());
    }

    @Test
    public void withNothingCheckedAShopOrGoodsIsCheckedThoughTheLastShopIsEmpty() {
        // Shop C has no goods and is added last in the list; checking shop A must still report
        // "0:true".
        cart.shopList.add(shop("C", 0));
        shopRow(0).checkBox.performClick();
        assertEquals(Arrays.asList("0:true"), shopChecks);
        click(goods(0, 0), R.id.check_goods);
        assertTrue(item(0, 0).ischeck());
    }

    @Test
    public void orderActionsFollowTheStateAndReportTheIdsTheOrderTabSwitchesOn() {
        // Each order's state and comment count pick its buttons; the primary and secondary arrays
        // give, row by row, the expected primary text (null means no action bar) and whether the
        // secondary button shows.
        List<OrderListEntity.ListBean> orders = Arrays.asList(order("1", null), order("3", null),
                order("4", null), order("5", "0"), order("5", "2"), order("2", null));
        OrderListAdapter adapter = new OrderListAdapter(activity, orders);
        List<Integer> clicked = new ArrayList<>();
        adapter.setItemClickListener((view, position) -> clicked.add(view.getId()));
        String[] primary = {"去支付", "确认已服务", "去评价", "查看评价", "查看评价", null};
        boolean[] secondary = {false, false, false, true, false, false};
        for (int i = 0; i < orders.size(); i++) {
            // A new holder for each row, so no visibility carries over from an earlier bind.
            OrderListAdapter.OrderViewHolder row = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(row, i);
            assertEquals(primary[i] != null, row.actionLayout.getVisibility() == View.VISIBLE);
            assertEquals(primary[i] != null, row.primaryButton.getVisibility() == View.VISIBLE);
            if (primary[i] != null) assertEquals(primary[i], row.primaryButton.getText().toString());
            assertEquals(secondary[i], row.secondaryButton.getVisibility() == View.VISIBLE);
            // Row 3 (state 5, comment count 0) is the only row with a secondary button, so all
            // three clickable views are exercised there.
            if (i == 3) {
                row.root.performClick();
                row.primaryButton.performClick();
                row.secondaryButton.performClick();
            }
        }
        // The listener receives the clicked view itself: the order is root, primary, secondary,
        // and the asserted list holds their ids.
        assertEquals(Arrays.asList(R.id.constraint, R.id.tvRight, R.id.tvLeft), clicked);
    }

    /**
     * Goods are named by shop name and index, for example A0 and A1.
     */
    private ShoppingBean shop(String name, int goodsCount) {
        ShoppingBean shop = new ShoppingBean();
        shop.setShopName(name);
        List<ShoppingBean.ItemsBean> goods = new ArrayList<>();
        for (int i = 0; i < goodsCount; i++) {
            ShoppingBean.ItemsBean item = new ShoppingBean.ItemsBean();
            item.setProductName(name + i);
            item.setProductNumber(1);
            item.setStock(3);
            item.setSaleLimit(9);
            goods.add(item);
        }
        shop.setGoodList(goods);
        return shop;
    }

    private ShoppingBean.ItemsBean item(int shop, int goods) {
        // Reads from cart.shopList, so it sees the beans the adapter itself changes.
        return cart.shopList.get(shop).getGoodList().get(goods);
    }

    private ShoppingCartAdapter.ShoppingViewHolder shopRow(int shop) {
        // Creates and binds a new holder for the position on every call.
        ShoppingCartAdapter.ShoppingViewHolder row = cart.onCreateViewHolder(parent, 0);
        cart.onBindViewHolder(row, shop);
        return row;
    }

    /** A goods row as the cart draws it now (the list redraws after each change). */
    private View goods(int shop, int goods) {
        ShoppingCartAdapter.ShoppingViewHolder row = shopRow(shop);
        // A null convertView makes GoodsAdapter inflate a new goods view for the given goods.
        return ((GoodsAdapter) row.goodsList.getAdapter()).getView(goods, null, row.goodsList);
    }

    private static void click(View row, int id) {
        // performClick runs the listener synchronously, so assertions can follow it directly.
        row.findViewById(id).performClick();
    }

    private static OrderListEntity.ListBean order(String status, String commentCount) {
        // Only state and comment count vary; the other fields are fixed so that binding finds them
        // set.
        OrderListEntity.ListBean order = new OrderListEntity.ListBean();
        order.setOrderStatus(status);
        order.setOrderCommentCount(commentCount);
        order.setShopName("shop");
        order.setGoodsName("goods");
        order.setGoodsPrice("30");
        order.setGoodsCount(1);
        order.setTotalAmount("30");
        return order;
    }
}
