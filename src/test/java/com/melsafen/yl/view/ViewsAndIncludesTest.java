/*
 * Inflates the app's included layouts through their binding classes and builds the custom views
 * directly on a plain Activity, checking default visibility, view lookups and simple interactions.
 * The plain Application set in @Config means the app's own application class is not created for
 * these tests.
 */
package com.melsafen.yl.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsafen.yl.R;
import com.melsafen.yl.view.switchbutton.SwitchButton;
import com.melsafen.yl.view.tencentx5.TencentWebView;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;
import com.solbevo.sdk.view.recyclerview.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import app.ui.binding.IconTextBinding;
import app.ui.binding.IncludeSafeEmptyBinding;
import app.ui.binding.ItemInfoBinding;
import app.ui.binding.ItemTitleBarBinding;
import lib.adapter.BaseBindingAdapter;

/** The custom views and the included title bars and empty views, on their layouts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ViewsAndIncludesTest {
    /**
     * JUnit makes a new test instance for each method, so each test gets its own started Activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * An empty attribute set for the constructors that take attributes.
     */
    private final AttributeSet attrs = Robolectric.buildAttributeSet().build();

    @Test
    public void includeBindingsFindTheirViews() {
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Each layout is inflated without a parent. The title bar must show its back button and
        // hide its right text and icon.
        ItemTitleBarBinding bar = ItemTitleBarBinding.bind(inflater.inflate(R.layout.item_title_bar, null));
        assertEquals(View.VISIBLE, bar.backButton.getVisibility());
        assertEquals(View.GONE, bar.rightText.getVisibility());
        assertEquals(View.GONE, bar.rightIcon.getVisibility());
        ItemInfoBinding info = ItemInfoBinding.bind(inflater.inflate(R.layout.item_info, null));
        assertEquals(View.GONE, info.backButton.getVisibility());
        // In item_info the root view is the toolbar itself.
        assertTrue(info.toolbar == info.getRoot() && info.titleText != null && info.actionText != null);
        IconTextBinding empty = IconTextBinding.bind(inflater.inflate(R.layout.icon_text, null));
        assertTrue(empty.emptyImage != null && empty.emptyText != null);
        // Only checks that binding this layout does not throw.
        IncludeSafeEmptyBinding.bind(inflater.inflate(R.layout.include_safe_empty, null));
    }

    @Test
    public void viewsInflateTheirLayouts() {
        ItemView item = new ItemView(activity);
        item.setTitle("title");
        assertEquals("title", item.getTitleView().getText().toString());

        RefreshFrameLayout frame = new RefreshFrameLayout(activity);
        frame.showLoadView();
        frame.showNetErrorView();
        frame.showEmptyView("none", R.drawable.network_error);
        // After the three show calls, four children are expected, with the empty view's
        // description at index 3.
        assertEquals(4, frame.getChildCount());
        TextView desc = frame.getChildAt(3).findViewById(R.id.tv_desc);
        assertEquals("none", desc.getText().toString());
        // These last two calls are only checked not to throw.
        frame.showServerErrorView();
        frame.hideAll();

        // These constructors are only checked not to throw.
        new SOSProgressView(activity, attrs);
        new NoFoldListView(activity, attrs);
        new CustormGridView(activity, attrs);
        new TencentWebView(activity, attrs).setOnLoadListener(isFinish -> { });
        SwitchButton switchButton = new SwitchButton(activity, attrs);
        switchButton.setBackDrawableRes(R.drawable.miui_back_drawable);
        // A click must turn the unchecked switch on.
        switchButton.performClick();
        assertTrue(switchButton.isChecked());
    }

    @Test
    public void refreshListsShowRowsOrTheEmptyView() {
        CommonRefreshRecyclerView list = new CommonRefreshRecyclerView(activity, attrs);
        BaseBindingAdapter<String, IconTextBinding> adapter = new BaseBindingAdapter<String, IconTextBinding>() {
            @Override
            public IconTextBinding onCreateBinding(ViewGroup parent) {
                return IconTextBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.icon_text, parent, false));
            }

            @Override
            public void onBindItem(IconTextBinding binding, int position, String item) {
                binding.emptyText.setText(item);
            }
        };
        list.setAdapter(adapter);
        // An empty list shows the empty view; two items hide it again.
        list.setDataList(new ArrayList<String>());
        assertEquals(View.VISIBLE, list.getmEmptyView().getVisibility());
        list.setDataList(Arrays.asList("a", "b"));
        assertEquals(View.GONE, list.getmEmptyView().getVisibility());
        // Exact 480x2000 specs let the RecyclerView lay out its rows, so child 0 can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        TextView first = list.getmRecyclerView().getChildAt(0).findViewById(R.id.text);
        assertEquals("a", first.getText().toString());

        RefreshRecyclerView<String> other = new RefreshRecyclerView<>(activity, attrs);
        other.setAdapter(adapter);
        // setDataList on RefreshRecyclerView must hand the list to the adapter.
        other.setDataList(Arrays.asList("c"));
        assertEquals(Arrays.asList("c"), adapter.getDataList());
    }

    @Test
    public void editDialogHandsOnTheTypedText() {
        String[] got = new String[1];
        // The dialog opens with 12 filled in; OK must pass the current text to the callback and
        // close the dialog.
        EditDialog dialog = new EditDialog(activity, R.style.CommonDialogStyle, value -> got[0] = value, "12");
        dialog.show();
        TextView input = dialog.findViewById(R.id.et_content);
        assertEquals("12", input.getText().toString());
        input.setText("34");
        dialog.findViewById(R.id.bt_ok).performClick();
        assertEquals("34", got[0]);
        assertFalse(dialog.isShowing());
    }
}
