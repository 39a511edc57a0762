/*
 * Binds activity_order_evaluation to typed fields. bind requires fourteen views in a fixed order,
 * starting with input_edit and the header include, which ItemTitleBarBinding wraps. The returned
 * holder keeps the root LinearLayout and eleven of them as public final fields. inflate expands
 * the layout and calls bind. A missing id stops binding at the first gap and is named in a
 * NullPointerException.
 */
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

public final class ActivityOrderEvaluationBinding implements ViewBinding {
    /**
     * image holds the view with id image2, and leftIcon holds left_icon.
     */
    public final ImageView image;

    public final EditText inputEdit;

    public final ImageView leftIcon;

    public final LinearLayout root;

    public final RadioGroup radioGroup;

    /**
     * Wraps the view with id header.
     */
    public final ItemTitleBarBinding includeHeader;

    /**
     * bottomList holds recycler_view and topList holds top_list; field order here does not match
     * lookup order.
     */
    public final RecyclerView bottomList;

    public final RecyclerView topList;

    /**
     * Field names differ from their ids: titleText is tv_bg, priceText is tv_font, countText is
     * text_content and timeText is time_text.
     */
    public final TextView countText;

    public final TextView priceText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Arguments match by position, and many share a type, such as two ImageViews, two
     * RecyclerViews and four TextViews. Reordering them compiles but binds the wrong views.
     */
    public ActivityOrderEvaluationBinding(LinearLayout root, EditText inputEdit, ItemTitleBarBinding includeHeader, ImageView leftIcon, ImageView image, RadioGroup radioGroup, RadioButton radioAll, RadioButton radioNew, RadioButton radioHot, RecyclerView topList, RecyclerView bottomList, TextView titleText, TextView priceText, TextView countText, TextView timeText) {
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
     * missingId is set before each search, so at the throw it holds the first id not found. For
     * example, with input_edit and header present but left_icon missing, the message names
     * left_icon and nothing after it is searched. The root must be a LinearLayout for the final
     * cast.
     */
    public static ActivityOrderEvaluationBinding bind(View view) {
        int missingId = R.id.input_edit;
        EditText inputEdit = view.findViewById(R.id.input_edit);
        if(inputEdit != null) {
            missingId = R.id.header;
            View headerView = view.findViewById(R.id.header);
            if(headerView != null) {
                ItemTitleBarBinding includeHeader = ItemTitleBarBinding.bind(headerView);
                missingId = R.id.left_icon;
                ImageView leftIcon = view.findViewById(R.id.left_icon);
                if(leftIcon != null) {
                    missingId = R.id.image2;
                    ImageView image = view.findViewById(R.id.image2);
                    if(image != null) {
                        missingId = R.id.radio_group;
                        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
                        if(radioGroup != null) {
                            // The radios are found by the names OrderEvaluationActivity's checked-id
                            // switch tests; bind fails if any of the three is absent.
                            missingId = R.id.radioAll;
                            RadioButton radioAll = view.findViewById(R.id.radioAll);
                            if(radioAll != null) {
                                missingId = R.id.radioNew;
                                RadioButton radioNew = view.findViewById(R.id.radioNew);
                                if(radioNew != null) {
                                    missingId = R.id.radioHot;
                                    RadioButton radioHot = view.findViewById(R.id.radioHot);
                                    if(radioHot != null) {
                                        missingId = R.id.top_list;
                                        RecyclerView topList = view.findViewById(R.id.top_list);
                                        if(topList != null) {
                                            missingId = R.id.recycler_view;
                                            RecyclerView bottomList = view.findViewById(R.id.recycler_view);
                                            if(bottomList != null) {
                                                missingId = R.id.tv_bg;
                                                TextView titleText = view.findViewById(R.id.tv_bg);
                                                if(titleText != null) {
                                                    missingId = R.id.tv_font;
                                                    TextView priceText = view.findViewById(R.id.tv_font);
                                                    if(priceText != null) {
                                                        missingId = R.id.text_content;
                                                        TextView countText = view.findViewById(R.id.text_content);
                                                        if(countText != null) {
                                                            missingId = R.id.time_text;
                                                            TextView timeText = view.findViewById(R.id.time_text);
                                                            if(timeText != null) {
                                                                return new ActivityOrderEvaluationBinding(((LinearLayout)view), inputEdit, includeHeader, leftIcon, image, radioGroup, radioAll, radioNew, radioHot, topList, bottomList, titleText, priceText, countText, timeText);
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

        // The message is the fixed prefix plus the full resource name of missingId.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ActivityOrderEvaluationBinding inflate(LayoutInflater inflater) {
        return ActivityOrderEvaluationBinding.inflate(inflater, null, false);
    }

    public static ActivityOrderEvaluationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes bind receive the layout root rather than parent.
        View view = inflater.inflate(R.layout.activity_order_evaluation, parent, false);
        // attachToParent true requires a non-null parent.
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityOrderEvaluationBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
