/*
 * Gives typed access to the item_store_fragment views. inflate builds the layout without attaching
 * it, adds it to the parent if asked, and calls bind. bind finds card_image, content_layout,
 * card_title and card_subtitle in that order. Each lookup sits inside the previous one's success
 * branch, so the first null reaches the error path with id naming that view.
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
 * Binding for item_store_fragment (a StoreAdapter row): four required child views under a
 * RelativeLayout root.
 */
public final class ItemStoreFragmentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The RelativeLayout found under R.id.content_layout; the constructor receives it as
   * linearProgress.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView image;

  /**
   * Found under R.id.card_subtitle.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Found under R.id.card_title.
   */
  @NonNull
  public final TextView titleText;

  public ItemStoreFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout linearProgress, @NonNull TextView titleText,
      @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.image = image;
    this.contentLayout = linearProgress;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Only the innermost branch returns; every other path reaches the break. At the break, id
    // holds the last id assigned, which is the first lookup that returned null. For example, if
    // card_title is absent, id holds R.id.card_title and the message names it.
    missingId: {
      id = R.id.card_image;
      ImageView image = rootView.findViewById(R.id.card_image);
      if (image != null) {
        id = R.id.content_layout;
        RelativeLayout linearProgress = rootView.findViewById(R.id.content_layout);
        if (linearProgress != null) {
          id = R.id.card_title;
          TextView titleText = rootView.findViewById(R.id.card_title);
          if (titleText != null) {
            id = R.id.card_subtitle;
            TextView subtitleText = rootView.findViewById(R.id.card_subtitle);
            if (subtitleText != null) {
              // The cast needs the root of item_store_fragment to be a RelativeLayout, and it is
              // reached only after all four lookups succeed.
              return new ItemStoreFragmentBinding((RelativeLayout) rootView, image, linearProgress, titleText, subtitleText);
            }
          }
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemStoreFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like the three-argument form with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_store_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
