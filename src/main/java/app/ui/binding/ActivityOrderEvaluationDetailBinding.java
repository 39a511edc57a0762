/*
 * Wraps the inflated order-evaluation-detail layout so callers can reach its parts through typed
 * final fields instead of repeated findViewById calls: a title bar include, two images, a radio
 * group with three buttons, two RecyclerViews and seven TextViews. Either inflate overload creates
 * the layout and hands its root to bind. bind looks up every child by resource id in a fixed order
 * and throws a NullPointerException naming the first one that is absent. The object keeps only
 * references into the view hierarchy and holds no other state.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityOrderEvaluationDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds a binding built from the view found under R.id.header, not the raw view, so the title
   * bar's own children are reached through it.
   */
  @NonNull
  public final ItemTitleBarBinding header;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton radioOne;

  @NonNull
  public final RadioButton radioThree;

  @NonNull
  public final RadioButton radioTwo;

  @NonNull
  public final RecyclerView listTop;

  @NonNull
  public final RecyclerView listBottom;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelSeven;

  /**
   * The constructor stores each argument as given, but field names follow a different scheme from
   * parameter names. For example, labelTwo receives tvFour (the view under R.id.text_content),
   * labelFour receives tvSeven (R.id.time_text) and labelSeven receives tvTwo (R.id.tv_two), so
   * trace fields through these assignments.
   */
  public ActivityOrderEvaluationDetailBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleBarBinding header,
      @NonNull ImageView imageLeft, @NonNull ImageView imageRight, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioOne, @NonNull RadioButton radioThree, @NonNull RadioButton radioTwo,
      @NonNull RecyclerView rvFour, @NonNull RecyclerView rvTwo, @NonNull TextView tvFive,
      @NonNull TextView tvFour, @NonNull TextView tvOne, @NonNull TextView tvSeven,
      @NonNull TextView tvSix, @NonNull TextView tvThree, @NonNull TextView tvTwo) {
    this.rootView = rootView;
    this.header = header;
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.radioGroup = radioGroup;
    this.radioOne = radioOne;
    this.radioThree = radioThree;
    this.radioTwo = radioTwo;
    // listTop holds the view under R.id.top_list and listBottom the one under R.id.recycler_view.
    this.listTop = rvFour;
    this.listBottom = rvTwo;
    this.labelFive = tvFive;
    this.labelTwo = tvFour;
    this.labelOne = tvOne;
    this.labelFour = tvSeven;
    this.labelSix = tvSix;
    this.labelThree = tvThree;
    this.labelSeven = tvTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderEvaluationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true it would return parent, and bind
    // would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_order_evaluation_detail, parent, false);
    // Attaching is done by hand after inflation, so the same layout root reaches bind whether or
    // not it was added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderEvaluationDetailBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Each break jumps past the return to the throw below, with id still set to the lookup that
    // failed. If both R.id.radio_all and R.id.tv_two are absent, the message names radio_all,
    // because lookups stop at the first miss.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = R.id.left_icon;
      ImageView imageLeft = rootView.findViewById(id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView imageRight = rootView.findViewById(id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_all;
      RadioButton radioOne = rootView.findViewById(id);
      if (radioOne == null) {
        break missingId;
      }

      id = R.id.radio_new;
      RadioButton radioThree = rootView.findViewById(id);
      if (radioThree == null) {
        break missingId;
      }

      id = R.id.radio_hot;
      RadioButton radioTwo = rootView.findViewById(id);
      if (radioTwo == null) {
        break missingId;
      }

      id = R.id.top_list;
      RecyclerView rvFour = rootView.findViewById(id);
      if (rvFour == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvTwo = rootView.findViewById(id);
      if (rvTwo == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView tvFive = rootView.findViewById(id);
      if (tvFive == null) {
        break missingId;
      }

      id = R.id.text_content;
      TextView tvFour = rootView.findViewById(id);
      if (tvFour == null) {
        break missingId;
      }

      id = R.id.tv_one_05c2;
      TextView tvOne = rootView.findViewById(id);
      if (tvOne == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView tvSeven = rootView.findViewById(id);
      if (tvSeven == null) {
        break missingId;
      }

      id = R.id.tv_six;
      TextView tvSix = rootView.findViewById(id);
      if (tvSix == null) {
        break missingId;
      }

      id = R.id.tv_three;
      TextView tvThree = rootView.findViewById(id);
      if (tvThree == null) {
        break missingId;
      }

      id = R.id.tv_two;
      TextView tvTwo = rootView.findViewById(id);
      if (tvTwo == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even after every child was found.
      return new ActivityOrderEvaluationDetailBinding((LinearLayout) rootView, binding_header, imageLeft, imageRight,
          radioGroup, radioOne, radioThree, radioTwo, rvFour, rvTwo, tvFive, tvFour, tvOne, tvSeven,
          tvSix, tvThree, tvTwo);
    }
    // getResourceName turns the int id into its package:type/name form, so the message shows the
    // id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
