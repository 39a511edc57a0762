package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for a list fragment rooted at a ConstraintLayout, with an included bar and an included
 * title bar.
 */
public final class FragmentListBinding implements ViewBinding {
    public final IconTextBinding includeBar;

    public final ItemTitleBarBinding includeHeader;

    public final ImageView image;

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView countText;

    public final TextView titleText;

    public final View divider;

    public FragmentListBinding(ConstraintLayout root, ConstraintLayout contentLayout, IconTextBinding includeBar, ImageView image, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ItemTitleBarBinding includeHeader, TextView titleText, TextView countText, View divider) {
        this.root = root;
        this.includeBar = includeBar;
        this.image = image;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.includeHeader = includeHeader;
        this.titleText = titleText;
        this.countText = countText;
        this.divider = divider;
    }

    /**
     * Required views are looked up in order, with missingId set before each lookup. The error
     * names only the first absent id, and later views go unchecked.
     */
    public static FragmentListBinding bind(View view) {
        int missingId = 0x7F090103;
        ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(0x7F090103);
        if(constraintLayout != null) {
            missingId = 0x7F090172;
            View barView = view.findViewById(0x7F090172);
            if(barView != null) {
                // IconTextBinding.bind throws by itself when the included bar lacks a view, so the
                // message can name an inner id.
                IconTextBinding includeBar = IconTextBinding.bind(barView);
                missingId = 0x7F0902B5;
                ImageView image = (ImageView)view.findViewById(0x7F0902B5);
                if(image != null) {
                    missingId = 0x7F090429;
                    RecyclerView recyclerView = (RecyclerView)view.findViewById(0x7F090429);
                    if(recyclerView != null) {
                        missingId = 0x7F09042D;
                        SmartRefreshLayout refreshLayout = (SmartRefreshLayout)view.findViewById(0x7F09042D);
                        if(refreshLayout != null) {
                            // The header id is taken from Glide's R class instead of a literal, so
                            // the layout's header include must carry that same id.
                            missingId = R.id.title;
                            View headerView = view.findViewById(R.id.title);
                            if(headerView != null) {
                                // A header missing one of its own views fails inside
                                // ItemTitleBarBinding.bind with that view's id.
                                ItemTitleBarBinding includeHeader = ItemTitleBarBinding.bind(headerView);
                                missingId = 0x7F09058A;
                                TextView titleText = (TextView)view.findViewById(0x7F09058A);
                                if(titleText != null) {
                                    missingId = 0x7F09058C;
                                    TextView countText = (TextView)view.findViewById(0x7F09058C);
                                    if(countText != null) {
                                        missingId = 0x7F09064F;
                                        View divider = view.findViewById(0x7F09064F);
                                        if(divider != null) {
                                            // Casting the root throws ClassCastException if it is
                                            // not a ConstraintLayout.
                                            return new FragmentListBinding(((ConstraintLayout)view), constraintLayout, includeBar, image, recyclerView, refreshLayout, includeHeader, titleText, countText, divider);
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

    public static FragmentListBinding inflate(LayoutInflater inflater) {
        return FragmentListBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static FragmentListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root for bind; attaching would
        // return the parent and the lookups would search the wrong view.
        View view = inflater.inflate(0x7F0C003C, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FragmentListBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
