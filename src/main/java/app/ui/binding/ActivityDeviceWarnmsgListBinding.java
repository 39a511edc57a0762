/*
 * Binds the activity_device_warnmsg_list layout to typed fields. Its root is a ConstraintLayout
 * holding a RecyclerView inside a SmartRefreshLayout. bind checks nine ids in a fixed order, wraps
 * the two included layouts in their own bindings, and throws with the name of the first id it
 * cannot find. Both inflate overloads end in bind, so an instance exists only when every view is
 * present.
 */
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

public final class ActivityDeviceWarnmsgListBinding implements ViewBinding {
    /**
     * Wraps the view with id expand.
     */
    public final IconTextBinding includeBar;

    /**
     * Wraps the view with id title, which bind checks sixth, right after the refresh layout.
     */
    public final ItemTitleBarBinding includeHeader;

    /**
     * Holds the view with id logo_image.
     */
    public final ImageView image;

    public final ConstraintLayout root;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView countText;

    /**
     * Holds the view with id empty_text. countText holds the one with id count_text.
     */
    public final TextView titleText;

    public final View divider;

    /**
     * After the root and the content layout, the parameters follow bind's lookup order, which is
     * why includeHeader sits between refreshLayout and the text views. Same-typed arguments can be
     * swapped without a compile error.
     */
    public ActivityDeviceWarnmsgListBinding(ConstraintLayout root, ConstraintLayout contentLayout, IconTextBinding includeBar, ImageView image, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ItemTitleBarBinding includeHeader, TextView titleText, TextView countText, View divider) {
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
     * missingId records the id about to be searched, so the first null leaves it naming that view.
     * For example, a layout without count_text passes the first seven checks, never searches
     * divider, and throws with the resource name of count_text.
     */
    public static ActivityDeviceWarnmsgListBinding bind(View view) {
        int missingId = com.melsafen.yl.R.id.content_layout_0103;
        ConstraintLayout constraintLayout = view.findViewById(com.melsafen.yl.R.id.content_layout_0103);
        if(constraintLayout != null) {
            missingId = com.melsafen.yl.R.id.expand;
            View barView = view.findViewById(com.melsafen.yl.R.id.expand);
            if(barView != null) {
                IconTextBinding includeBar = IconTextBinding.bind(barView);
                missingId = com.melsafen.yl.R.id.logo_image;
                ImageView image = view.findViewById(com.melsafen.yl.R.id.logo_image);
                if(image != null) {
                    missingId = com.melsafen.yl.R.id.recycler_view;
                    RecyclerView recyclerView = view.findViewById(com.melsafen.yl.R.id.recycler_view);
                    if(recyclerView != null) {
                        missingId = com.melsafen.yl.R.id.refresh_layout;
                        SmartRefreshLayout refreshLayout = view.findViewById(com.melsafen.yl.R.id.refresh_layout);
                        if(refreshLayout != null) {
                            missingId = R.id.title;
                            View headerView = view.findViewById(R.id.title);
                            if(headerView != null) {
                                ItemTitleBarBinding includeHeader = ItemTitleBarBinding.bind(headerView);
                                missingId = com.melsafen.yl.R.id.empty_text;
                                TextView titleText = view.findViewById(com.melsafen.yl.R.id.empty_text);
                                if(titleText != null) {
                                    missingId = com.melsafen.yl.R.id.count_text;
                                    TextView countText = view.findViewById(com.melsafen.yl.R.id.count_text);
                                    if(countText != null) {
                                        missingId = com.melsafen.yl.R.id.divider;
                                        View divider = view.findViewById(com.melsafen.yl.R.id.divider);
                                        if(divider != null) {
                                            // Reached only when all nine views are present. The
                                            // root is cast to ConstraintLayout here.
                                            return new ActivityDeviceWarnmsgListBinding(((ConstraintLayout)view), constraintLayout, includeBar, image, recyclerView, refreshLayout, includeHeader, titleText, countText, divider);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the id in package:type/name form, so the message shows a readable
        // name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ActivityDeviceWarnmsgListBinding inflate(LayoutInflater inflater) {
        return ActivityDeviceWarnmsgListBinding.inflate(inflater, null, false);
    }

    public static ActivityDeviceWarnmsgListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach. When attachToParent is true, addView runs before
        // bind, so if bind then throws, the view has already been added to parent.
        View view = inflater.inflate(com.melsafen.yl.R.layout.activity_device_warnmsg_list, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityDeviceWarnmsgListBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
