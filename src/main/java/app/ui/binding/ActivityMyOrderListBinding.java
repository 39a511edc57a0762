/*
 * Binds activity_my_order_list, a layout holding a title bar include, a TabLayout and a
 * ViewPager2. bind finds these three views under the root LinearLayout and wraps the header with
 * ItemTitleBarBinding. inflate expands the layout and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melsafen.yl.R;

public final class ActivityMyOrderListBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemTitleBarBinding toolbarBinding;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;

    public ActivityMyOrderListBinding(LinearLayout linearLayout, ItemTitleBarBinding itemTitleBarBinding, TabLayout tabLayout2, ViewPager2 viewPager2) {
        this.root = linearLayout;
        this.toolbarBinding = itemTitleBarBinding;
        this.tabLayout = tabLayout2;
        this.viewPager = viewPager2;
    }

    /**
     * Here i is set only after a lookup fails. It starts at header, changes to tab_layout if the
     * tab layout is absent, and changes to view_pager if only the pager is absent. The exception
     * therefore always names the first missing view, but each new lookup added to this chain also
     * needs its own failure branch.
     */
    public static ActivityMyOrderListBinding bind(View view) {
        int i = R.id.header;
        View findViewById = view.findViewById(R.id.header);
        if (findViewById != null) {
            ItemTitleBarBinding bind = ItemTitleBarBinding.bind(findViewById);
            TabLayout tabLayout2 = view.findViewById(R.id.tab_layout);
            if (tabLayout2 != null) {
                ViewPager2 viewPager2 = (ViewPager2) view.findViewById(R.id.view_pager);
                if (viewPager2 != null) {
                    return new ActivityMyOrderListBinding((LinearLayout) view, bind, tabLayout2, viewPager2);
                }
                i = R.id.view_pager;
            } else {
                i = R.id.tab_layout;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityMyOrderListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMyOrderListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater never attaches, so bind receives the layout root; attaching to viewGroup
        // happens only when z is true, and then viewGroup must be non-null.
        View inflate = layoutInflater.inflate(R.layout.activity_my_order_list, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
