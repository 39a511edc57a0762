/*
 * Binds the activity_home_config layout: a title bar include and six ItemView rows under a
 * LinearLayout root, exposed as final fields. bind checks the header first and wraps it with
 * ItemTitleBarBinding.bind. It then looks up rows one through six in order, nesting each check
 * inside the previous one, so the object is built only when every view exists. A null lookup falls
 * through all enclosing ifs to one NullPointerException, which names the id variable set just
 * before that lookup. Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.ItemView;

/**
 * The constructor assigns each field once; bind is the path here that null-checks every view
 * before construction.
 */
public final class ActivityHomeConfigBinding implements ViewBinding {
    public final LinearLayout root;
    public final ItemTitleBarBinding includeBinding;
    public final ItemView itemOne;
    public final ItemView itemTwo;
    public final ItemView itemThree;
    public final ItemView itemFour;
    public final ItemView itemFive;
    public final ItemView itemSix;

    /**
     * Parameters map to fields in the same order, so callers outside bind must pass rows one to
     * six in sequence.
     */
    public ActivityHomeConfigBinding(LinearLayout root, ItemTitleBarBinding include2, ItemView itemOne2, ItemView itemTwo2, ItemView itemThree2, ItemView itemFour2, ItemView itemFive2, ItemView itemSix2) {
        this.root = root;
        this.includeBinding = include2;
        this.itemOne = itemOne2;
        this.itemTwo = itemTwo2;
        this.itemThree = itemThree2;
        this.itemFour = itemFour2;
        this.itemFive = itemFive2;
        this.itemSix = itemSix2;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityHomeConfigBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHomeConfigBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for layout params but not attached. The addView
        // below attaches it only when asked, and then it requires a non-null parent.
        View root2 = inflater.inflate(R.layout.activity_home_config, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ActivityHomeConfigBinding bind(View rootView) {
        int id = R.id.header;
        View include2 = rootView.findViewById(R.id.header);
        if (include2 != null) {
            ItemTitleBarBinding itemTitle = ItemTitleBarBinding.bind(include2);
            // Row one uses item_one_028a, while the other rows use plain item_* ids.
            id = R.id.item_one_028a;
            ItemView itemOne = rootView.findViewById(R.id.item_one_028a);
            if (itemOne != null) {
                id = R.id.item_two;
                ItemView itemTwo = rootView.findViewById(R.id.item_two);
                if (itemTwo != null) {
                    id = R.id.item_three;
                    ItemView itemThree = rootView.findViewById(R.id.item_three);
                    if (itemThree != null) {
                        id = R.id.item_four;
                        ItemView itemFour = rootView.findViewById(R.id.item_four);
                        if (itemFour != null) {
                            id = R.id.item_five;
                            ItemView itemFive = rootView.findViewById(R.id.item_five);
                            if (itemFive != null) {
                                id = R.id.item_six;
                                ItemView itemSix = rootView.findViewById(R.id.item_six);
                                if (itemSix != null) {
                                    // The root is cast to LinearLayout; any other root type throws
                                    // ClassCastException.
                                    return new ActivityHomeConfigBinding((LinearLayout) rootView, itemTitle, itemOne, itemTwo, itemThree, itemFour, itemFive, itemSix);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id assigned before the null lookup. For example, if rows one to three
        // are present and item_four is missing, id is R.id.item_four.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
