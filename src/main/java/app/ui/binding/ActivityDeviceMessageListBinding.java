/*
 * Binds the activity_device_message_list layout, whose root is a ConstraintLayout, to typed fields
 * for a screen with a RecyclerView inside a SmartRefreshLayout and two text views. bind checks
 * nine ids in a fixed order, wraps the two included bars in their own bindings, and throws with
 * the name of the first absent id. Only a complete set of views reaches the constructor. Both
 * inflate overloads end in bind.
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

import com.melsafen.yl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityDeviceMessageListBinding implements ViewBinding {
    /**
     * Wraps the view with id expand. includeTitle wraps the one with id header.
     */
    public final IconTextBinding includeBar;

    public final ItemTitleBarBinding includeTitle;

    public final ConstraintLayout root;

    /**
     * Holds the view with id count_text. emptyText holds the one with id empty_text.
     */
    public final TextView countText;

    public final View divider;

    public final TextView emptyText;

    /**
     * Holds the view with id logo_image.
     */
    public final ImageView avatar;

    /**
     * Filled from the view with id list_layout.
     */
    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Arguments are positional: the root, then the content layout, then the two include bindings,
     * then the views in the order bind looks them up. Several neighbouring parameters share a
     * type, so swapping two of them would still compile.
     */
    public ActivityDeviceMessageListBinding(ConstraintLayout root, ConstraintLayout contentLayout, IconTextBinding includeBar, ItemTitleBarBinding includeTitle, ImageView avatar, SmartRefreshLayout refreshLayout, RecyclerView recyclerView, TextView emptyText, TextView countText, View divider) {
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
     * missingId is set before every lookup, so it names whichever id returned null. For example,
     * if refresh_layout is absent, list_layout, empty_text, count_text and divider are never
     * searched, and the message names refresh_layout.
     */
    public static ActivityDeviceMessageListBinding bind(View view) {
        int missingId = R.id.content_layout_0103;
        ConstraintLayout constraintLayout = view.findViewById(R.id.content_layout_0103);
        if(constraintLayout != null) {
            missingId = R.id.expand;
            View barView = view.findViewById(R.id.expand);
            if(barView != null) {
                IconTextBinding includeBar = IconTextBinding.bind(barView);
                missingId = R.id.header;
                View titleView = view.findViewById(R.id.header);
                if(titleView != null) {
                    ItemTitleBarBinding includeTitle = ItemTitleBarBinding.bind(titleView);
                    missingId = R.id.logo_image;
                    ImageView avatar = view.findViewById(R.id.logo_image);
                    if(avatar != null) {
                        missingId = R.id.refresh_layout;
                        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refresh_layout);
                        if(refreshLayout != null) {
                            missingId = R.id.list_layout;
                            RecyclerView recyclerView = view.findViewById(R.id.list_layout);
                            if(recyclerView != null) {
                                missingId = R.id.empty_text;
                                TextView emptyText = view.findViewById(R.id.empty_text);
                                if(emptyText != null) {
                                    missingId = R.id.count_text;
                                    TextView countText = view.findViewById(R.id.count_text);
                                    if(countText != null) {
                                        missingId = R.id.divider;
                                        View divider = view.findViewById(R.id.divider);
                                        if(divider != null) {
                                            // The cast to ConstraintLayout runs only after all
                                            // nine children have been found.
                                            return new ActivityDeviceMessageListBinding(((ConstraintLayout)view), constraintLayout, includeBar, includeTitle, avatar, refreshLayout, recyclerView, emptyText, countText, divider);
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

    public static ActivityDeviceMessageListBinding inflate(LayoutInflater inflater) {
        return ActivityDeviceMessageListBinding.inflate(inflater, null, false);
    }

    public static ActivityDeviceMessageListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters here. attachToParent alone decides whether
        // addView runs, and a true flag needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_device_message_list, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityDeviceMessageListBinding.bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
