/*
 * Binds the fragment_safe layout under a LinearLayout root. bind requires seven views in order: an
 * expand include wrapped as IncludeSafeEmptyBinding, a LinearLayout content_layout_0337, a
 * SmartRefreshLayout refresh_layout, the RecyclerViews list_layout and bottom_list, a TextView
 * footer_title, and a title_bar include wrapped as ItemTitleBarBinding. inflate builds the tree
 * and hands the root to bind, and the first missing view stops the chain with a
 * NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentSafeBinding implements ViewBinding {
    public final LinearLayout root;

    public final IncludeSafeEmptyBinding header;
    public final LinearLayout contentLayout;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Filled from list_layout; bottomList comes from bottom_list.
     */
    public final RecyclerView topList;
    public final RecyclerView bottomList;
    public final ItemTitleBarBinding footer;

    public FragmentSafeBinding(LinearLayout rootView, IncludeSafeEmptyBinding header,
            LinearLayout contentLayout, SmartRefreshLayout refreshLayout, RecyclerView topList,
            RecyclerView bottomList, TextView footerTitle, ItemTitleBarBinding footer) {
        this.root = rootView;
        this.header = header;
        this.contentLayout = contentLayout;
        this.refreshLayout = refreshLayout;
        this.topList = topList;
        this.bottomList = bottomList;
        this.footer = footer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentSafeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSafeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The root gets layout params derived from parent without being attached. attachToRoot
        // controls the explicit addView, which runs before bind.
        View rootView = inflater.inflate(R.layout.fragment_safe, parent, false);
        if (attachToRoot) parent.addView(rootView);
        return bind(rootView);
    }

    public static FragmentSafeBinding bind(View rootView) {
        int id;

        id = R.id.expand;
        // This local is reused for the title_bar lookup further down. header has already captured
        // the expand include by then, so the reassignment does not change it.
        View collapsingToolbarLayout = rootView.findViewById(id);
        IncludeSafeEmptyBinding header;
        if (collapsingToolbarLayout != null) {
             header = IncludeSafeEmptyBinding.bind(collapsingToolbarLayout);

            id = R.id.content_layout_0337;
            LinearLayout contentLayout = rootView.findViewById(id);
            if (contentLayout != null) {

                id = R.id.refresh_layout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(id);
                if (refreshLayout != null) {

                    id = R.id.list_layout;
                    RecyclerView topList = rootView.findViewById(id);
                    if (topList != null) {

                        // Each id is set before its lookup, so falling out of the nested ifs
                        // leaves id on the first view not found. For example, a missing
                        // bottom_list after list_layout was found reports bottom_list.
                        id = R.id.bottom_list;
                        RecyclerView recyclerView = rootView.findViewById(id);
                        if (recyclerView != null) {

                            id = R.id.footer_title;
                            TextView headerText = rootView.findViewById(id);
                            if (headerText != null) {

                                id = R.id.title_bar;
                                collapsingToolbarLayout = rootView.findViewById(id);
                                if (collapsingToolbarLayout != null) {
                                    ItemTitleBarBinding itemBarProfileBinding =  ItemTitleBarBinding.bind(collapsingToolbarLayout);
                                    // Arguments follow the constructor's order, with footer_title
                                    // passed as footerTitle and the title_bar binding last as
                                    // footer.
                                    return new FragmentSafeBinding((LinearLayout) rootView, header, contentLayout, refreshLayout, topList, recyclerView, headerText, itemBarProfileBinding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
