/*
 * Binds item_family_situation, a LinearLayout root with one required TextView found under
 * R.id.text_content. inflate inflates using the parent for layout params, optionally adds the
 * tree, and delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ItemFamilySituationBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView textView;

    public ItemFamilySituationBinding(LinearLayout root, TextView textUpdate2) {
        this.root = root;
        this.textView = textUpdate2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ItemFamilySituationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.item_family_situation, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ItemFamilySituationBinding bind(View rootView) {
        // With a single lookup no id variable is needed, and the throw below names
        // R.id.text_content directly.
        TextView textUpdate = rootView.findViewById(R.id.text_content);
        if (textUpdate != null) {
            // The cast comes after the lookup succeeds, so a root that is not a LinearLayout gives
            // ClassCastException, not the missing-view error.
            return new ItemFamilySituationBinding((LinearLayout) rootView, textUpdate);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_content)));
    }
}
