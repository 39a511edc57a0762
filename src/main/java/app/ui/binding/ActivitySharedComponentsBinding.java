/*
 * Inflates or wraps a layout holding an edit field and an included title bar, and exposes both as
 * final fields. bind finds the edit field first and then the include, which it wraps in
 * ItemTitleBarBinding. A missing view ends in a NullPointerException naming its resource, and
 * inflate always finishes through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivitySharedComponentsBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemTitleBarBinding includeBinding;
    public final EditText editText;

    public ActivitySharedComponentsBinding(LinearLayout root, EditText imageTwo2, ItemTitleBarBinding include2) {
        this.root = root;
        this.editText = imageTwo2;
        this.includeBinding = include2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivitySharedComponentsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation itself never attaches, so the view passed to bind is the layout's own root. When
     * attachToParent is true, parent must be non-null.
     */
    public static ActivitySharedComponentsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.activity_shared_components, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    /**
     * If image_two is missing, id still holds image_two, so the message names it and title_bar is
     * never looked up. The root must be a LinearLayout, or the cast throws.
     */
    public static ActivitySharedComponentsBinding bind(View rootView) {
        int id = R.id.image_two;
        EditText imageTwo2 = rootView.findViewById(R.id.image_two);
        if (imageTwo2 != null) {
            id = R.id.title_bar;
            View include2 = rootView.findViewById(R.id.title_bar);
            if (include2 != null) {
                ItemTitleBarBinding itemTitle = ItemTitleBarBinding.bind(include2);
                return new ActivitySharedComponentsBinding((LinearLayout) rootView, imageTwo2, itemTitle);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
