package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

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
        int missingId = R.id.icon_021d;
        ImageView backButton = view.findViewById(R.id.icon_021d);
        if(backButton != null) {
            missingId = R.id.second_icon;
            ImageView secondIcon = view.findViewById(R.id.second_icon);
            if(secondIcon != null) {
                // A root of another type throws ClassCastException here, not the
                // NullPointerException below.
                LinearLayout linearLayout = (LinearLayout)view;
                missingId = R.id.title_text;
                TextView titleText = view.findViewById(R.id.title_text);
                if(titleText != null) {
                    missingId = R.id.subtitle_text;
                    TextView actionText = view.findViewById(R.id.subtitle_text);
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
