/*
 * Binds item_family_list, a ConstraintLayout root with two ImageViews and three TextViews. The
 * single inflate overload inflates using the parent for layout params, optionally adds the result,
 * then calls bind. bind resolves five ids in nested checks and either throws naming the first one
 * missing or builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ItemFamilyListBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageView;
    public final ImageView imageViewTwo;
    /**
     * textThree, textOne and textTwo hold the views with ids text_content, two_one_two and helper.
     * imageView and imageViewTwo hold image_icon and image_view_two.
     */
    public final TextView textThree;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * The textFive and textSix arguments are stored as textOne and textTwo.
     */
    public ItemFamilyListBinding(ConstraintLayout root, ImageView imageView, ImageView imageViewTwo, TextView textThree, TextView textFive, TextView textSix) {
        this.root = root;
        this.imageView = imageView;
        this.imageViewTwo = imageViewTwo;
        this.textThree = textThree;
        this.textOne = textFive;
        this.textTwo = textSix;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.root;
    }

    /**
     * There is no parent-less overload here, so callers pass null and false explicitly to get an
     * unattached tree. Passing true with a null parent throws at addView.
     */
    public static ItemFamilyListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(R.layout.item_family_list, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ItemFamilyListBinding bind(View rootView) {
        // id is updated before each lookup so the shared throw at the end can report whichever
        // view was missing. For instance, a missing helper leaves id as R.id.helper.
        int id = R.id.image_icon;
        ImageView imageView = rootView.findViewById(R.id.image_icon);
        if (imageView != null) {
            id = R.id.image_view_two;
            ImageView imageView3 = rootView.findViewById(R.id.image_view_two);
            if (imageView3 != null) {
                id = R.id.text_content;
                TextView textThree = rootView.findViewById(R.id.text_content);
                if (textThree != null) {
                    id = R.id.two_one_two;
                    TextView textFive = rootView.findViewById(R.id.two_one_two);
                    if (textFive != null) {
                        id = R.id.helper;
                        TextView textSix = rootView.findViewById(R.id.helper);
                        if (textSix != null) {
                            // The root cast runs only after all five lookups pass, so a wrong root
                            // type surfaces here as ClassCastException.
                            return new ItemFamilyListBinding((ConstraintLayout) rootView, imageView, imageView3, textThree, textFive, textSix);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
