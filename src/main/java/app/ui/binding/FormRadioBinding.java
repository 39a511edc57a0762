package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for a form rooted at a LinearLayout: an input field, an included title bar, two images,
 * a radio group with three buttons, two lists and four text views.
 */
public final class FormRadioBinding implements ViewBinding {
    public final ImageView image;

    public final EditText inputEdit;

    public final ImageView leftIcon;

    public final LinearLayout root;

    public final RadioGroup radioGroup;

    public final ItemTitleBarBinding includeHeader;

    public final RecyclerView bottomList;

    public final RecyclerView topList;

    public final TextView countText;

    public final TextView priceText;

    public final TextView timeText;

    public final TextView titleText;

    public FormRadioBinding(LinearLayout root, EditText inputEdit, ItemTitleBarBinding includeHeader, ImageView leftIcon, ImageView image, RadioGroup radioGroup, RadioButton radioAll, RadioButton radioNew, RadioButton radioHot, RecyclerView topList, RecyclerView bottomList, TextView titleText, TextView priceText, TextView countText, TextView timeText) {
        this.root = root;
        this.inputEdit = inputEdit;
        this.includeHeader = includeHeader;
        this.leftIcon = leftIcon;
        this.image = image;
        this.radioGroup = radioGroup;
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
    }

    /**
     * Lookups run in the order below, and missingId is reassigned before each one. The thrown
     * message names the first absent view, and nothing after it is checked.
     */
    public static FormRadioBinding bind(View view) {
        int missingId = 0x7F090186;
        EditText inputEdit = (EditText)view.findViewById(0x7F090186);
        if(inputEdit != null) {
            missingId = 0x7F090280;
            View headerView = view.findViewById(0x7F090280);
            if(headerView != null) {
                // ItemTitleBarBinding.bind throws on its own if the included bar lacks one of its
                // views, and its message carries that inner view's id.
                ItemTitleBarBinding includeHeader = ItemTitleBarBinding.bind(headerView);
                missingId = 0x7F0902C1;
                ImageView leftIcon = (ImageView)view.findViewById(0x7F0902C1);
                if(leftIcon != null) {
                    missingId = 0x7F0902CA;
                    ImageView image = (ImageView)view.findViewById(0x7F0902CA);
                    if(image != null) {
                        missingId = 0x7F090416;
                        RadioGroup radioGroup = (RadioGroup)view.findViewById(0x7F090416);
                        if(radioGroup != null) {
                            // The radios are found by the names OrderEvaluationActivity's checked-id
                            // switch tests; bind fails if any of the three is absent.
                            missingId = R.id.radioAll;
                            RadioButton radioAll = (RadioButton)view.findViewById(R.id.radioAll);
                            if(radioAll != null) {
                                missingId = R.id.radioNew;
                                RadioButton radioNew = (RadioButton)view.findViewById(R.id.radioNew);
                                if(radioNew != null) {
                                    missingId = R.id.radioHot;
                                    RadioButton radioHot = (RadioButton)view.findViewById(R.id.radioHot);
                                    if(radioHot != null) {
                                        missingId = 0x7F09042B;
                                        RecyclerView topList = (RecyclerView)view.findViewById(0x7F09042B);
                                        if(topList != null) {
                                            missingId = 0x7F090429;
                                            RecyclerView bottomList = (RecyclerView)view.findViewById(0x7F090429);
                                            if(bottomList != null) {
                                                missingId = 0x7F09057E;
                                                TextView titleText = (TextView)view.findViewById(0x7F09057E);
                                                if(titleText != null) {
                                                    missingId = 0x7F090599;
                                                    TextView priceText = (TextView)view.findViewById(0x7F090599);
                                                    if(priceText != null) {
                                                        missingId = 0x7F0905BC;
                                                        TextView countText = (TextView)view.findViewById(0x7F0905BC);
                                                        if(countText != null) {
                                                            missingId = 0x7F0905C4;
                                                            TextView timeText = (TextView)view.findViewById(0x7F0905C4);
                                                            if(timeText != null) {
                                                                // The root is cast to LinearLayout; a root of
                                                                // another type raises ClassCastException rather than
                                                                // the NullPointerException below.
                                                                return new FormRadioBinding(((LinearLayout)view), inputEdit, includeHeader, leftIcon, image, radioGroup, radioAll, radioNew, radioHot, topList, bottomList, titleText, priceText, countText, timeText);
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

        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static FormRadioBinding inflate(LayoutInflater inflater) {
        // With a null parent, LayoutInflater builds no layout params for the root from its XML
        // attributes.
        return FormRadioBinding.inflate(inflater, null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, or addView throws.
     */
    public static FormRadioBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root get layout params from it, while inflate
        // still returns the new root for bind. Attaching here would return the parent instead.
        View view = inflater.inflate(0x7F0C0056, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return FormRadioBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
