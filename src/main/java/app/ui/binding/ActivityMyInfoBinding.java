/*
 * Binds the activity_my_info layout to typed view fields. inflate expands the layout and passes
 * the new view to bind. bind looks up fourteen child views by id and wraps the included item info
 * view with ItemInfoBinding. It then builds a holder with public final fields for the root
 * LinearLayout and eleven of those views. Lookups run in a fixed order and stop at the first
 * absent view, so the thrown NullPointerException names exactly one missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

public final class ActivityMyInfoBinding implements ViewBinding {
    /**
     * The view given to bind, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;
    /**
     * Wraps the view with id include_item_info_normal. ItemInfoBinding.bind builds it before any
     * other lookup runs.
     */
    public final ItemInfoBinding innerBinding;
    public final ImageView imageView;
    public final RelativeLayout mLayoutImages;
    /**
     * firstLayout holds m_layout_one, secondLayout holds relative_layout3, thirdLayout holds
     * third_layout and fourthLayout holds fourth_layout.
     */
    public final RelativeLayout firstLayout;
    public final RelativeLayout secondLayout;
    public final RelativeLayout thirdLayout;
    public final RelativeLayout fourthLayout;
    public final ImageView rivImg4;
    /**
     * Field names differ from the ids they hold: valueText is tv_address_0633, subtitleText is
     * tv_name_0634 and titleText is tv_sign.
     */
    public final TextView valueText;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Arguments are matched by position. textView goes to valueText, textView2 to subtitleText and
     * textView3 to titleText. Swapping same-typed arguments compiles but binds the wrong views.
     */
    public ActivityMyInfoBinding(LinearLayout linearLayout, ItemInfoBinding itemInfoBinding, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, TextView textView, TextView textView2, TextView textView3) {
        this.root = linearLayout;
        this.innerBinding = itemInfoBinding;
        this.imageView = imageView;
        this.mLayoutImages = relativeLayout;
        this.firstLayout = relativeLayout2;
        this.secondLayout = relativeLayout3;
        this.thirdLayout = relativeLayout4;
        this.fourthLayout = relativeLayout5;
        this.rivImg4 = imageView5;
        this.valueText = textView;
        this.subtitleText = textView2;
        this.titleText = textView3;
    }

    /**
     * Each step stores its id in i and then searches the view and its descendants. A null result
     * skips every enclosing if and reaches the throw. For example, if image_view is found but
     * image_view2_0269 is not, i holds R.id.image_view2_0269 and the message names that id. The
     * view must be a LinearLayout, or the cast in the return throws ClassCastException.
     */
    public static ActivityMyInfoBinding bind(View view) {
        int i = R.id.include_item_info_normal;
        View findViewById = view.findViewById(R.id.include_item_info_normal);
        if (findViewById != null) {
            ItemInfoBinding bind = ItemInfoBinding.bind(findViewById);
            i = R.id.image_view;
            ImageView imageView = view.findViewById(R.id.image_view);
            if (imageView != null) {
                i = R.id.image_view2_0269;
                ImageView imageView2 = view.findViewById(R.id.image_view2_0269);
                if (imageView2 != null) {
                    i = R.id.image_view3;
                    ImageView imageView3 = view.findViewById(R.id.image_view3);
                    if (imageView3 != null) {
                        i = R.id.image_view4;
                        ImageView imageView4 = view.findViewById(R.id.image_view4);
                        if (imageView4 != null) {
                            i = R.id.riv_img4;
                            ImageView imageView5 = view.findViewById(R.id.riv_img4);
                            if (imageView5 != null) {
                                i = R.id.m_layout_images;
                                RelativeLayout relativeLayout = view.findViewById(R.id.m_layout_images);
                                if (relativeLayout != null) {
                                    i = R.id.m_layout_one;
                                    RelativeLayout relativeLayout2 = view.findViewById(R.id.m_layout_one);
                                    if (relativeLayout2 != null) {
                                        i = R.id.relative_layout3;
                                        RelativeLayout relativeLayout3 = view.findViewById(R.id.relative_layout3);
                                        if (relativeLayout3 != null) {
                                            i = R.id.third_layout;
                                            RelativeLayout relativeLayout4 = view.findViewById(R.id.third_layout);
                                            if (relativeLayout4 != null) {
                                                i = R.id.fourth_layout;
                                                RelativeLayout relativeLayout5 = view.findViewById(R.id.fourth_layout);
                                                if (relativeLayout5 != null) {
                                                    i = R.id.tv_address_0633;
                                                    TextView textView = view.findViewById(R.id.tv_address_0633);
                                                    if (textView != null) {
                                                        i = R.id.tv_name_0634;
                                                        TextView textView2 = view.findViewById(R.id.tv_name_0634);
                                                        if (textView2 != null) {
                                                            i = R.id.tv_sign;
                                                            TextView textView3 = view.findViewById(R.id.tv_sign);
                                                            if (textView3 != null) {
                                                                return new ActivityMyInfoBinding((LinearLayout) view, bind, imageView, imageView2, imageView3, imageView4, imageView5, relativeLayout, relativeLayout2, relativeLayout3, relativeLayout4, relativeLayout5, textView, textView2, textView3);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the id last stored in i into its full package:type/entry name for
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    public static ActivityMyInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityMyInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // false is passed so the inflater uses viewGroup only for layout params and returns the
        // layout's own root. Passing true would return the parent, and bind would then search and
        // cast the wrong view.
        View inflate = layoutInflater.inflate(R.layout.activity_my_info, viewGroup, false);
        // When z is true, viewGroup must be non-null because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
