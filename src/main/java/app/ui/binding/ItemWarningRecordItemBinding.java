/*
 * Binds the item_warning_record_item layout, whose root must be a RelativeLayout. inflate builds
 * it without attaching it, adds it to the parent if asked, and passes it to bind. bind looks up an
 * image, a RelativeLayout container and four text views in a fixed order. The first lookup that
 * returns null ends the search, and that id's resource name goes into a NullPointerException. A
 * binding is built only when all six children are found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

/**
 * {@link ViewBinding} for layout {@code R.layout.item_warning_record_item}.
 */
public final class ItemWarningRecordItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Found under R.id.two_four_three.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView image;

  /**
   * Found under R.id.info_text2.
   */
  @NonNull
  public final TextView action;

  @NonNull
  public final TextView description;

  /**
   * Holds the view found under R.id.subtitle_05fb; the constructor receives it as subtitle.
   */
  @NonNull
  public final TextView subtotal;

  /**
   * Found under R.id.tv_address.
   */
  @NonNull
  public final TextView title;

  /**
   * The arguments arrive in bind's lookup order, and each is stored in the field of the same role,
   * with subtitle stored as subtotal.
   */
  public ItemWarningRecordItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout container, @NonNull TextView title, @NonNull TextView subtitle,
      @NonNull TextView description, @NonNull TextView action) {
    this.rootView = rootView;
    this.image = image;
    this.container = container;
    this.title = title;
    this.subtotal = subtitle;
    this.description = description;
    this.action = action;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningRecordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warning_record_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarningRecordItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // The order of the lookups decides which id is reported when several are absent. For example,
    // with both tv_address and description missing, the error names tv_address, because it is
    // looked up first.
    missingId: {
      id = R.id.image_02d4;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.two_four_three;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle_05fb;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.info_text2;
      TextView action = rootView.findViewById(id);
      if (action == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemWarningRecordItemBinding((RelativeLayout) rootView, image, container, title,
          subtitle, description, action);
    }
    // getResourceName expands the stored id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
