/*
 * Inflates or wraps the system-setting layout and exposes its title bar, two ItemView rows and two
 * text views as final fields. bind resolves the header include first and wraps it in
 * ItemTitleBarBinding, then finds item_choose, item_show, menus and tip, in that order. The first
 * missing id ends the labeled block and is reported by resource name in a NullPointerException.
 * Both inflate overloads finish through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsafen.yl.R;
import com.melsafen.yl.view.ItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivitySystemSettingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * itemTop holds the view found under item_choose, and itemBottom the one found under item_show.
   */
  @NonNull
  public final ItemView itemTop;

  @NonNull
  public final ItemView itemBottom;

  @NonNull
  public final ItemTitleBarBinding toolbarSection;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  /**
   * The ItemView and TextView parameters come in adjacent pairs of the same type, so a swapped
   * call compiles; bind passes them in lookup order.
   */
  public ActivitySystemSettingBinding(@NonNull RelativeLayout rootView, @NonNull ItemTitleBarBinding toolbarSection,
      @NonNull ItemView itemTop, @NonNull ItemView itemBottom, @NonNull TextView titleView,
      @NonNull TextView subtitleView) {
    this.rootView = rootView;
    this.itemTop = itemTop;
    this.itemBottom = itemBottom;
    this.toolbarSection = toolbarSection;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySystemSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.header;
      View toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Bound before the rows are checked, so a failure inside the title layout surfaces first.
      ItemTitleBarBinding binditemTitle = ItemTitleBarBinding.bind(toolbarSection);

      id = R.id.item_choose;
      ItemView itemTop = rootView.findViewById(id);
      if (itemTop == null) {
        break missingId;
      }

      id = R.id.item_show;
      ItemView itemBottom = rootView.findViewById(id);
      if (itemBottom == null) {
        break missingId;
      }

      id = R.id.menus;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast requires a RelativeLayout root.
      return new ActivitySystemSettingBinding((RelativeLayout) rootView, binditemTitle, itemTop, itemBottom,
          titleView, subtitleView);
    }
    // For example, with header and item_choose present but item_show missing, id holds item_show
    // and the message names it, so menus and tip are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added only after inflation, so bind receives the layout root. When attachToParent
   * is true, parent must be non-null.
   */
  @NonNull
  public static ActivitySystemSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_system_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
