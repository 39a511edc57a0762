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

import com.melsafen.yl.view.RefreshFrameLayout;

/**
 * Binding for an activity layout rooted at a RelativeLayout, with a refresh frame, an included
 * info header, an image, a list and two text views.
 */
public final class ActivityRefreshBinding implements ViewBinding {
    public final ItemInfoBinding includeHeader;

    public final ImageView image;

    public final RefreshFrameLayout refreshFrame;

    public final RelativeLayout root;

    public final RecyclerView recyclerView;

    public final TextView countText;

    public final TextView titleText;

    public ActivityRefreshBinding(RelativeLayout root, ConstraintLayout contentLayout, RefreshFrameLayout refreshFrame, ItemInfoBinding includeHeader, ImageView image, RecyclerView recyclerView, TextView titleText, TextView countText) {
        this.root = root;
        this.refreshFrame = refreshFrame;
        this.includeHeader = includeHeader;
        this.image = image;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.countText = countText;
    }

    /**
     * Lookups run in a fixed order, and missingId is set before each one. The exception names the
     * first absent view, and later views go unchecked.
     */
    public static ActivityRefreshBinding bind(View view) {
        int missingId = 0x7F090103;
        ConstraintLayout constraintLayout = (ConstraintLayout)view.findViewById(0x7F090103);
        if(constraintLayout != null) {
            missingId = 0x7F0901B2;
            RefreshFrameLayout refreshFrameLayout = (RefreshFrameLayout)view.findViewById(0x7F0901B2);
            if(refreshFrameLayout != null) {
                missingId = 0x7F09021F;
                View headerView = view.findViewById(0x7F09021F);
                if(headerView != null) {
                    // ItemInfoBinding.bind casts the include's root to LinearLayout and throws,
                    // naming the inner id, if any of its views is missing.
                    ItemInfoBinding includeHeader = ItemInfoBinding.bind(headerView);
                    missingId = 0x7F0902B5;
                    ImageView image = (ImageView)view.findViewById(0x7F0902B5);
                    if(image != null) {
                        missingId = 0x7F090429;
                        RecyclerView recyclerView = (RecyclerView)view.findViewById(0x7F090429);
                        if(recyclerView != null) {
                            missingId = 0x7F09058A;
                            TextView titleText = (TextView)view.findViewById(0x7F09058A);
                            if(titleText != null) {
                                missingId = 0x7F09058C;
                                TextView countText = (TextView)view.findViewById(0x7F09058C);
                                if(countText != null) {
                                    // Casting the root throws ClassCastException if it is not a
                                    // RelativeLayout.
                                    return new ActivityRefreshBinding(((RelativeLayout)view), constraintLayout, refreshFrameLayout, includeHeader, image, recyclerView, titleText, countText);
                                }
                            }
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ActivityRefreshBinding inflate(LayoutInflater inflater) {
        return ActivityRefreshBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static ActivityRefreshBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout's own root for bind; attaching would
        // return the parent instead.
        View view = inflater.inflate(0x7F0C003D, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityRefreshBinding.bind(view);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
