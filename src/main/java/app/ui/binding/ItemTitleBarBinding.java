package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Views of a title bar that other layouts include; the bar's root must be a RelativeLayout.
 */
public final class ItemTitleBarBinding implements ViewBinding {
    public final RelativeLayout container;

    public final ImageView icon;

    public final RelativeLayout root;

    public final TextView subtitleText;

    public final TextView titleText;

    public ItemTitleBarBinding(RelativeLayout root, ImageView icon, RelativeLayout container, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.icon = icon;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Checks the icon, container and both texts in that order. missingId follows the current
     * lookup, so the exception names the first absent view.
     */
    public static ItemTitleBarBinding bind(View view) {
        int missingId = 0x7F0902CF;
        ImageView icon = (ImageView)view.findViewById(0x7F0902CF);
        if(icon != null) {
            missingId = 0x7F09044F;
            RelativeLayout container = (RelativeLayout)view.findViewById(0x7F09044F);
            if(container != null) {
                missingId = 0x7F0905E0;
                TextView titleText = (TextView)view.findViewById(0x7F0905E0);
                if(titleText != null) {
                    missingId = 0x7F090606;
                    TextView subtitleText = (TextView)view.findViewById(0x7F090606);
                    if(subtitleText != null) {
                        // Casting the root throws ClassCastException if the include's root is not
                        // a RelativeLayout.
                        return new ItemTitleBarBinding(((RelativeLayout)view), icon, container, titleText, subtitleText);
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
