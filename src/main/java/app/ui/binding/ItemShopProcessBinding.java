/*
 * Binds the item_shop_process layout, whose root must be a LinearLayout. inflate builds it without
 * attaching it, adds it to the parent if asked, and passes it to bind. bind looks up five views in
 * a fixed order and throws a NullPointerException naming the first one that is absent. The first
 * lookup uses the id named image from the picture library's R class; the other four use
 * com.melsafen.yl.R. The fields hold the root, the first view, the text view and the last two
 * views found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.R;

public final class ItemShopProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final View buttonView;

  @NonNull
  public final View image;

  @NonNull
  public final View progressView;

  @NonNull
  public final TextView text;

  /**
   * image receives the view argument (two_one) and progressView receives view2 (progress_view);
   * the image and progress parameters are not kept in any field.
   */
  public ItemShopProcessBinding(@NonNull LinearLayout root, @NonNull View buttonView,
      @NonNull LinearLayout image, @NonNull LinearLayout progress, @NonNull TextView text,
      @NonNull View view, @NonNull View view2) {
    this.root = root;
    this.buttonView = buttonView;
    this.image = view;
    this.progressView = view2;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemShopProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShopProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.melsafen.yl.R.layout.item_shop_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShopProcessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id still set to the id being searched, so the error
    // message names that view.
    missingId: {
      id = R.id.image;
      View buttonView = rootView.findViewById(id);
      if (buttonView == null) {
        break missingId;
      }
      // The cast runs only after the first lookup succeeds. A root that is not a LinearLayout
      // therefore throws ClassCastException only once the image view has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;
      id = com.melsafen.yl.R.id.progress_0338;
      LinearLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }
      id = com.melsafen.yl.R.id.info_text2;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }
      id = com.melsafen.yl.R.id.two_one;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }
      id = com.melsafen.yl.R.id.progress_view;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }
      // rootLayout fills both the root argument and the image argument.
      return new ItemShopProcessBinding(rootLayout, buttonView, rootLayout, progress, text,
          view, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
