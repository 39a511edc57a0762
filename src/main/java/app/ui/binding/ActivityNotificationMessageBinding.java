/*
 * Binds activity_notification_message to typed fields. bind checks five views in order: the expand
 * view, the header, the refresh frame, the SmartRefreshLayout and the list. It wraps the header
 * with ItemTitleBarBinding and returns a holder for them and the root LinearLayout. inflate
 * expands the layout and calls bind.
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

public final class ActivityNotificationMessageBinding implements ViewBinding {
    public final LinearLayout root;

    /**
     * headerView is the untyped view with id expand. The header include with id header is exposed
     * separately as titleBar.
     */
    public final View headerView;
    public final ItemTitleBarBinding titleBar;
    public final RefreshFrameLayout refreshFrame;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Found by the id list_layout, not recycler_view.
     */
    public final RecyclerView recyclerView;

    public ActivityNotificationMessageBinding(LinearLayout rootView, View headerView,
            ItemTitleBarBinding titleBar, RefreshFrameLayout refreshFrame,
            SmartRefreshLayout refreshLayout, RecyclerView recyclerView) {
        this.root = rootView;
        this.headerView = headerView;
        this.titleBar = titleBar;
        this.refreshFrame = refreshFrame;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityNotificationMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so bind gets the inflated root itself. When attachToRoot
     * is true, parent must be non-null for addView.
     */
    public static ActivityNotificationMessageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.activity_notification_message, parent, false);
        if (attachToRoot) parent.addView(rootView);
        return bind(rootView);
    }

    public static ActivityNotificationMessageBinding bind(View rootView) {
        // id serves as both the search key and the value reported on failure. Each step assigns it
        // before searching, so after a null result it still names the absent view.
        int id;

        id = R.id.expand;
        View headerView = rootView.findViewById(id);
        if (headerView != null) {

            id = R.id.header;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView != null) {
                ItemTitleBarBinding titleBar =  ItemTitleBarBinding.bind(titleBarView);

                id = R.id.xrv_refresh;
                RefreshFrameLayout refreshFrame = rootView.findViewById(id);
                if (refreshFrame != null) {

                    id = R.id.refresh_layout;
                    SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                    if (refreshLayout != null) {

                        id = R.id.list_layout;
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {
                            return new ActivityNotificationMessageBinding((LinearLayout) rootView, headerView, titleBar, refreshFrame, refreshLayout, recyclerView);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. getResourceName yields the full
        // package:type/entry name of that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
