/*
 * Inflates each account, address, shop, order and evaluation binding under the app theme inside
 * Robolectric, then checks through reflection that none of its public fields is null. Each test
 * builds its bindings from the one themed inflater and passes them through assertBound.
 * assertBound recurses into nested bindings, so included bars are checked too. The tests then
 * check a few views by id lookup, parent or checked id, because those screens reach the views that
 * way rather than through binding fields. The inflater is the only state the tests share.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * The account, address, shop and order bindings on their layouts: bind() throws when a view is
 * missing, and every field the screens and adapters read is set.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountShopBindingsTest {
    /**
     * Wrapping the application in R.style.AppTheme makes theme attributes that the layouts
     * reference resolve against the app theme rather than the bare application context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Every public field, and those of the included bars it holds, is non-null. */
    private static void assertBound(ViewBinding binding) throws IllegalAccessException {
        // The root is asserted first, so a binding whose class has no public fields still has one
        // check.
        assertNotNull(binding.getRoot());
        // getFields lists only public fields, inherited ones included, so the binding's private
        // members are not inspected.
        for (Field field : binding.getClass().getFields()) {
            // Static fields are skipped, because field.get would read class-wide state, not a view
            // of this binding.
            if (Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(binding);
            // The message joins class and field, for example
            // "ActivityAddconnectBinding.someField", so a failure names the view that is missing.
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            // A nested binding for an included layout is checked the same way, so a missing view
            // inside an include fails with the inner binding's class name.
            if (value instanceof ViewBinding) assertBound((ViewBinding) value);
        }
    }

    @Test
    public void accountScreens() throws IllegalAccessException {
        // connectList is kept in a variable because its empty view is looked up after the loop.
        ActivityConnectnumlistBinding connectList = ActivityConnectnumlistBinding.inflate(inflater);
        // The item bindings use the three-argument inflate with a null parent and attachToParent
        // false, so they bind without a container.
        for (ViewBinding binding : new ViewBinding[] {ActivityAddconnectBinding.inflate(inflater),
                ActivityAddconsetBinding.inflate(inflater), connectList,
                ItemAddFamilyListBinding.inflate(inflater, null, false), ActivityAddFamilyMemberBinding.inflate(inflater),
                ItemBindingAccountListBinding.inflate(inflater, null, false), ActivityBindingAccountBinding.inflate(inflater)}) {
            assertBound(binding);
        }
        // ConnectNumListActivity finds its empty view by name.
        View empty = connectList.getRoot().findViewById(R.id.empty_layout);
        // The image and text are searched under the empty layout rather than from the root, so a
        // view with the same id elsewhere in the screen does not satisfy them.
        assertNotNull(empty.findViewById(R.id.empty_image));
        assertNotNull(empty.findViewById(R.id.empty_text));
    }

    @Test
    public void addressScreens() throws IllegalAccessException {
        // addresses is kept for the two empty-view lookups after the loop.
        ActivityMyAddressListBinding addresses = ActivityMyAddressListBinding.inflate(inflater);
        for (ViewBinding binding : new ViewBinding[] {ActivityAddAddressBinding.inflate(inflater), addresses,
                ItemSetAddressBinding.inflate(inflater, null, false), ActivitySetAddressBinding.inflate(inflater)}) {
            assertBound(binding);
        }
        // MyAddressListActivity and SelectAddressActivity each find their own empty view.
        View mine = addresses.getRoot().findViewById(R.id.emptyLayout);
        assertNotNull(mine.findViewById(R.id.emptyImage));
        assertNotNull(mine.findViewById(R.id.emptyText));
        // The second container uses emptyImg where the first uses emptyImage. Both containers must
        // be in the one address-list layout, and emptyText is looked up under each container
        // separately.
        View select = addresses.getRoot().findViewById(R.id.emptyView);
        assertNotNull(select.findViewById(R.id.emptyImg));
        assertNotNull(select.findViewById(R.id.emptyText));
    }

    @Test
    public void orderScreens() throws IllegalAccessException {
        // checkout and cart are kept for the parent and id checks after the loop.
        ActivityCheckoutCounterBinding checkout = ActivityCheckoutCounterBinding.inflate(inflater);
        ActivityShoppingCartBinding cart = ActivityShoppingCartBinding.inflate(inflater);
        for (ViewBinding binding : new ViewBinding[] {ActivityEditorderBinding.inflate(inflater), checkout, cart,
                ActivityMyOrderListBinding.inflate(inflater), FragmentMyOrderBinding.inflate(inflater),
                FragmentStoreBinding.inflate(inflater), ActivityOrderDetailsBinding.inflate(inflater),
                ActivityOrderDetailsToBePaidBinding.inflate(inflater)}) {
            assertBound(binding);
        }
        // The Alipay mark, not the title bar's hidden icon of the same id.
        assertSame(checkout.rightPanel, checkout.rightIcon.getParent());
        // ShoppingCartActivity's click switch tests the select-all box by this id.
        assertEquals(R.id.cb_all_select, cart.checkBox.getId());
    }

    @Test
    public void evaluationScreens() throws IllegalAccessException {
        ActivityOrderEvaluationBinding evaluate = ActivityOrderEvaluationBinding.inflate(inflater);
        ActivityModifyOrderEvaluationBinding modify = ActivityModifyOrderEvaluationBinding.inflate(inflater);
        for (ViewBinding binding : new ViewBinding[] {evaluate, modify, ActivityOrderEvaluationChangeDetailBinding.inflate(inflater),
                ActivityOrderEvaluationDetailBinding.inflate(inflater)}) {
            assertBound(binding);
        }
        // Each screen's checked-id switch tests its own radio ids.
        evaluate.radioGroup.check(R.id.radioHot);
        assertEquals(R.id.radioHot, evaluate.radioGroup.getCheckedRadioButtonId());
        // The id comes from the bound optionTwo field, and the next line compares it with
        // R.id.optionTwo, which ties that field to the id the switch names.
        modify.optionGroup.check(modify.optionTwo.getId());
        assertEquals(R.id.optionTwo, modify.optionGroup.getCheckedRadioButtonId());
    }

    @Test
    public void adapterRows() throws IllegalAccessException {
        // Unlike the item bindings in accountScreens, these rows use the one-argument inflate.
        for (ViewBinding binding : new ViewBinding[] {PopEditOrderTiemBinding.inflate(inflater),
                ItemShopProcessBinding.inflate(inflater), ItemEditOrderPopTimeListBinding.inflate(inflater),
                ItemEditOrderPopListBinding.inflate(inflater), ItemStoreFragmentBinding.inflate(inflater),
                ItemEditorderChlidBinding.inflate(inflater)}) {
            assertBound(binding);
        }
    }
}
