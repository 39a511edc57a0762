/*
 * Wraps an inflated activity_equipment_belongs tree whose root must be a RelativeLayout. bind
 * checks nine children in a fixed order and keeps seven of them as fields. The two includes,
 * expand and title_bar, are wrapped in IconTextBinding and ItemTitleBarBinding and stored as those
 * bindings. The first absent id ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityEquipmentBelongsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout panel;

  /**
   * The IconTextBinding built from the include with R.id.expand.
   */
  @NonNull
  public final IconTextBinding header;

  @NonNull
  public final LinearLayout container;

  /**
   * Comes from R.id.recycler_view, which in this layout must be a ListView; another class under
   * that id makes bind throw ClassCastException.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final TextView titleText;

  /**
   * Kept as a plain View, so a widget of any class with R.id.two_one satisfies bind.
   */
  @NonNull
  public final View twoOne;

  /**
   * The ItemTitleBarBinding of the R.id.title_bar include.
   */
  @NonNull
  public final ItemTitleBarBinding footer;

  /**
   * Parameters follow bind's lookup order, not field order. panel takes content
   * (R.id.content_0450), and titleText takes oneTwo (R.id.one_two).
   */
  public ActivityEquipmentBelongsBinding(@NonNull RelativeLayout rootView, @NonNull IconTextBinding header,
      @NonNull ImageView imageOne, @NonNull LinearLayout linOne, @NonNull ListView lv,
      @NonNull RelativeLayout content, @NonNull TextView oneTwo, @NonNull TextView oneTwoOne,
      @NonNull View twoOne, @NonNull ItemTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.header = header;
    this.container = linOne;
    this.listView = lv;
    this.panel = content;
    this.titleText = oneTwo;
    this.twoOne = twoOne;
    this.footer = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEquipmentBelongsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEquipmentBelongsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so bind receives the new root rather than parent; parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_equipment_belongs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEquipmentBelongsBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    missingId: {
      id = R.id.expand;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Binding the include here means its own checks run before image_one and the later ids are
      // looked up.
      IconTextBinding binding_header = IconTextBinding.bind(header);

      id = R.id.image_one;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.lin_one;
      LinearLayout linOne = rootView.findViewById(id);
      if (linOne == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      ListView lv = rootView.findViewById(id);
      if (lv == null) {
        break missingId;
      }

      id = R.id.content_0450;
      RelativeLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.one_two;
      TextView oneTwo = rootView.findViewById(id);
      if (oneTwo == null) {
        break missingId;
      }

      id = R.id.one_two_one;
      TextView oneTwoOne = rootView.findViewById(id);
      if (oneTwoOne == null) {
        break missingId;
      }

      id = R.id.two_one;
      View twoOne = rootView.findViewById(id);
      if (twoOne == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_titleBar = ItemTitleBarBinding.bind(titleBar);

      return new ActivityEquipmentBelongsBinding((RelativeLayout) rootView, binding_header, imageOne, linOne,
          lv, content, oneTwo, oneTwoOne, twoOne, binding_titleBar);
    }
    // id still holds the last id tried, e.g. R.id.title_bar when only the footer include is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
