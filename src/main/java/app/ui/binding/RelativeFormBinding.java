package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds typed references to the views of one inflated layout whose root is a RelativeLayout. bind
 * either returns a fully populated instance or throws, so every field is non-null.
 */
public final class RelativeFormBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView imageView;
    public final EditText editText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;
    public final TextView fifthText;
    public final TextView sixthText;

    /**
     * bind passes the same root view as both root and relativeLayout2. Several neighbouring
     * parameters are TextViews, so a swapped argument in bind would compile but wire the wrong
     * view.
     */
    public RelativeFormBinding(RelativeLayout root, ImageView imageView, RelativeLayout relativeLayout2, TextView textOne2, TextView textTwo2, EditText editText2, TextView textThree2, TextView textFour2, TextView textFive2, TextView textSix2, TextView textSeven2, TextView textEight2) {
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

    public static RelativeFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RelativeFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater apply the parent's layout
        // params without attaching the view. Attaching is done separately below.
        View root2 = inflater.inflate(2131493082, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException. The one-argument inflate passes null with false, so it never
        // reaches addView.
        if (attachToParent) {
            parent.addView(root2);
        }
        return bind(root2);
    }

    public static RelativeFormBinding bind(View rootView) {
        // id always holds the resource id of the lookup in progress, so the exception at the end
        // names the first view that was not found. Each id assignment must stay paired with its
        // findViewById literal.
        int id = 2131296962;
        ImageView imageView = (ImageView) rootView.findViewById(2131296962);
        if (imageView != null) {
            // The root is cast, not looked up. This runs only after the image view was found, and
            // a root of another type throws ClassCastException here.
            RelativeLayout relativeLayout = (RelativeLayout) rootView;
            id = 2131297576;
            TextView textOne = (TextView) rootView.findViewById(2131297576);
            if (textOne != null) {
                id = 2131297577;
                TextView textTwo = (TextView) rootView.findViewById(2131297577);
                if (textTwo != null) {
                    id = 2131297658;
                    EditText editText = (EditText) rootView.findViewById(2131297658);
                    if (editText != null) {
                        id = 2131297666;
                        TextView textThree = (TextView) rootView.findViewById(2131297666);
                        if (textThree != null) {
                            id = 2131297719;
                            TextView textFour = (TextView) rootView.findViewById(2131297719);
                            if (textFour != null) {
                                id = 2131297724;
                                TextView textFive = (TextView) rootView.findViewById(2131297724);
                                if (textFive != null) {
                                    id = 2131297729;
                                    TextView textSix = (TextView) rootView.findViewById(2131297729);
                                    if (textSix != null) {
                                        id = 2131297752;
                                        TextView textSeven = (TextView) rootView.findViewById(2131297752);
                                        if (textSeven != null) {
                                            id = 2131297771;
                                            TextView textEight = (TextView) rootView.findViewById(2131297771);
                                            if (textEight != null) {
                                                return new RelativeFormBinding(relativeLayout, imageView, relativeLayout, textOne, textTwo, editText, textThree, textFour, textFive, textSix, textSeven, textEight);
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
        // Reached on the first missing view, and later views are never looked up. getResourceName
        // throws Resources.NotFoundException if id is unknown to the resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
