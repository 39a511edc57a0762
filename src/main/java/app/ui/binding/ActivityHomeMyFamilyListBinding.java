/*
 * Turns the activity_home_my_family_list layout into typed fields. bind finds the expand include
 * and wraps it as IconTextBinding, then finds include_binding and wraps it as ItemTitleBarBinding.
 * It then looks up the list and the refresh layout, each step nested inside the previous success.
 * Only the innermost branch returns; any null lookup leaves id at that view's id for the exception
 * at the end. inflate builds the tree, optionally attaches it, then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding with two different includes, one bound as IconTextBinding and one as ItemTitleBarBinding,
 * plus a RecyclerView and a SmartRefreshLayout.
 */
public final class ActivityHomeMyFamilyListBinding implements ViewBinding {
    /**
     * Wraps the view found under R.id.expand.
     */
    public final IconTextBinding headerBinding;
    public final LinearLayout root;
    /**
     * Wraps the view found under R.id.include_binding.
     */
    public final ItemTitleBarBinding includeBinding;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    /**
     * include2 fills headerBinding and include3 fills includeBinding. Because their types differ,
     * passing the two arguments in swapped order does not compile.
     */
    public ActivityHomeMyFamilyListBinding(LinearLayout root, IconTextBinding include2, ItemTitleBarBinding include3, RecyclerView imageTwo2, SmartRefreshLayout smartRefresh2) {
        this.root = root;
        this.headerBinding = include2;
        this.includeBinding = include3;
        this.recyclerView = imageTwo2;
        this.refreshLayout = smartRefresh2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityHomeMyFamilyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeMyFamilyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only. Attachment happens below and, when requested, needs
        // a non-null parent.
        View root2 = inflater.inflate(R.layout.activity_home_my_family_list, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ActivityHomeMyFamilyListBinding bind(View rootView) {
        int id = R.id.expand;
        View include2 = rootView.findViewById(R.id.expand);
        if (include2 != null) {
            // This include is bound before the second one is looked up, so an error from
            // IconTextBinding.bind comes out ahead of any missing-view error.
            IconTextBinding iconText = IconTextBinding.bind(include2);
            id = R.id.include_binding;
            View include3 = rootView.findViewById(R.id.include_binding);
            if (include3 != null) {
                ItemTitleBarBinding itemTitle = ItemTitleBarBinding.bind(include3);
                id = R.id.recycler_view;
                RecyclerView imageTwo2 = rootView.findViewById(R.id.recycler_view);
                if (imageTwo2 != null) {
                    id = R.id.refresh_layout;
                    SmartRefreshLayout smartRefresh2 = rootView.findViewById(R.id.refresh_layout);
                    if (smartRefresh2 != null) {
                        return new ActivityHomeMyFamilyListBinding((LinearLayout) rootView, iconText, itemTitle, imageTwo2, smartRefresh2);
                    }
                }
            }
        }
        // For example, if both includes are present and recycler_view is missing, the message
        // names R.id.recycler_view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
