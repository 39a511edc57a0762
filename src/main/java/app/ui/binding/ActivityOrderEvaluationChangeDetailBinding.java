/*
 * Binds activity_order_evaluation_change_detail to typed fields. bind finds the header include
 * first, wraps it with ItemTitleBarBinding, and then looks up thirteen more views in a fixed
 * order. The holder keeps all of them and the root LinearLayout. Unlike
 * ActivityOrderEvaluationBinding, it has no input field. Its radios use the ids radio_all,
 * radio_new and radio_hot and are kept as fields, and priceText comes from price_text. inflate
 * expands the layout and calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityOrderEvaluationChangeDetailBinding implements ViewBinding {
    /**
     * image holds left_icon and image2 holds image2. In ActivityOrderEvaluationBinding the field
     * named image holds image2 instead.
     */
    public final ImageView image;

    public final ImageView image2;

    public final LinearLayout root;

    /**
     * radioAll, radioNew and radioHot hold radio_all, radio_new and radio_hot, all children found
     * under the same root as radioGroup.
     */
    public final RadioButton radioAll;

    public final RadioButton radioHot;

    public final RadioButton radioNew;

    public final RadioGroup radioGroup;

    public final ItemTitleBarBinding includeHeader;

    /**
     * bottomList holds recycler_view and topList holds top_list.
     */
    public final RecyclerView bottomList;

    public final RecyclerView topList;

    /**
     * countText is text_content, priceText is price_text, timeText is time_text and titleText is
     * tv_bg.
     */
    public final TextView countText;

    public final TextView priceText;

    public final TextView timeText;

    public final TextView titleText;

    /**
     * Arguments match by position. The two ImageViews, three RadioButtons, two RecyclerViews and
     * four TextViews can each be swapped without a compile error, which would bind wrong views.
     */
    public ActivityOrderEvaluationChangeDetailBinding(LinearLayout root, ItemTitleBarBinding includeHeader, ImageView image, ImageView image2, RadioGroup radioGroup, RadioButton radioAll, RadioButton radioNew, RadioButton radioHot, RecyclerView topList, RecyclerView bottomList, TextView titleText, TextView priceText, TextView countText, TextView timeText) {
        this.root = root;
        this.includeHeader = includeHeader;
        this.image = image;
        this.image2 = image2;
        this.radioGroup = radioGroup;
        this.radioAll = radioAll;
        this.radioNew = radioNew;
        this.radioHot = radioHot;
        this.topList = topList;
        this.bottomList = bottomList;
        this.titleText = titleText;
        this.priceText = priceText;
        this.countText = countText;
        this.timeText = timeText;
    }

    /**
     * missingId is assigned before each search and names the first absent view at the throw. For
     * example, if header, left_icon and image2 exist but radio_group does not, the message names
     * radio_group. The root view must be a LinearLayout.
     */
    public static ActivityOrderEvaluationChangeDetailBinding bind(View view) {
        int missingId = R.id.header;
        View headerView = view.findViewById(R.id.header);
        if(headerView != null) {
            ItemTitleBarBinding includeHeader = ItemTitleBarBinding.bind(headerView);
            missingId = R.id.left_icon;
            ImageView image = view.findViewById(R.id.left_icon);
            if(image != null) {
                missingId = R.id.image2;
                ImageView image2 = view.findViewById(R.id.image2);
                if(image2 != null) {
                    missingId = R.id.radio_group;
                    RadioGroup radioGroup = view.findViewById(R.id.radio_group);
                    if(radioGroup != null) {
                        missingId = R.id.radio_all;
                        RadioButton radioAll = view.findViewById(R.id.radio_all);
                        if(radioAll != null) {
                            missingId = R.id.radio_new;
                            RadioButton radioNew = view.findViewById(R.id.radio_new);
                            if(radioNew != null) {
                                missingId = R.id.radio_hot;
                                RadioButton radioHot = view.findViewById(R.id.radio_hot);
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
                                                missingId = R.id.price_text;
                                                TextView priceText = view.findViewById(R.id.price_text);
                                                if(priceText != null) {
                                                    missingId = R.id.text_content;
                                                    TextView countText = view.findViewById(R.id.text_content);
                                                    if(countText != null) {
                                                        missingId = R.id.time_text;
                                                        TextView timeText = view.findViewById(R.id.time_text);
                                                        if(timeText != null) {
                                                            return new ActivityOrderEvaluationChangeDetailBinding(((LinearLayout)view), includeHeader, image, image2, radioGroup, radioAll, radioNew, radioHot, topList, bottomList, titleText, priceText, countText, timeText);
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

        // getResourceName expands missingId into its full package:type/entry name.
        throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId));
    }

    public static ActivityOrderEvaluationChangeDetailBinding inflate(LayoutInflater inflater) {
        return ActivityOrderEvaluationChangeDetailBinding.inflate(inflater, null, false);
    }

    public static ActivityOrderEvaluationChangeDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Not attaching here keeps the returned view the layout root for bind. When attachToParent
        // is true, parent must be non-null.
        View view = inflater.inflate(R.layout.activity_order_evaluation_change_detail, parent, false);
        if(attachToParent) {
            parent.addView(view);
        }
        return ActivityOrderEvaluationChangeDetailBinding.bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return this.root;
    }
}
