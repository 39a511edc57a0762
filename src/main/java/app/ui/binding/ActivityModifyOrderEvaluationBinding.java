/*
 * Binds the activity_modify_order_evaluation layout: fourteen child references plus the
 * LinearLayout root, all resolved in one labeled block in bind. Each of the fourteen lookups must
 * succeed in order, and the header include is wrapped as ItemTitleBarBinding. The first null
 * breaks out, and the id set just before it is turned into a named NullPointerException. The
 * constructor copies its fifteen arguments into final fields whose names differ from both the
 * parameters and the resource ids. To see which view a field holds, check the mapping in bind.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

public final class ActivityModifyOrderEvaluationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the EditText found under R.id.input_edit.
   */
  @NonNull
  public final EditText input;

  @NonNull
  public final ItemTitleBarBinding headerSection;

  /**
   * Comes from R.id.left_icon; iconRight below comes from R.id.image2.
   */
  @NonNull
  public final ImageView iconLeft;

  @NonNull
  public final ImageView iconRight;

  /**
   * Comes from R.id.radio_group. The three option buttons are looked up separately from the root,
   * so each one is required on its own.
   */
  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  /**
   * Comes from R.id.top_list; listSecondary comes from R.id.recycler_view.
   */
  @NonNull
  public final RecyclerView listPrimary;

  @NonNull
  public final RecyclerView listSecondary;

  /**
   * labelOne to labelFour come from tv_bg, tv_font, text_content and time_text, in that order.
   */
  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  /**
   * Parameter names do not match the fields they fill: rlLayout goes to listPrimary and tvSpace to
   * labelFour. The assignments below are positional, so the argument order in bind must stay in
   * step with them.
   */
  public ActivityModifyOrderEvaluationBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull ItemTitleBarBinding itemTitle, @NonNull ImageView leftIcon,
      @NonNull ImageView rightIcon, @NonNull RadioGroup rgFront, @NonNull RadioButton rgFront1,
      @NonNull RadioButton rgFront2, @NonNull RadioButton rgFront3, @NonNull RecyclerView rlLayout,
      @NonNull RecyclerView slBg, @NonNull TextView tvBg, @NonNull TextView tvFont,
      @NonNull TextView tvFrontSize, @NonNull TextView tvSpace) {
    this.rootView = rootView;
    this.input = input;
    this.headerSection = itemTitle;
    this.iconLeft = leftIcon;
    this.iconRight = rightIcon;
    this.optionGroup = rgFront;
    this.optionOne = rgFront1;
    this.optionTwo = rgFront2;
    this.optionThree = rgFront3;
    this.listPrimary = rlLayout;
    this.listSecondary = slBg;
    this.labelOne = tvBg;
    this.labelTwo = tvFont;
    this.labelThree = tvFrontSize;
    this.labelFour = tvSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyOrderEvaluationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.input_edit;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.header;
      View itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }
      // The include is wrapped immediately, so a failure inside ItemTitleBarBinding.bind is thrown
      // before left_icon is looked up.
      ItemTitleBarBinding binditemTitle = ItemTitleBarBinding.bind(itemTitle);

      id = R.id.left_icon;
      ImageView leftIcon = rootView.findViewById(id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView rightIcon = rootView.findViewById(id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup rgFront = rootView.findViewById(id);
      if (rgFront == null) {
        break missingId;
      }

      // The radios are found by the names ModifyOrderEvaluationActivity's checked-id switch tests.
      id = R.id.optionOne;
      RadioButton rgFront1 = rootView.findViewById(id);
      if (rgFront1 == null) {
        break missingId;
      }

      id = R.id.optionTwo;
      RadioButton rgFront2 = rootView.findViewById(id);
      if (rgFront2 == null) {
        break missingId;
      }

      id = R.id.optionThree;
      RadioButton rgFront3 = rootView.findViewById(id);
      if (rgFront3 == null) {
        break missingId;
      }

      // Two RecyclerViews are required, top_list first and then recycler_view. If top_list is
      // missing, recycler_view is never looked up.
      id = R.id.top_list;
      RecyclerView rlLayout = rootView.findViewById(id);
      if (rlLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView slBg = rootView.findViewById(id);
      if (slBg == null) {
        break missingId;
      }

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = rootView.findViewById(id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView tvFrontSize = rootView.findViewById(id);
      if (tvFrontSize == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView tvSpace = rootView.findViewById(id);
      if (tvSpace == null) {
        break missingId;
      }

      // Argument order mirrors the constructor, with the four TextViews passed in as tv_bg,
      // tv_font, text_content, time_text. The root cast needs a LinearLayout, or it throws
      // ClassCastException.
      return new ActivityModifyOrderEvaluationBinding((LinearLayout) rootView, input, binditemTitle, leftIcon, rightIcon,
          rgFront, rgFront1, rgFront2, rgFront3, rlLayout, slBg, tvBg, tvFont, tvFrontSize, tvSpace);
    }
    // For example, if everything through optionOne is found but optionTwo is missing, id is
    // R.id.optionTwo and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityModifyOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyOrderEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params. The root is added below only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_modify_order_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
