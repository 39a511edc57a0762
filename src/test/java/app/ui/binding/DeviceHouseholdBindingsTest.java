/*
 * Inflates each device and household binding from its class name and walks dotted field paths to
 * check that the views its readers use are not null. Each READS row holds a binding's simple name
 * followed by paths such as "includedBar.backButton". Each segment of a path is a public field
 * read from the value before it, so views inside an included layout are reached through its nested
 * binding. The test first tries the one-argument inflate. If a binding lacks it, the test uses the
 * three-argument inflate with a throwaway FrameLayout parent. Failure messages name the binding
 * and the path.
 */
package app.ui.binding;

import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The device and household screen bindings (devices, their warnings and messages, homes, rooms,
 * family, the safety tab) inflate their layouts, and hold every view their screens and adapters
 * read. Row bindings that have only the three-argument inflate are inflated into a parent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DeviceHouseholdBindingsTest {
    /**
     * A row holding only a class name would check just that the binding inflates and has a root.
     * Path segments are exact public field names, and a name that does not exist makes getField
     * throw NoSuchFieldException, so the test errors instead of failing an assertion.
     */
    private static final String[][] READS = {
        {"ActivityEquipmentDetailBinding", "includedBar.backButton", "includedBar.titleText",
            "includedBar.rightText", "imageView", "infoLayout", "footerLayout", "actionLayout",
            "contentLayout", "shareLayout", "titleText", "subtitleText", "authorText", "dateText",
            "categoryText", "tagText", "summaryText", "priceText", "ratingText", "countText",
            "commentText", "likeText", "shareText"},
        {"ActivityDevicesStateBinding", "includeHeader.backButton", "includeHeader.titleText", "image",
            "recyclerView", "refreshFrame", "titleText", "countText"},
        {"ActivityDeviceControlpanelBinding", "titleBar.backButton", "titleBar.titleText", "logoImage", "firstCard",
            "secondCard", "thirdCard", "fourthCard", "nameText", "emailText", "phoneText",
            "addressText"},
        {"ActivityDeviceWarnmsgListBinding", "includeHeader.backButton", "includeHeader.titleText",
            "includeBar.emptyImage", "includeBar.emptyText", "image", "recyclerView", "refreshLayout",
            "titleText", "countText"},
        {"ActivityDeviceMessageListBinding", "includeTitle.backButton", "includeTitle.titleText",
            "includeBar.emptyImage", "includeBar.emptyText", "avatar", "recyclerView",
            "refreshLayout", "emptyText", "countText"},
        {"ActivityMsgWarnDetailBinding", "emptyState.backButton", "emptyState.titleText", "toolbar.emptyImage",
            "toolbar.emptyText", "avatar", "recyclerView", "titleText", "priceText", "countText",
            "statusText"},
        {"ActivityScanAddPageBinding", "includedToolbar.backButton", "includedToolbar.titleText", "iconImage",
            "nameText", "valueText", "statusText", "timeText"},
        {"ActivityEquipmentBelongsBinding", "footer.backButton", "footer.titleText", "footer.rightText",
            "header.emptyImage", "header.emptyText", "listView", "panel", "container", "titleText"},
        {"ActivitySelectFamilyBinding", "includedFooter.backButton", "includedFooter.titleText",
            "includedFooter.rightText", "includedHeader.emptyImage", "includedHeader.emptyText",
            "listView", "footerLayout"},
        {"FragmentSafeBinding", "footer.backButton", "footer.titleText", "footer.rightIcon",
            "header", "contentLayout", "refreshLayout", "topList", "bottomList"},
        {"ActivityWarningRecordBinding", "includeHeader.backButton", "includeHeader.titleText", "image",
            "refreshFrame", "refreshLayout", "recyclerView", "titleText", "subtitleText"},
        {"ActivityMyEquipmentListBinding", "footer.backButton", "footer.titleText", "toolbar.emptyImage",
            "toolbar.emptyText", "content", "recyclerView", "refreshLayout", "emptyText"},
        {"ItemWarningRecordBinding", "recyclerView", "titleText", "divider"},
        {"ItemWarningRecordItemBinding", "image", "container", "title", "subtotal", "description", "action"},
        {"ItemSafeSpreeBinding", "container", "iconView", "titleView", "subtitleView"},
        {"ItemDevicesStateBinding", "textOne", "textTwo"},
        {"ActivityDeviceFeedbackBinding", "includeTitle.backButton", "includeTitle.titleText", "phoneInput",
            "questionInput", "submitButton"},
        {"ItemMyHomeBinding", "itemView"},
        {"ActivityMyHomeListBinding", "header.backButton", "header.titleText", "recyclerView",
            "emptyView"},
        {"ActivityRoomConfigBinding", "header.backButton", "header.titleText", "header.rightText",
            "itemOne", "itemTwo", "refreshList", "emptyText"},
        {"ItemRoomDeviceBinding", "thumbnailView", "titleView", "subtitleView", "iconView",
            "overlayView"},
        {"ActivityRoomListBinding", "includedHeader.backButton", "includedHeader.titleText",
            "recyclerView", "emptyText"},
        {"ActivityHomeConfigBinding", "includeBinding.backButton", "includeBinding.titleText", "itemOne",
            "itemTwo", "itemThree", "itemFour", "itemFive", "itemSix"},
        {"ActivityFamilyCurrentBinding", "includedHeader.backButton", "includedHeader.titleText",
            "includedHeader.rightText", "primaryRecyclerView", "secondaryRecyclerView"},
        {"ItemFamilySituationBinding", "textView"},
        {"ItemFamilyListBinding", "imageView", "textOne", "textTwo", "textThree"},
        {"ActivityFamilyMemberListBinding", "includedHeader.backButton", "includedHeader.titleText",
            "recyclerView", "titleText"},
        {"ActivityFamilyMenberDetailBinding", "includeBinding.backButton", "includeBinding.titleText", "imageView",
            "itemOne", "itemTwo", "itemThree", "itemFour"},
        {"ActivityHomeMyFamilyListBinding", "includeBinding.backButton", "includeBinding.titleText",
            "headerBinding.emptyImage", "headerBinding.emptyText", "recyclerView", "refreshLayout"},
    };

    @Test
    public void everyBindingInflatesWithTheViewsItsReadersRead() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The rows are checked in order, and the first failing row ends the test, so rows after it
        // go unchecked until it passes.
        for (String[] row : READS) {
            // inflate() runs bind(), which throws when a view it looks up is missing
            Class<?> type = Class.forName("app.ui.binding." + row[0]);
            Object binding;
            try {
                // The receiver is null because inflate is static. If the class has no one-argument
                // inflate, getMethod throws NoSuchMethodException before invoke runs. An exception
                // thrown inside inflate arrives wrapped in InvocationTargetException, which this
                // catch does not take, so it fails the test.
                binding = type.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (NoSuchMethodException rowOnly) {
                // This is the fallback for row bindings. A fresh FrameLayout on the themed context
                // serves as parent so the row root's layout params can be generated, and false
                // leaves the root unattached to it.
                binding = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, new FrameLayout(inflater.getContext()), false);
            }
            // The cast throws ClassCastException if a row names a class that is not a ViewBinding.
            assertNotNull(row[0], ((ViewBinding) binding).getRoot());
            // Index 0 is the class name, so paths start at 1.
            for (int i = 1; i < row.length; i++) {
                Object value = binding;
                // split takes a regex, hence the escaped dot. "footer.backButton" gives ["footer",
                // "backButton"]: the loop reads binding.footer first, then that binding's
                // backButton.
                for (String name : row[i].split("\\.")) {
                    // getClass gives the runtime type, so each segment is looked up on the nested
                    // binding's own class. A null in the middle of a path would throw
                    // NullPointerException here, before the assertion.
                    value = value.getClass().getField(name).get(value);
                }
                // Only the value at the end of the path is asserted; intermediate nulls surface as
                // exceptions on the line above.
                assertNotNull(row[0] + "." + row[i], value);
            }
        }
    }
}
