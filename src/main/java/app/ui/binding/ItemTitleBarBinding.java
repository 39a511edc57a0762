package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Views of the title bar that other layouts include (item_title_bar); the bar's root must be a
 * RelativeLayout. The right-hand text and icon start hidden.
 */
public final class ItemTitleBarBinding implements ViewBinding {
    public final RelativeLayout container;

    public final ImageView backButton;

    public final RelativeLayout root;

    public final TextView rightText;

    public final ImageView rightIcon;

    public final TextView titleText;

    public ItemTitleBarBinding(RelativeLayout root, ImageView backButton, RelativeLayout container, TextView titleText, TextView rightText, ImageView rightIcon) {
        this.root = root;
        this.backButton = backButton;
        this.container = container;
        this.titleText = titleText;
        this.rightText = rightText;
        this.rightIcon = rightIcon;
    }

    /**
     * Checks the back button, container, both texts and the right icon in that order. missingId
     * follows the current lookup, so the exception names the first absent view.
     */
    public static ItemTitleBarBinding bind(View view) {
        int missingId = R.id.icon_02cf;
        ImageView backButton = view.findViewById(R.id.icon_02cf);
        if(backButton != null) {
            missingId = R.id.container_044f;
            RelativeLayout container = view.findViewById(R.id.container_044f);
            if(container != null) {
                missingId = R.id.title_text_05e0;
                TextView titleText = view.findViewById(R.id.title_text_05e0);
                if(titleText != null) {
                    missingId = R.id.tv_name;
                    TextView rightText = view.findViewById(R.id.tv_name);
                    if(rightText != null) {
                        missingId = R.id.right_icon;
                        ImageView rightIcon = view.findViewById(R.id.right_icon);
                        if(rightIcon != null) {
                            // Casting the root throws ClassCastException if the include's root is
                            // not a RelativeLayout.
                            return new ItemTitleBarBinding(((RelativeLayout)view), backButton, container, titleText, rightText, rightIcon);
                        }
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
