/*
 * Inflates or wraps a screen with a title bar above a list inside two refresh containers, and
 * exposes them as final fields. bind resolves the header include first and wraps it in
 * ItemTitleBarBinding. It then finds the RecyclerView, the RefreshFrameLayout and the
 * SmartRefreshLayout, in that order. The first missing id is reported in a NullPointerException,
 * and since both inflate overloads finish through bind, a layout lacking any of these views fails
 * when inflated.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.RefreshFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityShopMessageDetailsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemTitleBarBinding includeBinding;
    public final RecyclerView recyclerView;
    public final RefreshFrameLayout frameLayout;
    public final SmartRefreshLayout refreshLayout;

    /**
     * Parameters come in the order title, list, frame layout, refresh layout, which differs from
     * the field order; the call in bind must match it.
     */
    public ActivityShopMessageDetailsBinding(LinearLayout root, ItemTitleBarBinding include2, RecyclerView relativeLayout2, RefreshFrameLayout imageOne2, SmartRefreshLayout smartRefresh2) {
        this.root = root;
        this.includeBinding = include2;
        this.recyclerView = relativeLayout2;
        this.frameLayout = imageOne2;
        this.refreshLayout = smartRefresh2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityShopMessageDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the view passed to bind is the layout root. When
     * attachToParent is true, parent must be non-null.
     */
    public static ActivityShopMessageDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_shop_message_details, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ActivityShopMessageDetailsBinding bind(View rootView) {
        int id = R.id.header;
        View include2 = rootView.findViewById(R.id.header);
        if (include2 != null) {
            // Bound before the list is checked, so a failure inside the title layout surfaces
            // first, even if later views are also missing.
            ItemTitleBarBinding itemTitle = ItemTitleBarBinding.bind(include2);
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView != null) {
                id = R.id.xrv_refresh;
                RefreshFrameLayout frameLayout = rootView.findViewById(R.id.xrv_refresh);
                if (frameLayout != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
                    if (refreshLayout != null) {
                        // Reached only after all four lookups succeed; the layout root must be a
                        // LinearLayout for this cast.
                        return new ActivityShopMessageDetailsBinding((LinearLayout) rootView, itemTitle, recyclerView, frameLayout, refreshLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
