/*
 * Binds the weight_item_view layout, whose root must be a RelativeLayout. inflate builds it
 * without attaching it, adds it to the parent if asked, and passes it to bind. bind finds two
 * image views, a RelativeLayout, two text views and a divider in that order. Every id except the
 * divider's comes from com.melsafen.yl.R; the divider's comes from the R class of the imported
 * live library. The first lookup that returns null leaves its id in i and reaches the throw, whose
 * message names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.tencent.qcloud.tim.tuikit.live.R;

/**
 * View binding for ItemView's row (weight_item_view), whose root is a RelativeLayout. The root
 * itself is also exposed as layoutRoot.
 */
public final class WeightItemViewBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * Found under image_icon.
     */
    public final ImageView ivLeftIcon;
    /**
     * Found under iv_mine_join.
     */
    public final ImageView ivArrow;
    public final RelativeLayout layoutRoot;
    /**
     * Found under rl_participation.
     */
    public final RelativeLayout layoutItem;
    /**
     * Found under tv_address.
     */
    public final TextView tvContent;
    /**
     * Found under tv_name.
     */
    public final TextView tvTitle;
    /**
     * Found under the live library's view_line id.
     */
    public final View viewLine;

    /**
     * Each argument maps to the field in the same position of the declaration order.
     */
    public WeightItemViewBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2, View view) {
        this.root = relativeLayout;
        this.ivLeftIcon = imageView;
        this.ivArrow = imageView2;
        this.layoutRoot = relativeLayout2;
        this.layoutItem = relativeLayout3;
        this.tvContent = textView;
        this.tvTitle = textView2;
        this.viewLine = view;
    }

    /**
     * i tracks the id of the lookup in progress. Each step runs only if the previous view was
     * found, so at the throw i holds the first missing id.
     */
    public static WeightItemViewBinding bind(View view) {
        int i = com.melsafen.yl.R.id.image_icon;
        ImageView imageView = view.findViewById(com.melsafen.yl.R.id.image_icon);
        if (imageView != null) {
            i = com.melsafen.yl.R.id.iv_mine_join;
            ImageView imageView2 = view.findViewById(com.melsafen.yl.R.id.iv_mine_join);
            if (imageView2 != null) {
                // The cast runs after both image lookups succeed, so a missing image view is
                // reported before a wrong root type would throw ClassCastException.
                RelativeLayout relativeLayout = (RelativeLayout) view;
                i = com.melsafen.yl.R.id.rl_participation;
                RelativeLayout relativeLayout2 = view.findViewById(com.melsafen.yl.R.id.rl_participation);
                if (relativeLayout2 != null) {
                    i = com.melsafen.yl.R.id.tv_address;
                    TextView textView = view.findViewById(com.melsafen.yl.R.id.tv_address);
                    if (textView != null) {
                        i = com.melsafen.yl.R.id.tv_name;
                        TextView textView2 = view.findViewById(com.melsafen.yl.R.id.tv_name);
                        if (textView2 != null) {
                            // the divider id is taken from the live library's R class
                            i = R.id.view_line;
                            View findViewById = view.findViewById(R.id.view_line);
                            if (findViewById != null) {
                                // relativeLayout is passed twice, so root and layoutRoot are the same
                                // object. Changes made through either field affect both.
                                return new WeightItemViewBinding(relativeLayout, imageView, imageView2, relativeLayout, relativeLayout2, textView, textView2, findViewById);
                            }
                        }
                    }
                }
            }
        }
        // Reached from every failed branch. For example, with tv_name absent, i holds
        // com.melsafen.yl.R.id.tv_name, and getResourceName gives its full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WeightItemViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The row is inflated with attachToParent false and added to viewGroup by hand when z is
        // true; z true needs a non-null viewGroup.
        View inflate = layoutInflater.inflate(com.melsafen.yl.R.layout.weight_item_view, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }
}
