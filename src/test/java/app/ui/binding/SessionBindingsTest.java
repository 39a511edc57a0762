/*
 * Inflates each session-screen binding from its class name and checks that the listed field paths
 * resolve to views that are not null, with an optional id check. Each READS row gives a binding's
 * simple name, then entries of the form "path" or "path#idName". The path is split on dots and
 * followed field by field from the binding. The id name is read as a static int from R.id and
 * compared with the view's getId. Only the one-argument inflate is used here, so every binding
 * listed must provide it.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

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

/**
 * The session's screen bindings (login, main tabs, home, messages, settings, account) inflate their
 * layouts, and hold every view their screens read. "field#id" also checks the view's id against the
 * R.id that the screen's click switch names.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SessionBindingsTest {
    /**
     * "ActivityLoginBinding" has no paths, so its row checks only that it inflates and has a root.
     * An entry such as "toolbarBinding.rightText#tv_name" checks that rightText in the included
     * toolbar has the id R.id.tv_name.
     */
    private static final String[][] READS = {
        {"ActivityMainBinding", "frameContainer", "headerSection.titleText", "tabLayout"},
        {"ActivityWelcomeBinding", "splashView"},
        {"ActivityLoginBinding"},
        {"ActivityPhoneCodeLoginBinding", "checkBox", "header.backButton", "header.titleText", "imageView",
            "inputOne", "inputTwo", "textA", "textB", "textC", "textD"},
        {"ActivityWebViewBinding", "titleBar.backButton", "titleBar.titleText", "webView"},
        {"ActivityShoppingWebviewBinding", "contentFrame", "refreshLayout", "titleView", "toolbarSection.backButton",
            "toolbarSection.titleText", "webView"},
        {"FragmentHomeBinding", "frame", "title", "subtitle"},
        {"FragmentHomeCallForHelperBinding", "progress", "message"},
        {"FragmentHomeMessageBinding", "leftContainer", "centerContainer", "rightContainer", "bottomLayout",
            "labelText"},
        {"FragmentMimeBinding", "footerLayout#footerLayout", "iconImage#iconImage", "gridItemOne#gridItemOne",
            "gridItemTwo#gridItemTwo", "gridItemThree#gridItemThree", "gridItemFour#gridItemFour",
            "gridItemFive#gridItemFive", "gridItemSix#gridItemSix", "primaryText", "secondaryText"},
        {"ActivitySystemSettingBinding", "itemTop", "itemBottom", "titleView", "subtitleView",
            "toolbarSection.backButton", "toolbarSection.titleText"},
        {"ActivitySharedComponentsBinding", "editText", "includeBinding.backButton", "includeBinding.titleText",
            "includeBinding.rightText"},
        {"ActivityMyMessageBinding", "headerBinding.backButton", "headerBinding.titleText",
            "headerBinding.rightIcon", "recyclerView", "refreshLayout", "smartRefreshLayout", "topLayout",
            "bottomLayout", "titleText", "countText"},
        {"ActivityNotificationMessageBinding", "titleBar.backButton", "titleBar.titleText", "recyclerView",
            "refreshFrame", "refreshLayout"},
        {"ActivityShopMessageDetailsBinding", "includeBinding.backButton", "includeBinding.titleText",
            "recyclerView", "frameLayout", "refreshLayout"},
        {"ActivityTransactionLogisticsListBinding", "toolbarSection.backButton", "toolbarSection.titleText", "listView",
            "refreshLayout", "smartRefreshLayout"},
        {"ActivityMsgDetailBinding", "footerSection.backButton", "footerSection.titleText",
            "headerSection.emptyImage", "headerSection.emptyText", "imageView", "listView", "titleView",
            "subtitleView"},
        {"ActivityMyButlerDetailsBinding", "headerBinding.backButton", "headerBinding.titleText", "coverImage",
            "contentLayout", "infoLayout", "nameText", "priceText", "dateText", "sizeText", "typeText",
            "addressText", "phoneText"},
        {"ActivityAppFeedbackBinding", "header.backButton", "header.titleText", "panel", "label", "input", "hint",
            "helper"},
        {"ActivityCertificationBinding", "toolbarBinding.backButton", "toolbarBinding.titleText",
            "toolbarBinding.rightText#tv_name", "leftLayout#left_layout", "rightLayout#right_layout",
            "labelOne", "labelTwo", "labelThree", "labelFour", "labelFive"},
        {"ActivityMyInfoBinding", "innerBinding.backButton", "innerBinding.titleText",
            "imageView#image_view", "firstLayout", "secondLayout", "thirdLayout#third_layout",
            "fourthLayout#fourth_layout", "subtitleText", "valueText", "titleText"},
    };

    @Test
    public void everyBindingInflatesWithTheViewsItsScreenReads() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // A failing row stops the loop, so the rows after it go unchecked in that run.
        for (String[] row : READS) {
            // inflate() runs bind(), which throws when a view it looks up is missing
            Object binding = Class.forName("app.ui.binding." + row[0])
                    .getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The cast throws ClassCastException if a named class is not a ViewBinding.
            assertNotNull(row[0], ((ViewBinding) binding).getRoot());
            for (int i = 1; i < row.length; i++) {
                // "imageView#image_view" splits into ["imageView", "image_view"]. An entry without
                // "#" gives length 1, so it gets no id check.
                String[] fieldAndId = row[i].split("#");
                Object value = binding;
                // The dot is escaped because split takes a regex. Each segment reads the named
                // public field from the value before it.
                for (String name : fieldAndId[0].split("\\.")) {
                    // A null part-way along the path throws NullPointerException here, ahead of
                    // the assertion.
                    value = value.getClass().getField(name).get(value);
                }
                // The message uses only the field path, so the id part does not appear when the
                // view itself is missing.
                assertNotNull(row[0] + "." + fieldAndId[0], value);
                if (fieldAndId.length > 1) {
                    // A misspelled id name makes R.id.class.getField throw NoSuchFieldException.
                    // The cast to View assumes the path ends at a view. The message carries the
                    // whole entry, id name included.
                    assertEquals(row[0] + "." + row[i], R.id.class.getField(fieldAndId[1]).getInt(null),
                            ((View) value).getId());
                }
            }
        }
    }
}
