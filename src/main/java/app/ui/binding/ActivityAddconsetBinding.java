/*
 * Binds the activity_addconset layout, which has a RelativeLayout root: an avatar, two sections, a
 * row, a SwitchButton, six text views and a title bar wrapped as ItemTitleBarBinding. inflate
 * builds the tree and passes it to bind. bind looks up eighteen ids in a fixed order and stops at
 * the first one not found, throwing a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.switchbutton.SwitchButton;

/**
 * {@link ViewBinding} for layout {@code R.layout.activity_addconset}.
 */
public final class ActivityAddconsetBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView detailView;

  @NonNull
  public final TextView hintView;

  /**
   * section1 is the view found under lin_one.
   */
  @NonNull
  public final LinearLayout section1;

  @NonNull
  public final LinearLayout section2;

  @NonNull
  public final RelativeLayout row;

  @NonNull
  public final SwitchButton switchButton;

  /**
   * Holds the binding made from the view at title_bar, not the raw View.
   */
  @NonNull
  public final ItemTitleBarBinding footer;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueView;

  /**
   * Parameters follow bind's lookup order, not the field order; the title bar comes last as an
   * already built ItemTitleBarBinding.
   */
  public ActivityAddconsetBinding(@NonNull RelativeLayout rootView, @NonNull TextView labelView,
      @NonNull ImageView iconView, @NonNull ImageView avatar, @NonNull LinearLayout section1,
      @NonNull LinearLayout section2, @NonNull RelativeLayout rowOne,
      @NonNull RelativeLayout rowTwo, @NonNull RelativeLayout row,
      @NonNull RelativeLayout rowThree, @NonNull RelativeLayout rowFour,
      @NonNull SwitchButton switchButton, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView valueView, @NonNull TextView hintView, @NonNull TextView statusView,
      @NonNull TextView detailView, @NonNull ItemTitleBarBinding footer) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.section1 = section1;
    this.section2 = section2;
    this.row = row;
    this.switchButton = switchButton;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.valueView = valueView;
    this.hintView = hintView;
    this.statusView = statusView;
    this.detailView = detailView;
    this.footer = footer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddconsetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddconsetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that the returned view is its own root, which bind
    // needs. Attaching to parent happens afterwards and only when asked, and parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.activity_addconset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddconsetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Lookups run in a set order, so when two views are absent the error names the earlier one: if
    // both row and detail_view are missing, the break comes at row and the message gives that id.
    missingId: {
      id = R.id.label_view;
      TextView labelView = rootView.findViewById(id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.lin_one;
      LinearLayout section1 = rootView.findViewById(id);
      if (section1 == null) {
        break missingId;
      }

      id = R.id.section2;
      LinearLayout section2 = rootView.findViewById(id);
      if (section2 == null) {
        break missingId;
      }

      id = R.id.row_one;
      RelativeLayout rowOne = rootView.findViewById(id);
      if (rowOne == null) {
        break missingId;
      }

      id = R.id.row_two;
      RelativeLayout rowTwo = rootView.findViewById(id);
      if (rowTwo == null) {
        break missingId;
      }

      id = R.id.row;
      RelativeLayout row = rootView.findViewById(id);
      if (row == null) {
        break missingId;
      }

      id = R.id.row_three;
      RelativeLayout rowThree = rootView.findViewById(id);
      if (rowThree == null) {
        break missingId;
      }

      id = R.id.row_four;
      RelativeLayout rowFour = rootView.findViewById(id);
      if (rowFour == null) {
        break missingId;
      }

      id = R.id.switch_button;
      // findViewById's result is cast to the declared type, so a view of another class at
      // switch_button throws ClassCastException instead of the missing-view error.
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.value_view;
      TextView valueView = rootView.findViewById(id);
      if (valueView == null) {
        break missingId;
      }

      id = R.id.hint_view;
      TextView hintView = rootView.findViewById(id);
      if (hintView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.detail_view;
      TextView detailView = rootView.findViewById(id);
      if (detailView == null) {
        break missingId;
      }

      // The footer is looked up last, so if it is missing all seventeen earlier views were found.
      id = R.id.title_bar;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_footer = ItemTitleBarBinding.bind(footer);

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityAddconsetBinding((RelativeLayout) rootView, labelView, iconView, avatar, section1,
          section2, rowOne, rowTwo, row, rowThree, rowFour, switchButton, titleView,
          subtitleView, valueView, hintView, statusView, detailView, binding_footer);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
