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
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    /** Every public field, and those of the included bars it holds, is non-null. */
    private static void assertBound(ViewBinding binding) throws IllegalAccessException {
        assertNotNull(binding.getRoot());
        for (Field field : binding.getClass().getFields()) {
            if (Modifier.isStatic(field.getModifiers())) continue;
            Object value = field.get(binding);
            assertNotNull(binding.getClass().getSimpleName() + "." + field.getName(), value);
            if (value instanceof ViewBinding) assertBound((ViewBinding) value);
        }
    }

    @Test
    public void accountScreens() throws IllegalAccessException {
        RefreshRelativeBinding connectList = RefreshRelativeBinding.inflate(inflater);
        for (ViewBinding binding : new ViewBinding[] {ImageRowBinding.inflate(inflater),
                SettingsBinding.inflate(inflater), connectList,
                ImageTextBinding.inflate(inflater, null, false), RefreshRecyclerBinding.inflate(inflater),
                ImageTextPairBinding.inflate(inflater, null, false), RefreshRecyclerBinding2.inflate(inflater)}) {
            assertBound(binding);
        }
        // ConnectNumListActivity finds its empty view by name.
        View empty = connectList.getRoot().findViewById(R.id.empty_layout);
        assertNotNull(empty.findViewById(R.id.empty_image));
        assertNotNull(empty.findViewById(R.id.empty_text));
    }

    @Test
    public void addressScreens() throws IllegalAccessException {
        RefreshContentBinding addresses = RefreshContentBinding.inflate(inflater);
        for (ViewBinding binding : new ViewBinding[] {FormBinding.inflate(inflater), addresses,
                CardItemBinding.inflate(inflater, null, false), RelativeSearchBinding.inflate(inflater)}) {
            assertBound(binding);
        }
        // MyAddressListActivity and SelectAddressActivity each find their own empty view.
        View mine = addresses.getRoot().findViewById(R.id.emptyLayout);
        assertNotNull(mine.findViewById(R.id.emptyImage));
        assertNotNull(mine.findViewById(R.id.emptyText));
        View select = addresses.getRoot().findViewById(R.id.emptyView);
        assertNotNull(select.findViewById(R.id.emptyImg));
        assertNotNull(select.findViewById(R.id.emptyText));
    }

    @Test
    public void orderScreens() throws IllegalAccessException {
        DetailPanelBinding checkout = DetailPanelBinding.inflate(inflater);
        RecordItemBinding cart = RecordItemBinding.inflate(inflater);
        for (ViewBinding binding : new ViewBinding[] {LargeDetailBinding.inflate(inflater), checkout, cart,
                TabPagerBinding.inflate(inflater), RefreshRecyclerBinding3.inflate(inflater),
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
        FormRadioBinding evaluate = FormRadioBinding.inflate(inflater);
        SettingsBinding2 modify = SettingsBinding2.inflate(inflater);
        for (ViewBinding binding : new ViewBinding[] {evaluate, modify, FilterRadioBinding.inflate(inflater),
                RadioFilterBinding.inflate(inflater)}) {
            assertBound(binding);
        }
        // Each screen's checked-id switch tests its own radio ids.
        evaluate.radioGroup.check(R.id.radioHot);
        assertEquals(R.id.radioHot, evaluate.radioGroup.getCheckedRadioButtonId());
        modify.optionGroup.check(modify.optionTwo.getId());
        assertEquals(R.id.optionTwo, modify.optionGroup.getCheckedRadioButtonId());
    }

    @Test
    public void adapterRows() throws IllegalAccessException {
        for (ViewBinding binding : new ViewBinding[] {PopEditOrderTiemBinding.inflate(inflater),
                CallHelperItemBinding.inflate(inflater), EmptyHintBinding.inflate(inflater),
                EmptyStateBinding.inflate(inflater), ItemCardBinding.inflate(inflater),
                RelativeFormBinding.inflate(inflater)}) {
            assertBound(binding);
        }
    }
}
