/*
 * Binds item_editorder_chlid, whose RelativeLayout root carries an ImageView, an EditText and
 * several TextViews. bind walks ten ids through nested null checks, and each step records its id
 * before the lookup. When a lookup fails, control falls out of the nesting to one throw that names
 * that id. On success the constructor keeps the root, the image, the edit field and six text
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ItemEditorderChlidBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView imageView;
    public final EditText editText;
    /**
     * firstText to sixthText hold, in order, the views with ids tv_address, text1, text_content,
     * text_six, info_05d8 and text_eight.
     */
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    /**
     * Arguments are positional. bind passes the same RelativeLayout as both root and
     * relativeLayout2, and editText2 is the sixth argument, after textOne2 and textTwo2.
     */
    public ItemEditorderChlidBinding(RelativeLayout root, ImageView imageView, RelativeLayout relativeLayout2, TextView textOne2, TextView textTwo2, EditText editText2, TextView textThree2, TextView textFour2, TextView textFive2, TextView textSix2, TextView textSeven2, TextView textEight2) {
        this.root = root;
        this.imageView = imageView;
        this.editText = editText2;
        this.firstText = textThree2;
        this.secondText = textFour2;
        this.thirdText = textFive2;
        this.fourthText = textSix2;
        this.fifthText = textSeven2;
        this.sixthText = textEight2;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    public static ItemEditorderChlidBinding inflate(LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    public static ItemEditorderChlidBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, because addView does the attaching rather
        // than the inflater.
        View root2 = inflater.inflate(R.layout.item_editorder_chlid, parent, false);
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static ItemEditorderChlidBinding bind(View rootView) {
        // id starts at the first lookup's id, so a missing iv_mine_join is reported even though no
        // other assignment runs.
        int id = R.id.iv_mine_join;
        ImageView imageView = rootView.findViewById(R.id.iv_mine_join);
        if (imageView != null) {
            // The cast happens once the image is found and before the remaining lookups. A root
            // that is not a RelativeLayout therefore throws ClassCastException even if later
            // children are missing.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = R.id.text_one2;
            // Each id assignment comes before its lookup. For example, if text_one2 is absent, the
            // failed check skips all inner blocks and the throw below reads id as R.id.text_one2.
            TextView textOne = rootView.findViewById(R.id.text_one2);
            if (textOne != null) {
                id = R.id.text_two2;
                TextView textTwo = rootView.findViewById(R.id.text_two2);
                if (textTwo != null) {
                    id = R.id.edit_text_057a;
                    EditText editText = rootView.findViewById(R.id.edit_text_057a);
                    if (editText != null) {
                        id = R.id.tv_address;
                        TextView textThree = rootView.findViewById(R.id.tv_address);
                        if (textThree != null) {
                            id = R.id.text1;
                            TextView textFour = rootView.findViewById(R.id.text1);
                            if (textFour != null) {
                                id = R.id.text_content;
                                TextView textFive = rootView.findViewById(R.id.text_content);
                                if (textFive != null) {
                                    id = R.id.text_six;
                                    TextView textSix = rootView.findViewById(R.id.text_six);
                                    if (textSix != null) {
                                        id = R.id.info_05d8;
                                        TextView textSeven = rootView.findViewById(R.id.info_05d8);
                                        if (textSeven != null) {
                                            id = R.id.text_eight;
                                            TextView textEight = rootView.findViewById(R.id.text_eight);
                                            if (textEight != null) {
                                                return new ItemEditorderChlidBinding(relativeLayout, imageView, relativeLayout, textOne, textTwo, editText, textThree, textFour, textFive, textSix, textSeven, textEight);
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
        // Reached only when a lookup returned null; id is the last one assigned, which is the
        // missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
