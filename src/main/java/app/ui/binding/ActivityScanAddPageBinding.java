/*
 * Gives typed access to the scan-add-page layout: an included info block wrapped as
 * ItemInfoBinding, an icon and four TextViews under a LinearLayout root. inflate builds the views,
 * and bind looks each one up by id in a fixed order. bind throws a NullPointerException naming the
 * first missing id; otherwise the constructor keeps the references it found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for R.layout.activity_scan_add_page, with a LinearLayout root, an included
 * ItemInfoBinding and five child views. bind requires six looked-up views plus the include.
 */
public final class ActivityScanAddPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Built by ItemInfoBinding.bind from the view under R.id.includedHeader, so that include's
   * children are reached through this field.
   */
  @NonNull
  public final ItemInfoBinding includedToolbar;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView statusText;

  /**
   * Holds the TextView found under R.id.textShare.
   */
  @NonNull
  public final TextView timeText;

  /**
   * Each stored argument is assigned unchanged to the field of the same name.
   */
  public ActivityScanAddPageBinding(@NonNull LinearLayout root,
      @NonNull ConstraintLayout constraintLayout, @NonNull ItemInfoBinding includedToolbar,
      @NonNull ImageView iconImage, @NonNull TextView nameText, @NonNull TextView valueText,
      @NonNull TextView statusText, @NonNull TextView timeText) {
    this.root = root;
    this.includedToolbar = includedToolbar;
    this.iconImage = iconImage;
    this.nameText = nameText;
    this.valueText = valueText;
    this.statusText = statusText;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityScanAddPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanAddPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root for bind; addView below
    // attaches it when asked.
    View root = inflater.inflate(R.layout.activity_scan_add_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanAddPageBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // R.id.constraintLayout is checked first, so a layout that lacks it fails with that name
    // before the include or any text view is looked at.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.includedHeader;
      View includedToolbar = rootView.findViewById(id);
      if (includedToolbar == null) {
        break missingId;
      }
      ItemInfoBinding binding_includedToolbar = ItemInfoBinding.bind(includedToolbar);

      id = R.id.iconImage;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.valueText;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.textShare;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      // The LinearLayout cast must match the layout root; a different root type throws a
      // ClassCastException here.
      return new ActivityScanAddPageBinding((LinearLayout) rootView, constraintLayout,
          binding_includedToolbar, iconImage, nameText, valueText, statusText, timeText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
