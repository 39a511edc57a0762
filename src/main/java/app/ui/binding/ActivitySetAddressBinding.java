/*
 * Inflates or wraps the set-address screen's layout and exposes its child views as final fields
 * for the screen's code. bind looks up every required view beneath the given root in a fixed
 * order. It records each id before its lookup so that the first miss can be reported by name, and
 * it builds the binding only once all views are found. The included title bar is wrapped in its
 * own ItemTitleBarBinding. Both inflate overloads end in bind, so an inflated layout missing any
 * required view fails at once rather than when a field is first used.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.baidu.mapapi.map.MapView;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;

/**
 * Views are found once, at bind time, and kept in final fields, so callers read them directly
 * instead of searching the view tree again.
 */
public final class ActivitySetAddressBinding implements ViewBinding {
    public final RelativeLayout root;
    public final TextView textOne;
    public final EditText editText;
    /**
     * Holds the header include wrapped by ItemTitleBarBinding, so the header's inner views are
     * reached through that binding rather than through this class.
     */
    public final ItemTitleBarBinding includeBinding;
    public final ImageView imageView;
    public final MapView mapView;
    public final RadioButton firstRadio;
    public final RadioButton textTwo;
    public final CommonRefreshRecyclerView listView;
    public final NestedScrollView scrollView;
    public final TextView textThree;
    public final TextView textFour;
    public final TextView titleText;
    public final TextView textSeven;
    public final View view;

    /**
     * Argument order must match the call in bind. Many neighbouring parameters share the TextView
     * or RadioButton type, so a swapped pair would still compile and silently bind the wrong view.
     */
    public ActivitySetAddressBinding(RelativeLayout root, TextView textOne2, ConstraintLayout constraintOne, EditText editText2, ItemTitleBarBinding itemTitle2, ImageView imageView, MapView mapView2, RadioGroup radio, RadioButton selectOne, RadioButton textTwo2, CommonRefreshRecyclerView textSix2, NestedScrollView nestedScrollView2, TextView textThree2, TextView textFour2, TextView textFive2, TextView textSeven2, TextView textEight2, TextView textNine2, View view) {
        this.root = root;
        this.textOne = textOne2;
        this.editText = editText2;
        this.includeBinding = itemTitle2;
        this.imageView = imageView;
        this.mapView = mapView2;
        this.firstRadio = selectOne;
        this.textTwo = textTwo2;
        // listView is filled from the parameter that bind fills with the refresh_list lookup.
        this.listView = textSix2;
        this.scrollView = nestedScrollView2;
        this.textThree = textThree2;
        this.textFour = textFour2;
        // titleText receives the view found under text_five.
        this.titleText = textFive2;
        this.textSeven = textSeven2;
        this.view = view;
    }

