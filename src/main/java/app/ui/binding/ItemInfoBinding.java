package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an info item whose root must be a LinearLayout; every field is non-null once
 * bind returns.
 */
public final class ItemInfoBinding implements ViewBinding {
    public final LinearLayout container;

    public final ImageView icon;

    public final LinearLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    public ItemInfoBinding(LinearLayout root, ImageView icon, ImageView secondIcon, LinearLayout container, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Views are sought in a fixed order, and missingId is set before each lookup, so the exception
     * names the first absent view.
     */
    public static ItemInfoBinding bind(View view) {
        int missingId = 0x7F09021D;
        ImageView icon = (ImageView)view.findViewById(0x7F09021D);
        if(icon != null) {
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
                    TextView subtitleText = (TextView)view.findViewById(0x7F090229);
                    if(subtitleText != null) {
                        // The root is passed twice, so root and container are the same
                        // LinearLayout.
                        return new ItemInfoBinding(linearLayout, icon, secondIcon, linearLayout, titleText, subtitleText);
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
