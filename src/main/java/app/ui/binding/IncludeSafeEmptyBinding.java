/*
 * Wraps an already inflated ConstraintLayout, such as the one FragmentSafeBinding finds under
 * R.id.expand. There is no inflate method, so bind is the only way to build it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class IncludeSafeEmptyBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * bind checks icon and titleText only for presence; the constructor keeps just root.
     */
    public IncludeSafeEmptyBinding(ConstraintLayout root, ImageView icon, TextView titleText) {
        this.root = root;
    }

    /**
     * Requires both the icon and the title text; missingId names whichever is absent first. The
     * root must be a ConstraintLayout, or the cast throws.
     */
    public static IncludeSafeEmptyBinding bind(View view) {
        int missingId = R.id.icon_02bd;
        ImageView icon = view.findViewById(R.id.icon_02bd);
        if(icon != null) {
            missingId = R.id.title_text_0593;
            TextView titleText = view.findViewById(R.id.title_text_0593);
            if(titleText != null) {
                return new IncludeSafeEmptyBinding(((ConstraintLayout)view), icon, titleText);
            }
        }

        // Joins with + rather than concat, giving the same message form as the other bindings.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }
}
