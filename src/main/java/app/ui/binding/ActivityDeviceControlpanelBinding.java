/*
 * Builds a typed holder for the device control panel screen: inflate creates the view tree
 * detached, optionally adds it to a parent, then hands it to bind. bind looks up twenty-five
 * required views one level at a time, stopping at the first absent one and throwing a
 * NullPointerException that names its resource. When every lookup succeeds, bind casts the root
 * and calls the constructor, which keeps a subset of the views as public final fields. The object
 * holds no other state and does nothing after construction, so a caller only reads its fields or
 * getRoot.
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

import com.bumptech.glide.R;

/**
 * Binding over a constraint layout with a logo, four cards, a title bar, four text fields and four
 * dividers. The constructor takes twenty-six views but keeps fifteen. The content layout, eight
 * other image views and two text views only have to exist for bind to succeed.
 */
public final class ActivityDeviceControlpanelBinding implements ViewBinding {
    public final ConstraintLayout root;

    /**
     * Each field is set once in the constructor. The views it holds come from bind, so several
     * hold views whose ids do not match their names, as noted at those lookups.
     */
    public final ImageView logoImage;
    public final RelativeLayout firstCard;
    public final RelativeLayout secondCard;
    public final RelativeLayout thirdCard;
    public final RelativeLayout fourthCard;
    public final ItemTitleBarBinding titleBar;
    public final TextView nameText;
    public final TextView emailText;
    public final TextView phoneText;
    public final TextView addressText;
    public final View topDivider;
    public final View middleDivider;
    public final View bottomDivider;
    public final View footerDivider;

    /**
     * Arguments are positional. logoImage is fifth, the cards twelfth to fifteenth, titleBar
     * sixteenth, nameText to phoneText seventeenth to nineteenth, and addressText twenty-second.
     * The dividers fill the last four. Many adjacent parameters share a type, so a reordering here
     * must be mirrored in bind's call, or views silently swap fields.
     */
    public ActivityDeviceControlpanelBinding(ConstraintLayout rootView, ConstraintLayout contentLayout,
            ImageView imageView1, ImageView imageView2, ImageView logoImage, ImageView imageView3,
            ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
            ImageView imageView8, RelativeLayout firstCard, RelativeLayout secondCard,
            RelativeLayout thirdCard, RelativeLayout fourthCard, ItemTitleBarBinding titleBar,
            TextView nameText, TextView emailText, TextView phoneText, TextView textView1, TextView textView2, TextView addressText,
            View topDivider, View middleDivider, View bottomDivider, View footerDivider) {
        // root is the same object bind received, after a cast, so getRoot returns the view inflate
        // produced.
        this.root = rootView;
        this.logoImage = logoImage;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.fourthCard = fourthCard;
        this.titleBar = titleBar;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.topDivider = topDivider;
        this.middleDivider = middleDivider;
        this.bottomDivider = bottomDivider;
        this.footerDivider = footerDivider;
    }

    /**
     * Satisfies the ViewBinding contract with a narrower return type, so callers get the
     * ConstraintLayout without casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the root's layout_* attributes have nothing to build layout params from and
     * are not applied.
     */
    public static ActivityDeviceControlpanelBinding inflate(LayoutInflater inflater) {
        // Also returns a binding whose root has no parent, so the caller must add it to a
        // hierarchy itself, for example through setContentView.
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly. The view is added afterwards only when attachToRoot is
     * true, which requires a non-null parent. bind therefore always receives the inflated root.
     */
    public static ActivityDeviceControlpanelBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        // The parent is still passed so LayoutInflater can build layout params for the root from
        // its layout_* attributes. Passing false keeps inflate returning the inflated root rather
        // than the parent. Ids here are fully qualified because the simple name R refers to the
        // imported class.
        View root = inflater.inflate(com.melsafen.yl.R.layout.activity_device_controlpanel, parent, false);
        // addView appends the root as the parent's last child. A null parent with attachToRoot
        // true throws here, before bind runs.
        if (attachToRoot) parent.addView(root);
        return bind(root);
    }

