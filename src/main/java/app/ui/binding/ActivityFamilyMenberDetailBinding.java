/*
 * Wraps the activity_family_menber_detail layout in typed view references. bind walks through
 * seven nested null checks, updating id before each lookup. Only the innermost branch builds the
 * binding; every other path drops to the single throw at the end. The layout and all ids come from
 * com.melsafen.yl.R except view_line, which is read from the imported tuikit R class. inflate
 * creates the tree, optionally attaches it, then delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.view.ItemView;
import com.tencent.qcloud.tim.tuikit.live.R;

/**
 * Binding for a LinearLayout-rooted layout that nests an ItemTitleBarBinding for an included layout.
 * bind returns an instance only when all eight lookups succeed.
 */
public final class ActivityFamilyMenberDetailBinding implements ViewBinding {
    public final ItemTitleBarBinding includeBinding;
    public final LinearLayout root;
    public final ImageView imageView;
    public final ItemView itemOne;
    /**
     * Filled from the view found under item_five, not under an item_two id.
     */
    public final ItemView itemTwo;
    /**
     * Holds the view found under line_one, which is passed as the constructor's fifth argument.
     */
    public final ItemView itemFour;
    /**
     * Holds the view found under item_three_0297.
     */
    public final ItemView itemThree;
    /**
     * Holds the view found under view_line, resolved through the tuikit R class.
     */
    public final View view;

    /**
     * Argument order matters here. The fifth and sixth ItemView arguments go to itemFour and
     * itemThree, and the ImageView comes after them, matching the call at the end of bind.
     */
    public ActivityFamilyMenberDetailBinding(LinearLayout root, ItemTitleBarBinding include2, ItemView itemOne2, ItemView itemTwo2, ItemView lineOne2, ItemView itemThree2, ImageView imageView, RelativeLayout relativeLayout2, View view) {
        this.root = root;
        this.includeBinding = include2;
        this.itemOne = itemOne2;
        this.itemTwo = itemTwo2;
        this.itemFour = lineOne2;
        this.itemThree = itemThree2;
        this.imageView = imageView;
        this.view = view;
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }

    public static ActivityFamilyMenberDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityFamilyMenberDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is qualified with com.melsafen.yl.R because the unqualified R in this file is
        // the tuikit one.
        View root2 = inflater.inflate(com.melsafen.yl.R.layout.activity_family_menber_detail, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ActivityFamilyMenberDetailBinding bind(View rootView) {
        // id starts at the header, so if the include is missing, the throw names R.id.header.
        int id = com.melsafen.yl.R.id.header;
        View include2 = rootView.findViewById(com.melsafen.yl.R.id.header);
        if (include2 != null) {
            // The include is bound as soon as it is found, so anything ItemTitleBarBinding.bind
            // throws surfaces before the item views are checked.
            ItemTitleBarBinding itemTitle = ItemTitleBarBinding.bind(include2);
            id = com.melsafen.yl.R.id.item_one;
            ItemView itemOne = rootView.findViewById(com.melsafen.yl.R.id.item_one);
            if (itemOne != null) {
                id = com.melsafen.yl.R.id.item_five;
                ItemView itemTwo = rootView.findViewById(com.melsafen.yl.R.id.item_five);
                if (itemTwo != null) {
                    id = com.melsafen.yl.R.id.line_one;
                    ItemView lineOne = rootView.findViewById(com.melsafen.yl.R.id.line_one);
                    if (lineOne != null) {
                        id = com.melsafen.yl.R.id.item_three_0297;
                        ItemView viewBinding2 = rootView.findViewById(com.melsafen.yl.R.id.item_three_0297);
                        if (viewBinding2 != null) {
                            id = com.melsafen.yl.R.id.image_view_two;
                            ImageView imageView = rootView.findViewById(com.melsafen.yl.R.id.image_view_two);
                            if (imageView != null) {
                                id = com.melsafen.yl.R.id.mine350_layout_recommend;
                                RelativeLayout relativeLayout = rootView.findViewById(com.melsafen.yl.R.id.mine350_layout_recommend);
                                if (relativeLayout != null) {
                                    // This is the only lookup that uses the imported R, so on
                                    // failure the reported name comes from that class's id value.
                                    id = R.id.view_line;
                                    View view = rootView.findViewById(R.id.view_line);
                                    if (view != null) {
                                        return new ActivityFamilyMenberDetailBinding((LinearLayout) rootView, itemTitle, itemOne, itemTwo, lineOne, viewBinding2, imageView, relativeLayout, view);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends here. At that point id holds the last id assigned, which is the
        // one whose view was null. For example, if header and item_one are found but item_five is
        // missing, id is item_five.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
