/*
 * Turns the fragment_mime layout into typed view references. Either inflate overload inflates the
 * layout detached, optionally adds it to a parent, and hands the root to bind. bind looks up
 * eleven children by id in a fixed nested order and calls the constructor only when every one is
 * found. Otherwise it throws a NullPointerException naming the first missing id. The constructor
 * copies its arguments into final fields, and getRoot returns the view bind was given.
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
 * View binding for a LinearLayout root holding a background image, a column of LinearLayouts, a
 * bottom bar and two text labels.
 */
public final class FragmentMimeBinding implements ViewBinding {
    /**
     * The same view object bind received, cast to LinearLayout; getRoot returns it.
     */
    public final LinearLayout root;
    /**
     * Declared second but filled from the seventh constructor argument, so field order says
     * nothing about lookup or argument order.
     */
    public final LinearLayout gridItemSix;
    public final ImageView iconImage;
    public final LinearLayout llTop;
    public final LinearLayout gridItemOne;
    public final LinearLayout gridItemTwo;
    public final LinearLayout gridItemThree;
    public final LinearLayout gridItemFour;
    public final LinearLayout gridItemFive;
    /**
     * The only RelativeLayout, looked up after all seven LinearLayouts and before both text views.
     */
    public final RelativeLayout footerLayout;
    public final TextView primaryText;
    public final TextView secondaryText;

    /**
     * The LinearLayout arguments map by position, and all share one type, so the compiler cannot
     * catch a swap. gridItemSix is the fifth looked-up LinearLayout, between gridItemThree and
     * gridItemFour. Field names therefore do not follow lookup order.
     */
    public FragmentMimeBinding(LinearLayout linearLayout, ImageView imageView, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, RelativeLayout relativeLayout, TextView textView, TextView textView2) {
        // Arguments are stored without null checks. bind only reaches the constructor with every
        // lookup non-null, but a direct caller passing null leaves that field null.
        this.root = linearLayout;
        this.iconImage = imageView;
        this.llTop = linearLayout2;
        this.gridItemOne = linearLayout3;
        this.gridItemTwo = linearLayout4;
        this.gridItemThree = linearLayout5;
        // For example, bind's local linearLayout5, found under R.id.gridItemSix, arrives here as
        // linearLayout6.
        this.gridItemSix = linearLayout6;
        this.gridItemFour = linearLayout7;
        this.gridItemFive = linearLayout8;
        this.footerLayout = relativeLayout;
        this.primaryText = textView;
        this.secondaryText = textView2;
    }

    public static FragmentMimeBinding bind(View view) {
        // i holds the id being looked up, so the exception names the first missing view. All seven
        // LinearLayouts are required for bind to succeed.
        int i = R.id.iconImage;
        ImageView imageView = view.findViewById(R.id.iconImage);
        if (imageView != null) {
            i = R.id.ll_top;
            // Local names lag the parameter names by one: this linearLayout, the ll_top view, goes
            // into parameter linearLayout2 and so into llTop.
            LinearLayout linearLayout = view.findViewById(R.id.ll_top);
            if (linearLayout != null) {
                i = R.id.gridItemOne;
                LinearLayout linearLayout2 = view.findViewById(R.id.gridItemOne);
                if (linearLayout2 != null) {
                    i = R.id.gridItemTwo;
                    LinearLayout linearLayout3 = view.findViewById(R.id.gridItemTwo);
                    if (linearLayout3 != null) {
                        i = R.id.gridItemThree;
                        LinearLayout linearLayout4 = view.findViewById(R.id.gridItemThree);
                        if (linearLayout4 != null) {
                            // gridItemSix is looked up before gridItemFour, so if both are missing
                            // the message names gridItemSix.
                            i = R.id.gridItemSix;
                            LinearLayout linearLayout5 = view.findViewById(R.id.gridItemSix);
                            if (linearLayout5 != null) {
                                i = R.id.gridItemFour;
                                LinearLayout linearLayout6 = view.findViewById(R.id.gridItemFour);
                                if (linearLayout6 != null) {
                                    i = R.id.gridItemFive;
                                    LinearLayout linearLayout7 = view.findViewById(R.id.gridItemFive);
                                    if (linearLayout7 != null) {
                                        i = R.id.footerLayout;
                                        // findViewById casts to the assigned type, so a view of
                                        // another class under this id throws ClassCastException
                                        // rather than the missing-view exception.
                                        RelativeLayout relativeLayout = view.findViewById(R.id.footerLayout);
                                        if (relativeLayout != null) {
                                            i = R.id.tv_name_0637;
                                            TextView textView = view.findViewById(R.id.tv_name_0637);
                                            if (textView != null) {
                                                i = R.id.tv_profit;
                                                TextView textView2 = view.findViewById(R.id.tv_profit);
                                                if (textView2 != null) {
                                                    // The root is cast directly. A non-LinearLayout root
                                                    // throws ClassCastException instead.
                                                    return new FragmentMimeBinding((LinearLayout) view, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, relativeLayout, textView, textView2);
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
        // Reached only after a lookup returned null, with i still holding that lookup's id.
        // getResourceName turns it into a package:type/entry name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a parent and is left
     * unattached.
     */
    public static FragmentMimeBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentMimeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflated root is bound. With z true, viewGroup must be
        // non-null.
        View inflate = layoutInflater.inflate(R.layout.fragment_mime, viewGroup, false);
        if (z) {
            // The view is added before bind runs, so if bind then throws, the root stays attached
            // to viewGroup.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
