/*
 * Binds the fragment_home_message layout to typed fields. bind looks up eleven children in a fixed
 * order (two ImageViews, two LinearLayouts, two RelativeLayouts and five TextViews) and passes
 * them with the LinearLayout root to the constructor. The constructor keeps the root, the two
 * LinearLayouts, the two RelativeLayouts and one TextView. inflate builds the views from the
 * layout resource and routes through bind, so both entry points apply the same checks.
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

public final class FragmentHomeMessageBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout leftContainer;
    public final LinearLayout centerContainer;
    public final RelativeLayout rightContainer;
    public final RelativeLayout bottomLayout;
    public final TextView labelText;

    /**
     * Fields are taken from fixed argument positions. labelText is the fourth TextView,
     * and leftContainer and centerContainer are the second and third LinearLayouts.
     * Neighbouring arguments share types, so reordering them compiles and silently rebinds fields.
     */
    public FragmentHomeMessageBinding(LinearLayout linearLayout, ImageView imageView, ImageView imageView2, LinearLayout linearLayout2, LinearLayout linearLayout3, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.root = linearLayout;
        this.leftContainer = linearLayout2;
        this.centerContainer = linearLayout3;
        this.rightContainer = relativeLayout;
        this.bottomLayout = relativeLayout2;
        this.labelText = textView4;
    }

    /**
     * Instead of a labeled block, the nested ifs fall through to one throw. i is reassigned before
     * every lookup, so it names the first view found missing; for example, a missing tv_address
     * with all earlier views present leaves i at R.id.tv_address.
     */
    public static FragmentHomeMessageBinding bind(View view) {
        int i = R.id.image_view_two;
        ImageView imageView = view.findViewById(R.id.image_view_two);
        if (imageView != null) {
            i = R.id.image_view2_02c8;
            ImageView imageView2 = view.findViewById(R.id.image_view2_02c8);
            if (imageView2 != null) {
                i = R.id.m_layout_contract_day;
                // This local is passed as the constructor's second LinearLayout, so
                // m_layout_contract_day becomes leftContainer and m_layout_contract_month becomes
                // centerContainer.
                LinearLayout linearLayout = view.findViewById(R.id.m_layout_contract_day);
                if (linearLayout != null) {
                    i = R.id.m_layout_contract_month;
                    LinearLayout linearLayout2 = view.findViewById(R.id.m_layout_contract_month);
                    if (linearLayout2 != null) {
                        i = R.id.m_layout_manage;
                        // m_layout_manage and rl_participation_0478 become rightContainer and
                        // bottomLayout, in that argument order.
                        RelativeLayout relativeLayout = view.findViewById(R.id.m_layout_manage);
                        if (relativeLayout != null) {
                            i = R.id.rl_participation_0478;
                            RelativeLayout relativeLayout2 = view.findViewById(R.id.rl_participation_0478);
                            if (relativeLayout2 != null) {
                                i = R.id.text_view;
                                TextView textView = view.findViewById(R.id.text_view);
                                if (textView != null) {
                                    i = R.id.tv_address;
                                    TextView textView2 = view.findViewById(R.id.tv_address);
                                    if (textView2 != null) {
                                        i = R.id.text_view3;
                                        TextView textView3 = view.findViewById(R.id.text_view3);
                                        if (textView3 != null) {
                                            i = R.id.text_content;
                                            // text_content is the fourth TextView argument and so
                                            // is the only text view kept, as labelText.
                                            TextView textView4 = view.findViewById(R.id.text_content);
                                            if (textView4 != null) {
                                                i = R.id.tv_name;
                                                TextView textView5 = view.findViewById(R.id.tv_name);
                                                if (textView5 != null) {
                                                    // The whole view is cast to LinearLayout and becomes
                                                    // root; a different root type throws
                                                    // ClassCastException.
                                                    return new FragmentHomeMessageBinding((LinearLayout) view, imageView, imageView2, linearLayout, linearLayout2, relativeLayout, relativeLayout2, textView, textView2, textView3, textView4, textView5);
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

    public static FragmentHomeMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentHomeMessageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The view is inflated with the parent for layout params but not attached. When z is true,
        // the root is added to viewGroup before bind runs.
        View inflate = layoutInflater.inflate(R.layout.fragment_home_message, viewGroup, false);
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