    /**
     * Twenty-five required lookups in a fixed nesting order. id is set before each lookup, so on
     * the first null it still holds that view's id for the exception. Adding a view means adding a
     * level here and a constructor argument in the matching position.
     */
    public static ActivityDeviceControlpanelBinding bind(View root) {
        // Left unassigned on purpose. Every path reaches an assignment before the exception uses
        // it, so the compiler accepts it.
        int id;

        // findViewById searches the root itself and all its descendants, so a matching view
        // anywhere in the tree satisfies the lookup, not only a direct child.
        id = com.melsafen.yl.R.id.content_layout_0103;
        ConstraintLayout contentLayout = root.findViewById(id);
        if (contentLayout != null) {

            id = com.melsafen.yl.R.id.image_view1;
            ImageView imageView1 = root.findViewById(id);
            // Each nested if only continues when the view was found. A null falls out of every
            // enclosing block to the shared throw, skipping the constructor.
            if (imageView1 != null) {

                id = com.melsafen.yl.R.id.image_view2_02a9;
                ImageView imageView2 = root.findViewById(id);
                if (imageView2 != null) {

                    id = com.melsafen.yl.R.id.logo_image;
                    ImageView logoImage = root.findViewById(id);
                    // logoImage is kept as a field. The image views looked up around it only have
                    // to exist and are dropped by the constructor.
                    if (logoImage != null) {

                        id = com.melsafen.yl.R.id.image_view3_02b7;
                        ImageView imageView3 = root.findViewById(id);
                        if (imageView3 != null) {

                            id = com.melsafen.yl.R.id.image_view4_02b8;
                            ImageView imageView4 = root.findViewById(id);
                            if (imageView4 != null) {

                                id = com.melsafen.yl.R.id.image_view5;
                                ImageView imageView5 = root.findViewById(id);
                                if (imageView5 != null) {

                                    id = com.melsafen.yl.R.id.image_view6;
                                    ImageView imageView6 = root.findViewById(id);
                                    if (imageView6 != null) {

                                        id = com.melsafen.yl.R.id.image_view7;
                                        ImageView imageView7 = root.findViewById(id);
                                        if (imageView7 != null) {

                                            id = com.melsafen.yl.R.id.image_view8;
                                            ImageView imageView8 = root.findViewById(id);
                                            if (imageView8 != null) {

                                                id = com.melsafen.yl.R.id.first_card;
                                                RelativeLayout firstCard = root.findViewById(id);
                                                // Example: if first_card is absent, id holds its
                                                // value when the blocks unwind. getResourceName then
                                                // yields a name of the form package:id/first_card,
                                                // so the message ends with that string, and the
                                                // lookups below this one never run.
                                                if (firstCard != null) {

                                                    id = com.melsafen.yl.R.id.second_card;
                                                    RelativeLayout secondCard = root.findViewById(id);
                                                    if (secondCard != null) {

                                                        id = com.melsafen.yl.R.id.third_card;
                                                        RelativeLayout thirdCard = root.findViewById(id);
                                                        if (thirdCard != null) {

                                                            id = com.melsafen.yl.R.id.fourth_card;
                                                            RelativeLayout fourthCard = root.findViewById(id);
                                                            // The four cards are read in field order, so
                                                            // firstCard to fourthCard map directly onto the
                                                            // twelfth to fifteenth constructor arguments.
                                                            if (fourthCard != null) {

                                                                // This id comes from the imported R class rather
                                                                // than a literal, so the title bar in the inflated
                                                                // layout must carry that id.
                                                                id = R.id.title;
                                                                // Fetched as a plain View because only the nested
                                                                // binding needs its concrete type.
                                                                View titleBar = root.findViewById(id);
                                                                // bind has no catch, so any exception thrown by
                                                                // ItemTitleBarBinding.bind propagates to the caller
                                                                // unchanged, and the remaining lookups do not run.
                                                                if (titleBar != null) {
                                                                    // Wraps the title bar as a nested binding before the
                                                                    // remaining lookups run.
                                                                    ItemTitleBarBinding titleBarBinding =  ItemTitleBarBinding.bind(titleBar);

                                                                    id = com.melsafen.yl.R.id.name_text;
                                                                    TextView nameText = root.findViewById(id);
                                                                    if (nameText != null) {

                                                                        id = com.melsafen.yl.R.id.empty_text;
                                                                        // The emailText field holds the view with id
                                                                        // empty_text, so this is the view that becomes
                                                                        // emailText.
                                                                        TextView emailText = root.findViewById(id);
                                                                        if (emailText != null) {

                                                                            id = com.melsafen.yl.R.id.count_text;
                                                                            // The phoneText field holds the view with id
                                                                            // count_text.
                                                                            TextView phoneText = root.findViewById(id);
                                                                            if (phoneText != null) {

                                                                                id = com.melsafen.yl.R.id.text_view1;
                                                                                TextView textView1 = root.findViewById(id);
                                                                                // textView1 and textView2 are required here but are
                                                                                // not stored by the constructor, so removing either
                                                                                // view from the layout still makes bind throw.
                                                                                if (textView1 != null) {

                                                                                    id = com.melsafen.yl.R.id.text_view2;
                                                                                    TextView textView2 = root.findViewById(id);
                                                                                    if (textView2 != null) {

                                                                                        id = com.melsafen.yl.R.id.address_text;
                                                                                        // addressText is the twenty-second argument, after
                                                                                        // the two discarded text views. Moving it before
                                                                                        // them in the call would hand a discarded view to
                                                                                        // this field.
                                                                                        TextView addressText = root.findViewById(id);
                                                                                        if (addressText != null) {

                                                                                            id = com.melsafen.yl.R.id.top_divider;
                                                                                            View topDivider = root.findViewById(id);
                                                                                            if (topDivider != null) {

                                                                                                id = com.melsafen.yl.R.id.middle_divider;
                                                                                                View middleDivider = root.findViewById(id);
                                                                                                if (middleDivider != null) {

                                                                                                    // bottomDivider is bound to the view with id
                                                                                                    // divider, not one with a matching name.
                                                                                                    id = com.melsafen.yl.R.id.divider;
                                                                                                    View bottomDivider = root.findViewById(id);
                                                                                                    if (bottomDivider != null) {

                                                                                                        id = com.melsafen.yl.R.id.footer_divider;
                                                                                                        View footerDivider = root.findViewById(id);
                                                                                                        // This is the last lookup. The constructor runs only
                                                                                                        // after all twenty-five views and the nested title
                                                                                                        // bar binding exist.
                                                                                                        if (footerDivider != null) {
                                                                                                            // The root must be a ConstraintLayout or the cast
                                                                                                            // throws ClassCastException.
                                                                                                            return new ActivityDeviceControlpanelBinding((ConstraintLayout) root, contentLayout, imageView1, imageView2, logoImage, imageView3, imageView4, imageView5, imageView6, imageView7, imageView8, firstCard, secondCard, thirdCard, fourthCard, titleBarBinding, nameText, emailText, phoneText, textView1, textView2, addressText, topDivider, middleDivider, bottomDivider, footerDivider);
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
        // Reached only when a lookup returned null. The message names the first view found
        // missing, not every absent one.
        String missingId = root.getResources().getResourceName(id);
        // The exception type is NullPointerException whatever view was missing, so callers can
        // only tell the views apart by the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