    @Override
    public RelativeLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and stays
     * unattached until the caller adds it somewhere.
     */
    public static ActivitySetAddressBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false even when attaching, so the call returns the layout's own
     * root, which bind needs; if LayoutInflater attached the view itself, it would return the
     * parent instead. A non-null parent still supplies LayoutParams. When attachToParent is true,
     * parent must be non-null, or addView throws NullPointerException.
     */
    public static ActivitySetAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root2 = inflater.inflate(com.melsafen.yl.R.layout.activity_set_address, parent, false);
        if (attachToParent) {
            // The view is added only after inflation, so the value passed to bind stays the layout
            // root.
            parent.addView(root2);
        }
        return bind(root2);
    }

    /**
     * Walks the required ids one nesting level per view, storing each id in id before its lookup,
     * so a null lookup falls through to the throw with that view's id. For example, if text_one
     * and constraint_one are found but edit_text is not, id still holds edit_text and the message
     * ends with its full resource name, of the form package:id/edit_text. Views listed after a
     * miss are never looked up.
     */
    public static ActivitySetAddressBinding bind(View rootView) {
        // id starts at text_one's id, so a missing first view is reported correctly even though no
        // later assignment has run.
        int id = com.melsafen.yl.R.id.text_one;
        TextView textOne = rootView.findViewById(com.melsafen.yl.R.id.text_one);
        if (textOne != null) {
            id = com.melsafen.yl.R.id.constraint_one;
            ConstraintLayout constraintOne = rootView.findViewById(com.melsafen.yl.R.id.constraint_one);
            if (constraintOne != null) {
                id = com.melsafen.yl.R.id.edit_text;
                EditText editText = rootView.findViewById(com.melsafen.yl.R.id.edit_text);
                if (editText != null) {
                    id = com.melsafen.yl.R.id.header;
                    // header is fetched as a plain View because it is an include;
                    // ItemTitleBarBinding.bind below resolves its typed children.
                    View viewBinding = rootView.findViewById(com.melsafen.yl.R.id.header);
                    if (viewBinding != null) {
                        // The included title is bound immediately, so a failure inside
                        // ItemTitleBarBinding.bind surfaces before the map view and the rest are
                        // checked.
                        ItemTitleBarBinding itemTitle = ItemTitleBarBinding.bind(viewBinding);
                        id = com.melsafen.yl.R.id.image_view_02c5;
                        ImageView imageView = rootView.findViewById(com.melsafen.yl.R.id.image_view_02c5);
                        if (imageView != null) {
                            id = com.melsafen.yl.R.id.map_view;
                            MapView mapView = rootView.findViewById(com.melsafen.yl.R.id.map_view);
                            if (mapView != null) {
                                id = com.melsafen.yl.R.id.radio;
                                RadioGroup radio = rootView.findViewById(com.melsafen.yl.R.id.radio);
                                if (radio != null) {
                                    id = com.melsafen.yl.R.id.select_one;
                                    RadioButton selectOne = rootView.findViewById(com.melsafen.yl.R.id.select_one);
                                    if (selectOne != null) {
                                        id = com.melsafen.yl.R.id.text_two;
                                        RadioButton textTwo2 = rootView.findViewById(com.melsafen.yl.R.id.text_two);
                                        if (textTwo2 != null) {
                                            id = com.melsafen.yl.R.id.refresh_list;
                                            CommonRefreshRecyclerView textSix2 = rootView.findViewById(com.melsafen.yl.R.id.refresh_list);
                                            if (textSix2 != null) {
                                                id = com.melsafen.yl.R.id.nested_scroll_view;
                                                NestedScrollView nestedScrollView2 = rootView.findViewById(com.melsafen.yl.R.id.nested_scroll_view);
                                                if (nestedScrollView2 != null) {
                                                    id = com.melsafen.yl.R.id.info;
                                                    TextView textThree2 = rootView.findViewById(com.melsafen.yl.R.id.info);
                                                    if (textThree2 != null) {
                                                        id = com.melsafen.yl.R.id.text_four;
                                                        TextView textFour = rootView.findViewById(com.melsafen.yl.R.id.text_four);
                                                        if (textFour != null) {
                                                            id = com.melsafen.yl.R.id.text_five;
                                                            TextView textFive2 = rootView.findViewById(com.melsafen.yl.R.id.text_five);
                                                            if (textFive2 != null) {
                                                                id = com.melsafen.yl.R.id.text_seven;
                                                                TextView textSeven2 = rootView.findViewById(com.melsafen.yl.R.id.text_seven);
                                                                if (textSeven2 != null) {
                                                                    // This id also appears in ItemEditorderChlidBinding. That
                                                                    // is harmless because findViewById searches only
                                                                    // beneath rootView.
                                                                    id = com.melsafen.yl.R.id.text_six;
                                                                    TextView textEight = rootView.findViewById(com.melsafen.yl.R.id.text_six);
                                                                    if (textEight != null) {
                                                                        id = com.melsafen.yl.R.id.text_nine2;
                                                                        TextView textNine2 = rootView.findViewById(com.melsafen.yl.R.id.text_nine2);
                                                                        if (textNine2 != null) {
                                                                            // view_line resolves through the imported R class,
                                                                            // while every other id here names the app's R class
                                                                            // in full.
                                                                            id = R.id.view_line;
                                                                            View view = rootView.findViewById(R.id.view_line);
                                                                            if (view != null) {
                                                                                // The cast requires the layout root to be a
                                                                                // RelativeLayout; any other root type throws
                                                                                // ClassCastException here, after every lookup has
                                                                                // succeeded.
                                                                                return new ActivitySetAddressBinding((RelativeLayout) rootView, textOne, constraintOne, editText, itemTitle, imageView, mapView, radio, selectOne, textTwo2, textSix2, nestedScrollView2, textThree2, textFour, textFive2, textSeven2, textEight, textNine2, view);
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
        // Reached only when some lookup returned null. Throwing instead of returning a partial
        // binding means no caller ever holds a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
