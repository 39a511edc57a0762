/*
 * Binds the fragment_my_order layout. inflate creates the views and calls bind, which wraps the
 * view with id expand in an IconTextBinding as header, then requires a RecyclerView recycler_view
 * and a SmartRefreshLayout refresh_layout under a LinearLayout root. Any missing view ends in a
 * NullPointerException carrying the resource name of the id last looked up.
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

public final class FragmentMyOrderBinding implements ViewBinding {
    public final LinearLayout root;

    public final IconTextBinding header;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public FragmentMyOrderBinding(LinearLayout rootView, IconTextBinding header, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.root = rootView;
        this.header = header;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentMyOrderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentMyOrderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.fragment_my_order, parent, false);
        if (attachToRoot) parent.addView(rootView);
        return bind(rootView);
    }

    public static FragmentMyOrderBinding bind(View rootView) {
        // id always holds the last id looked up when control reaches the throw. For example, with
        // expand and recycler_view present but refresh_layout missing, the inner if fails and the
        // message names refresh_layout.
        int id;

        id = R.id.expand;
        View headerView = rootView.findViewById(id);
        if (headerView != null) {
            // The header include is wrapped right after it is found, so IconTextBinding.bind runs
            // before the list and refresh views are checked.
            IconTextBinding header =  IconTextBinding.bind(headerView);

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {

                id = R.id.refresh_layout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {
                    return new FragmentMyOrderBinding((LinearLayout) rootView, header, recyclerView, refreshLayout);
                }
            } else {
                id = R.id.recycler_view;
            }
        } else {
            id = R.id.expand;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
