/*
 * Binds item_my_home, a ConstraintLayout root holding a single ItemView under R.id.text_three.
 * inflate optionally attaches the tree to the parent and passes it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.ItemView;

public final class ItemMyHomeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ItemView itemView;

    /**
     * The ItemView argument textThree2 becomes the itemView field.
     */
    public ItemMyHomeBinding(ConstraintLayout root, ItemView textThree2) {
        this.root = root;
        this.itemView = textThree2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    public static ItemMyHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.item_my_home, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ItemMyHomeBinding bind(View rootView) {
        // findViewById's generic result is cast to ItemView at this assignment. A view with this
        // id of another type therefore throws ClassCastException before the null check runs.
        ItemView textThree = rootView.findViewById(R.id.text_three);
        if (textThree != null) {
            return new ItemMyHomeBinding((ConstraintLayout) rootView, textThree);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.text_three)));
    }
}
