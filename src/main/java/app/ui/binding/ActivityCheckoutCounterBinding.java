/*
 * Binds the views of the activity_checkout_counter layout, whose root is a RelativeLayout, to
 * typed fields. bind walks fourteen ids in a fixed order, records each id in one variable before
 * looking it up, and throws on the first one it cannot find. Both inflate overloads end in bind,
 * so every instance has passed the same checks. Field names do not match the ids they hold, so the
 * comments on the fields record which id each one holds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityCheckoutCounterBinding implements ViewBinding {
    public final RelativeLayout root;

    /**
     * Wraps the view with id header.
     */
    public final ItemTitleBarBinding titleBar;
    /**
     * leftIcon holds the view with id left_icon_02da, and rightIcon holds the one with id
     * right_icon.
     */
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    /**
     * leftPanel holds the view with id layout1 and rightPanel the one with id layout2. In bind,
     * the local variables layout2 and layout3 carry those two ids, so the local names are one
     * number ahead of the ids.
     */
    public final RelativeLayout leftPanel;
    public final RelativeLayout rightPanel;
    /**
     * titleText holds id text1, subtitleText holds id two_two_one, infoText holds id info_text1,
     * and statusText holds id info_text2.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final TextView statusText;
    /**
     * Typed as a plain View, because the lookup for id line is not narrowed to any widget class.
     */
    public final View line;

    /**
     * Arguments are positional. The seventh and eighth become leftPanel and rightPanel. Several
     * neighbouring parameters share a type, so swapping two of them would still compile.
     */
    public ActivityCheckoutCounterBinding(RelativeLayout rootView, ConstraintLayout contentLayout, ItemTitleBarBinding titleBar,
            ImageView leftIcon, ImageView rightIcon, RelativeLayout panelLayout, RelativeLayout layout1,
            RelativeLayout layout2, TextView text1, TextView textView2, TextView nameText, TextView infoText1,
            TextView infoText2, TextView infoText3, View line) {
        this.root = rootView;
        this.titleBar = titleBar;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.leftPanel = layout1;
        this.rightPanel = layout2;
        // titleText, subtitleText, infoText and statusText are filled from the ninth, eleventh,
        // twelfth and thirteenth arguments.
        this.titleText = text1;
        this.subtitleText = nameText;
        this.infoText = infoText1;
        this.statusText = infoText2;
        this.line = line;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static ActivityCheckoutCounterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets false for attaching. attachToRoot alone decides whether addView
     * runs, and a true flag with a null parent throws NullPointerException.
     */
    public static ActivityCheckoutCounterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View rootView = inflater.inflate(R.layout.activity_checkout_counter, parent, false);
        if (attachToRoot) parent.addView(rootView);
        return bind(rootView);
    }

    /**
     * id is overwritten before every lookup, so when a null ends the nesting, id holds the id that
     * was missing. For example, if every view is present except info_text2, id equals
     * R.id.info_text2, info_text3 and line are never searched, and the message names info_text2.
     */
    public static ActivityCheckoutCounterBinding bind(View rootView) {
        int id;

        id = R.id.content_layout;
        // The generic findViewById result is assigned to ConstraintLayout. If the view at
        // content_layout is of another class, this line throws ClassCastException instead of the
        // missing-view exception.
        ConstraintLayout layout1 = rootView.findViewById(id);
        if (layout1 != null) {

            id = R.id.header;
            View titleBarView = rootView.findViewById(id);
            if (titleBarView != null) {
                ItemTitleBarBinding titleBar =  ItemTitleBarBinding.bind(titleBarView);

                id = R.id.left_icon_02da;
                ImageView leftIcon = rootView.findViewById(id);
                if (leftIcon != null) {

                    id = R.id.right_icon;
                    ImageView rightIcon = rootView.findViewById(id);
                    if (rightIcon != null) {

                        id = R.id.panel_layout;
                        RelativeLayout panelLayout = rootView.findViewById(id);
                        if (panelLayout != null) {

                            id = R.id.layout1;
                            RelativeLayout layout2 = rootView.findViewById(id);
                            if (layout2 != null) {

                                id = R.id.layout2;
                                RelativeLayout layout3 = rootView.findViewById(id);
                                if (layout3 != null) {

                                    id = R.id.text1;
                                    TextView text1 = rootView.findViewById(id);
                                    if (text1 != null) {

                                        id = R.id.text_view2_05d2;
                                        TextView textView2 = rootView.findViewById(id);
                                        if (textView2 != null) {

                                            id = R.id.two_two_one;
                                            TextView nameText = rootView.findViewById(id);
                                            if (nameText != null) {

                                                id = R.id.info_text1;
                                                TextView infoText1 = rootView.findViewById(id);
                                                if (infoText1 != null) {

                                                    id = R.id.info_text2;
                                                    TextView infoText2 = rootView.findViewById(id);
                                                    if (infoText2 != null) {

                                                        id = R.id.info_text3;
                                                        TextView infoText3 = rootView.findViewById(id);
                                                        if (infoText3 != null) {

                                                            id = R.id.line;
                                                            View line = rootView.findViewById(id);
                                                            if (line != null) {
                                                                // The root is cast to RelativeLayout only here, so a
                                                                // wrong root type shows up after every child check
                                                                // has passed.
                                                                return new ActivityCheckoutCounterBinding((RelativeLayout) rootView, layout1, titleBar, leftIcon, rightIcon, panelLayout, layout2, layout3, text1, textView2, nameText, infoText1, infoText2, infoText3, line);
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
        // The message is built from the resource name of whichever id was last stored in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
