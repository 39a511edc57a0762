package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the title bar that other layouts include (item_info), whose root must be a
 * LinearLayout; every field is non-null once bind returns. The back button starts hidden.
 */
public final class ItemInfoBinding implements ViewBinding {
    public final LinearLayout toolbar;

    public final ImageView backButton;

    public final LinearLayout root;

    public final TextView actionText;

    public final TextView titleText;

    public ItemInfoBinding(LinearLayout root, ImageView backButton, ImageView secondIcon, LinearLayout toolbar, TextView titleText, TextView actionText) {
        this.root = root;
        this.backButton = backButton;
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    /**
     * Views are sought in a fixed order, and missingId is set before each lookup, so the exception
     * names the first absent view.
     */
    public static ItemInfoBinding bind(View view) {
        int missingId = 0x7F09021D;
        ImageView backButton = (ImageView)view.findViewById(0x7F09021D);
        if(backButton != null) {
            missingId = 0x7F09021E;
            ImageView secondIcon = (ImageView)view.findViewById(0x7F09021E);
            if(secondIcon != null) {
                // A root of another type throws ClassCastException here, not the
                // NullPointerException below.
                LinearLayout linearLayout = (LinearLayout)view;
                missingId = 0x7F090228;
                TextView titleText = (TextView)view.findViewById(0x7F090228);
                if(titleText != null) {
                    missingId = 0x7F090229;
                    TextView actionText = (TextView)view.findViewById(0x7F090229);
                    if(actionText != null) {
                        // The root is passed twice, so root and toolbar are the same
                        // LinearLayout.
                        return new ItemInfoBinding(linearLayout, backButton, secondIcon, linearLayout, titleText, actionText);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
