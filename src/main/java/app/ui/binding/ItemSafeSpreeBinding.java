/*
 * Binds item_safe_spree, a ConstraintLayout root with an ImageView, three TextViews and a plain
 * View. Both inflate overloads end in bind, which casts the root first and then resolves five ids
 * in order inside a labelled block. The first null breaks out to a throw naming that id. Otherwise
 * the constructor keeps the root twice plus four child views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

/**
 * Views of a profile header. container and rootView refer to the same object.
 */
public final class ItemSafeSpreeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  /**
   * iconView is icon_layout, subtitleView is info_ext_05f1, titleView is info_text1, and viewLine
   * is line.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final View viewLine;

  public ItemSafeSpreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cond, @NonNull ImageView iconLayout, @NonNull TextView info,
      @NonNull TextView infoExt, @NonNull TextView infoTips, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = cond;
    this.iconView = iconLayout;
    this.subtitleView = infoExt;
    this.titleView = infoTips;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSafeSpreeBinding bind(@NonNull View rootView) {
    // The root layout doubles as the container view.
    ConstraintLayout cond = (ConstraintLayout) rootView;

    // The cast above runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when children are missing.
    int id;
    missingId: {
      id = R.id.icon_layout;
      ImageView iconLayout = rootView.findViewById(id);
      if (iconLayout == null) {
        break missingId;
      }

      // info_05d8 must exist for bind to succeed. If it is absent, id names it and the remaining
      // three lookups are skipped.
      id = R.id.info_05d8;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_ext_05f1;
      TextView infoExt = rootView.findViewById(id);
      if (infoExt == null) {
        break missingId;
      }

      id = R.id.info_text1;
      TextView infoTips = rootView.findViewById(id);
      if (infoTips == null) {
        break missingId;
      }

      id = R.id.line;
      // Typed as a plain View, so any view class carrying this id is accepted.
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemSafeSpreeBinding((ConstraintLayout) rootView, cond, iconLayout, info, infoExt,
          infoTips, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemSafeSpreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a tree with no parent and no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSafeSpreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_safe_spree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
