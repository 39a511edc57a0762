/*
 * Binds item_room_device, a ConstraintLayout root with three ImageViews and two TextViews. inflate
 * inflates without attaching, adds the root to the parent when asked, and calls bind. bind checks
 * five ids in order inside a labelled block and breaks out at the first null so the shared throw
 * can name it. Otherwise it builds the binding.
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

public final class ItemRoomDeviceBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Field-to-id mapping: iconView is image_avatar, thumbnailView is image_content, overlayView is
   * image_play, subtitleView is count_text and titleView is title_05e1.
   */
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final ImageView thumbnailView;

  @NonNull
  public final ImageView overlayView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView titleView;

  public ItemRoomDeviceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageAvatar,
      @NonNull ImageView imageContent, @NonNull ImageView imagePlay, @NonNull TextView remark,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.iconView = imageAvatar;
    this.thumbnailView = imageContent;
    this.overlayView = imagePlay;
    this.subtitleView = remark;
    this.titleView = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.image_avatar;
      ImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.image_content;
      ImageView imageContent = rootView.findViewById(id);
      if (imageContent == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      // For example, if only count_text is missing, the first three lookups pass, id becomes
      // R.id.count_text, and the break skips title_05e1 entirely.
      id = R.id.count_text;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.title_05e1;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Arguments are positional, so swapping remark and title here would swap subtitleView and
      // titleView.
      return new ItemRoomDeviceBinding((ConstraintLayout) rootView, imageAvatar, imageContent,
          imagePlay, remark, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemRoomDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView does the attaching, so attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_room_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
