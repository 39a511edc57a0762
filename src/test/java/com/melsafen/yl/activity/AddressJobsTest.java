/*
 * Robolectric tests for the address list, the add and edit form, deleting an address and choosing
 * one for an order. Each test checks the screens against the addresses array of user U1001 in the
 * BackendServer state. Login and the draining of started activities in setUp work the same way as
 * in AccountJobsTest, whose helpers are imported here. list() opens the list and runs the main
 * looper's clock past the list's delayed refresh before any row is read.
 */
package com.melsafen.yl.activity;

import static com.melsafen.yl.activity.AccountJobsTest.clickInDialog;
import static com.melsafen.yl.activity.AccountJobsTest.later;
import static com.melsafen.yl.activity.AccountJobsTest.next;
import static com.melsafen.yl.activity.AccountJobsTest.open;
import static com.melsafen.yl.activity.AccountJobsTest.row;
import static com.melsafen.yl.activity.AccountJobsTest.rows;
import static com.melsafen.yl.activity.AccountJobsTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.melsafen.yl.AppSession;
import com.melsafen.yl.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** J59-J63: my addresses, add, edit, delete, pick one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {
    @Before
    public void setUp() {
        AppSession.start();
        AppSession.login("13800000001");
        // Pops every activity started by login, so that next() later returns only the screen a
        // test opened.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            AppSession.pump(10);
        }
    }

    /**
     * The backend's address array for U1001. The list tests compare its size with the adapter's
     * item count.
     */
    static JSONArray addresses() {
        return user("U1001").getJSONArray("addresses");
    }

    /**
     * later(1100) runs the clock past the list's refresh a second after opening. The poll then
     * waits until the adapter holds as many rows as the backend has addresses, so each test starts
     * with a list that matches the server.
     */
    static MyAddressListActivity list() {
        MyAddressListActivity list = open(MyAddressListActivity.class, new Intent());
        later(1100);
        assertTrue(AppSession.waitFor(() -> rows(list).getAdapter().getItemCount() == addresses().size()));
        return list;
    }

    /**
     * Compares the latest toast immediately, with no waiting, so it fits only checks the form
     * makes locally before sending anything.
     */
    static void save(AddAddressActivity add, String expected) {
        add.findViewById(R.id.info_text).performClick();
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addAddressChecksEachFieldAndSaves() {
        MyAddressListActivity list = list();
        View row = row(rows(list), 0);
        assertEquals("张三", ((TextView) row.findViewById(R.id.nameText)).getText().toString());
        list.findViewById(R.id.list_layout).performClick();
        AddAddressActivity add = next(list, AddAddressActivity.class);
        // On an empty form the name check is the first to fail.
        save(add, "姓名请输入2-15个汉字");
        // phoneInput takes the receiver's name, and emailInput takes the phone number, as the
        // toasts and the stored fields show.
        add.binding.phoneInput.setText("王五");
        add.binding.emailInput.setText("1380000");
        save(add, "请输入正确的手机号码");
        add.binding.emailInput.setText("13912345678");
        save(add, "请按要求完善地址添加");
        // addItem opens the region picker dialog. Confirming without changing it gives the region
        // text shown below and the area code 110101 stored.
        add.findViewById(R.id.addItem).performClick();
        clickInDialog("确定");
        assertEquals("北京市北京市东城区", add.binding.titleText.getText().toString());
        // nameInput holds the street address; a single character fails the 2-to-100 rule.
        add.binding.nameInput.setText("和");
        save(add, "请输入2-100个汉字");
        add.binding.nameInput.setText("和平里街道 5 号楼 101");
        add.binding.codeInput.setText("放门口");
        add.findViewById(R.id.info_text).performClick();
        assertTrue(AppSession.waitFor(add::isFinishing));
        // The new address is appended after the existing one, at index 1.
        JSONObject saved = addresses().getJSONObject(1);
        assertEquals("王五", saved.getString("receiverPersonName"));
        assertEquals("110101", saved.getString("receiverPersonArea"));
        assertEquals("和平里街道 5 号楼 101", saved.getString("receiverPersonAddress"));
        assertTrue(AppSession.waitFor(() -> rows(list).getAdapter().getItemCount() == 2));
    }

    @Test
    public void editAddressLoadsItAndSavesTheChange() {
        MyAddressListActivity list = list();
        // The edit view on a row opens the same form, filled from that address.
        row(rows(list), 0).findViewById(R.id.editLayout).performClick();
        AddAddressActivity edit = next(list, AddAddressActivity.class);
        // The form loads the address asynchronously, so the name is polled for.
        assertTrue(AppSession.waitFor(() -> "张三".equals(edit.binding.phoneInput.getText().toString())));
        assertEquals("北京市北京市东城区", edit.binding.titleText.getText().toString());
        assertTrue(edit.binding.checkBox.isChecked());
        edit.binding.emailInput.setText("");
        save(edit, "请输入正确的手机号码");
        edit.binding.emailInput.setText("13800000009");
        edit.binding.nameInput.setText("和平里街道 3 号楼 202");
        edit.findViewById(R.id.info_text).performClick();
        // The edit changes index 0 in place rather than adding an address.
        assertTrue(AppSession.waitFor(() -> "13800000009".equals(addresses().getJSONObject(0).getString("receiverPersonPhone"))));
        assertEquals("和平里街道 3 号楼 202", addresses().getJSONObject(0).getString("receiverPersonAddress"));
    }

    @Test
    public void deletingTheLastAddressAfterConfirmShowsTheEmptyState() {
        MyAddressListActivity list = list();
        row(rows(list), 0).findViewById(R.id.deleteText).performClick();
        // Cancelling the confirm dialog must leave the address in place.
        clickInDialog("取消");
        assertEquals(1, addresses().size());
        row(rows(list), 0).findViewById(R.id.deleteText).performClick();
        clickInDialog("确认");
        assertTrue(AppSession.waitFor(() -> addresses().isEmpty()));
        // With no addresses left, the list shows its empty-state text instead of rows.
        assertTrue(AppSession.waitFor(() -> "您还没有地址，请先添加".equals(((TextView) list.findViewById(R.id.emptyLayout).findViewById(R.id.emptyText)).getText().toString())));
        assertEquals(0, rows(list).getAdapter().getItemCount());
    }

    @Test
    public void pickingAnAddressFillsTheOrderScreen() {
        EditOrderActivity order = open(EditOrderActivity.class, new Intent());
        // labelSeven on the order screen opens address selection for a result.
        order.binding.labelSeven.performClick();
        SelectAddressActivity select = next(order, SelectAddressActivity.class);
        // The selection list also refreshes a second after it opens.
        later(1100);
        assertTrue(AppSession.waitFor(() -> rows(select).getAdapter().getItemCount() == 1));
        // Tapping a row's container finishes the selection screen and hands the address back. The
        // pump lets the order screen apply it before the labels are read.
        row(rows(select), 0).findViewById(R.id.container).performClick();
        assertTrue(select.isFinishing());
        AppSession.pump(50);
        assertEquals("张三", order.binding.labelThree.getText().toString());
        assertEquals("13800000001", order.binding.labelFive.getText().toString());
        assertTrue(order.binding.labelTwo.getText().toString().contains("和平里街道 3 号楼 201"));
        // The area code travels with the chosen address into the order's settlement data.
        assertEquals("110101", order.settlementVo.getReceiverPersonArea());
    }
}
