/*
 * Binds the activity_connectnumlist layout to typed fields. Its root is a RelativeLayout holding a
 * RecyclerView inside a SmartRefreshLayout. bind looks up five ids in order, wraps the two
 * included layouts in their own binding classes, and throws with the name of the first id it
 * cannot find. The inflate overloads inflate the layout unattached and then call bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityConnectnumlistBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Holds the view with id lin_one.
     */
    public final LinearLayout contentLayout;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Wraps the view with id title_bar, which bind checks last.
     */
    public final ItemTitleBarBinding footer;

    public ActivityConnectnumlistBinding(RelativeLayout root, IconTextBinding header,
            LinearLayout contentLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
            ItemTitleBarBinding footer) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityConnectnumlistBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityConnectnumlistBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View root = inflater.inflate(R.layout.activity_connectnumlist, parent, false);
        // If the flag is true, parent must be non-null for addView to succeed.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    /**
     * expand is checked first and wrapped in an IconTextBinding before any other lookup runs. A
     * missing lin_one is therefore reported only when expand exists. If expand is absent, the
     * message names expand and nothing else is searched.
     */
    public static ActivityConnectnumlistBinding bind(View root) {
        int id;

        id = R.id.expand;
        View header = root.findViewById(id);
        if (header != null) {
            IconTextBinding headerBinding =  IconTextBinding.bind(header);

            id = R.id.lin_one;
            LinearLayout contentLayout = root.findViewById(id);
            if (contentLayout != null) {

                id = R.id.recycler_view;
                RecyclerView recyclerView = root.findViewById(id);
                if (recyclerView != null) {

                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = root.findViewById(id);
                    if (refreshLayout != null) {

                        id = R.id.title_bar;
                        View footer = root.findViewById(id);
                        if (footer != null) {
                            ItemTitleBarBinding footerBinding =  ItemTitleBarBinding.bind(footer);
                            // The cast to RelativeLayout happens here, after all five lookups have
                            // succeeded.
                            return new ActivityConnectnumlistBinding((RelativeLayout) root, headerBinding, contentLayout, recyclerView, refreshLayout, footerBinding);
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
