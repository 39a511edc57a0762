package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for a LinearLayout root holding a background image, a column of LinearLayouts, a
 * bottom bar and two text labels.
 */
public final class MenuGridBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout center;
    public final ImageView ivBg;
    public final LinearLayout llTop;
    public final LinearLayout llColumnOne;
    public final LinearLayout llColumnThree;
    public final LinearLayout llColumnFour;
    public final LinearLayout llColumnFive;
    public final RelativeLayout rlBottom;
    public final TextView tvName;
    public final TextView tvProfit;

    /**
     * The LinearLayout arguments map by position, and all share one type, so the compiler cannot
     * catch a swap. center is the fifth looked-up LinearLayout, between llColumnThree and
     * llColumnFour. Field names therefore do not follow lookup order.
     */
    public MenuGridBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        this.root = linearLayout;
        this.ivBg = imageView;
        this.llTop = linearLayout2;
        this.llColumnOne = linearLayout3;
        this.llColumnThree = linearLayout5;
        this.center = linearLayout6;
        this.llColumnFour = linearLayout7;
        this.llColumnFive = linearLayout8;
        this.rlBottom = relativeLayout;
        this.tvName = textView;
        this.tvProfit = textView2;
    }

    public static MenuGridBinding bind(View view) {
        // i holds the id being looked up, so the exception names the first missing view. All seven
        // LinearLayouts are required for bind to succeed.
        int i = 2131296881;
        ImageView imageView = (ImageView) view.findViewById(2131296881);
        if (imageView != null) {
            i = 2131297069;
            LinearLayout linearLayout = (LinearLayout) view.findViewById(2131297069);
            if (linearLayout != null) {
                i = 2131297070;
                LinearLayout linearLayout2 = (LinearLayout) view.findViewById(2131297070);
                if (linearLayout2 != null) {
                    i = 2131297071;
                    LinearLayout linearLayout3 = (LinearLayout) view.findViewById(2131297071);
                    if (linearLayout3 != null) {
                        i = 2131297072;
                        LinearLayout linearLayout4 = (LinearLayout) view.findViewById(2131297072);
                        if (linearLayout4 != null) {
                            i = 2131297073;
                            LinearLayout linearLayout5 = (LinearLayout) view.findViewById(2131297073);
                            if (linearLayout5 != null) {
                                i = 2131297074;
                                LinearLayout linearLayout6 = (LinearLayout) view.findViewById(2131297074);
                                if (linearLayout6 != null) {
                                    i = 2131297075;
                                    LinearLayout linearLayout7 = (LinearLayout) view.findViewById(2131297075);
                                    if (linearLayout7 != null) {
                                        i = 2131297393;
                                        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(2131297393);
                                        if (relativeLayout != null) {
                                            i = 2131297847;
                                            TextView textView = (TextView) view.findViewById(2131297847);
                                            if (textView != null) {
                                                i = 2131297848;
                                                TextView textView2 = (TextView) view.findViewById(2131297848);
                                                if (textView2 != null) {
                                                    // The root is cast directly. A non-LinearLayout root
                                                    // throws ClassCastException instead.
                                                    return new MenuGridBinding((LinearLayout) view, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, relativeLayout, textView, textView2);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MenuGridBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MenuGridBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflated root is bound. With z true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(2131493044, viewGroup, false);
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
