/*
 * Binds the views of the activity_certification layout to typed fields and throws as soon as a
 * required view is missing. Both inflate methods end in bind, and bind can also be given a root
 * that is already inflated. bind looks up each id in a fixed order, wraps the included title bar
 * in its own binding, and calls the constructor only after every lookup has returned a view, so no
 * field is ever null.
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

/**
 * View binding for a LinearLayout root with a title bar include exposed as toolbarBinding, two
 * RelativeLayout rows and five text views.
 */
public final class ActivityCertificationBinding implements ViewBinding {
    /**
     * getRoot returns this field. bind casts the view it was given to LinearLayout, so a root of
     * another type throws ClassCastException, but only after all the child lookups have passed.
     */
    public final LinearLayout root;
    public final RelativeLayout leftLayout;
    public final RelativeLayout rightLayout;
    /**
     * Wraps the view with id include_item_info_normal, which is the first id bind checks.
     */
    public final ItemTitleBarBinding toolbarBinding;
    /**
     * labelOne through labelFive hold the views with ids tv_contract1 through tv_contract5, in
     * that order.
     */
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;

    /**
     * labelOne to labelFive take the five TextView arguments in order. leftLayout and
     * rightLayout take the first two RelativeLayouts. Reordering same-type arguments compiles but
     * rebinds fields silently.
     */
    public ActivityCertificationBinding(LinearLayout linearLayout, ItemTitleBarBinding itemTitleBarBinding, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = linearLayout;
        this.toolbarBinding = itemTitleBarBinding;
        this.leftLayout = relativeLayout;
        this.rightLayout = relativeLayout2;
        this.labelOne = textView;
        this.labelTwo = textView2;
        this.labelThree = textView3;
        this.labelFour = textView4;
        this.labelFive = textView5;
    }

    /**
     * Each step stores its id in i before it searches the subtree, so when a lookup returns null,
     * i still names that id. For example, if tv_contract3 is absent, i holds R.id.tv_contract3,
     * tv_contract4 and tv_contract5 are never searched, and the exception names tv_contract3.
     */
    public static ActivityCertificationBinding bind(View view) {
        int i = R.id.include_item_info_normal;
        View findViewById = view.findViewById(R.id.include_item_info_normal);
        if (findViewById != null) {
            ItemTitleBarBinding bind = ItemTitleBarBinding.bind(findViewById);
            i = R.id.image_view_0256;
            ImageView imageView = view.findViewById(R.id.image_view_0256);
            if (imageView != null) {
                i = R.id.image_view2_0257;
                ImageView imageView2 = view.findViewById(R.id.image_view2_0257);
                if (imageView2 != null) {
                    i = R.id.left_layout;
                    RelativeLayout relativeLayout = view.findViewById(R.id.left_layout);
                    if (relativeLayout != null) {
                        i = R.id.right_layout;
                        RelativeLayout relativeLayout2 = view.findViewById(R.id.right_layout);
                        if (relativeLayout2 != null) {
                            i = R.id.m_layout_images;
                            RelativeLayout relativeLayout3 = view.findViewById(R.id.m_layout_images);
                            if (relativeLayout3 != null) {
                                i = R.id.tv_contract1;
                                TextView textView = view.findViewById(R.id.tv_contract1);
                                if (textView != null) {
                                    i = R.id.tv_contract2;
                                    TextView textView2 = view.findViewById(R.id.tv_contract2);
                                    if (textView2 != null) {
                                        i = R.id.tv_contract3;
                                        TextView textView3 = view.findViewById(R.id.tv_contract3);
                                        if (textView3 != null) {
                                            i = R.id.tv_contract4;
                                            TextView textView4 = view.findViewById(R.id.tv_contract4);
                                            if (textView4 != null) {
                                                i = R.id.tv_contract5;
                                                TextView textView5 = view.findViewById(R.id.tv_contract5);
                                                if (textView5 != null) {
                                                    // Reached only when all eleven lookups have returned
                                                    // a view. The root cast happens here, after the
                                                    // checks.
                                                    return new ActivityCertificationBinding((LinearLayout) view, bind, imageView, imageView2, relativeLayout, relativeLayout2, relativeLayout3, textView, textView2, textView3, textView4, textView5);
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
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // shows a readable name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ActivityCertificationBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityCertificationBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The inflater is never asked to attach the view. A parent passed in only supplies layout
        // parameters for the new root.
        View inflate = layoutInflater.inflate(R.layout.activity_certification, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws. The view is added before
        // bind runs, so if bind then throws, the view is already in the parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The covariant LinearLayout return type lets callers use the root without a cast.
     */
    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
