/*
 * Binds the activity_devices_state layout to typed fields. Its root is a RelativeLayout whose
 * RecyclerView sits with a RefreshFrameLayout. bind looks up seven ids in a fixed order, wraps the
 * include_header view in an ItemInfoBinding, and throws with the name of the first id it cannot
 * find. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.RefreshFrameLayout;

public final class ActivityDevicesStateBinding implements ViewBinding {
    /**
     * Wraps the view with id include_header.
     */
    public final ItemInfoBinding includeHeader;

    public final ImageView image;

    /**
     * Holds the view with id refresh_frame. The lookup is typed as RefreshFrameLayout, so a view
     * of another class at that id throws ClassCastException.
     */
    public final RefreshFrameLayout refreshFrame;

    public final RelativeLayout root;

    public final RecyclerView recyclerView;

    public final TextView countText;

    /**
     * Holds the view with id empty_text. countText holds the one with id count_text.
     */
    public final TextView titleText;

    public ActivityDevicesStateBinding(RelativeLayout root, ConstraintLayout contentLayout, RefreshFrameLayout refreshFrame, ItemInfoBinding includeHeader, ImageView image, RecyclerView recyclerView, TextView titleText, TextView countText) {
        this.root = root;
        this.refreshFrame = refreshFrame;
        this.includeHeader = includeHeader;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Each step records its id in missingId before it searches. For example, if include_header is
     * absent, refresh_frame has already been found, nothing from logo_image onward is searched,
     * and the message names include_header.
     */
    public static ActivityDevicesStateBinding bind(View view) {
        int missingId = R.id.content_layout_0103;
        ConstraintLayout constraintLayout = view.findViewById(R.id.content_layout_0103);
        if(constraintLayout != null) {
            missingId = R.id.refresh_frame;
            RefreshFrameLayout refreshFrameLayout = view.findViewById(R.id.refresh_frame);
            if(refreshFrameLayout != null) {
                missingId = R.id.include_header;
                View headerView = view.findViewById(R.id.include_header);
                if(headerView != null) {
                    ItemInfoBinding includeHeader = ItemInfoBinding.bind(headerView);
                    missingId = R.id.logo_image;
                    ImageView image = view.findViewById(R.id.logo_image);
                    if(image != null) {
                        missingId = R.id.recycler_view;
                        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
                        if(recyclerView != null) {
                            missingId = R.id.empty_text;
                            TextView titleText = view.findViewById(R.id.empty_text);
                            if(titleText != null) {
                                missingId = R.id.count_text;
                                TextView countText = view.findViewById(R.id.count_text);
                                if(countText != null) {
                                    // Only a complete set of seven views reaches this line, where
                                    // the root is cast to RelativeLayout.
                                    return new ActivityDevicesStateBinding(((RelativeLayout)view), constraintLayout, refreshFrameLayout, includeHeader, image, recyclerView, titleText, countText);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ActivityDevicesStateBinding inflate(LayoutInflater inflater) {
        return ActivityDevicesStateBinding.inflate(inflater, null, false);
    }

    public static ActivityDevicesStateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater is never told to attach. If attachToParent is true while parent is null,
        // addView throws.
        View view = inflater.inflate(R.layout.activity_devices_state, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityDevicesStateBinding.bind(view);
    }

    /**
     * Returns the root as a RelativeLayout, so callers need no cast.
     */
    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
