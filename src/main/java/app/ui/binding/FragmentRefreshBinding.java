package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for a fragment layout rooted at a ConstraintLayout; the two included sub-layouts are
 * bound as their own binding objects.
 */
public final class FragmentRefreshBinding implements ViewBinding {
    public final IconTextBinding includeBar;

    public final ItemTitleBarBinding includeTitle;

    public final ConstraintLayout root;

    public final TextView countText;

    public final View divider;

    public final TextView emptyText;

    public final ImageView avatar;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public FragmentRefreshBinding(ConstraintLayout root, ConstraintLayout contentLayout, IconTextBinding includeBar, ItemTitleBarBinding includeTitle, ImageView avatar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyText, TextView countText, View divider) {
        this.root = root;
        this.includeBar = includeBar;
        this.includeTitle = includeTitle;
        this.avatar = avatar;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.countText = countText;
        this.divider = divider;
    }

    /**
     * Required views are sought in the order below, and missingId is reassigned before each
     * lookup. A failure reports only the first absent id, by resource name, and later views go
     * unchecked.
     */
    public static FragmentRefreshBinding bind(View view) {
        int missingId = 0x7F090103;
        ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(0x7F090103);
        if(constraintLayout != null) {
            missingId = 0x7F090172;
            View barView = view.findViewById(0x7F090172);
            if(barView != null) {
                // A nested bind throws its own NullPointerException, so the message can name a
                // view inside the included layout rather than one sought here.
                IconTextBinding includeBar = IconTextBinding.bind(barView);
                missingId = 0x7F090280;
                View titleView = view.findViewById(0x7F090280);
                if(titleView != null) {
                    ItemTitleBarBinding includeTitle = ItemTitleBarBinding.bind(titleView);
                    missingId = 0x7F0902B5;
                    ImageView avatar = (ImageView)view.findViewById(0x7F0902B5);
                    if(avatar != null) {
                        missingId = 0x7F09042D;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout)view.findViewById(0x7F09042D);
                        if(refreshLayout != null) {
                            missingId = 0x7F090488;
                            RecyclerView recyclerView = (RecyclerView)view.findViewById(0x7F090488);
                            if(recyclerView != null) {
                                missingId = 0x7F09058A;
                                TextView emptyText = (TextView)view.findViewById(0x7F09058A);
                                if(emptyText != null) {
                                    missingId = 0x7F09058C;
                                    TextView countText = (TextView)view.findViewById(0x7F09058C);
                                    if(countText != null) {
                                        missingId = 0x7F09064F;
                                        View divider = view.findViewById(0x7F09064F);
                                        if(divider != null) {
                                            // Casting the root throws ClassCastException if it is
                                            // not a ConstraintLayout.
                                            return new FragmentRefreshBinding(((ConstraintLayout)view), constraintLayout, includeBar, includeTitle, avatar, refreshLayout, recyclerView, emptyText, countText, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static FragmentRefreshBinding inflate(LayoutInflater inflater) {
        return FragmentRefreshBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static FragmentRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root, which bind needs; attaching
        // here would return the parent instead.
        View view = inflater.inflate(0x7F0C003B, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentRefreshBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
