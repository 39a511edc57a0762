/*
 * Binds the views of the activity_msg_detail layout to typed, final fields. inflate builds the
 * view tree from that layout, optionally attaches it to a parent, and passes the root to bind.
 * bind looks up each required child by id in a fixed order and wraps the two included layouts in
 * their own bindings. It then either builds the object or throws, naming the first id it could not
 * find, so callers read views from the fields instead of searching the tree themselves.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

/**
 * Detail screen views. Two included layouts are wrapped in their own bindings, headerSection and
 * footerSection.
 */
public final class ActivityMsgDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IconTextBinding headerSection;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final ItemTitleBarBinding footerSection;

  /**
   * bind calls this only after every lookup has succeeded, passing the views in the same order it
   * found them, so no argument is null when the fields are set.
   */
  public ActivityMsgDetailBinding(@NonNull RelativeLayout rootView, @NonNull IconTextBinding headerSection,
      @NonNull ImageView imageView, @NonNull LinearLayout layoutLike, @NonNull LinearLayout layoutMb,
      @NonNull NestedScrollView scrollView, @NonNull RecyclerView listView,
      @NonNull TextView textDesc, @NonNull TextView titleView, @NonNull TextView subtitleView,
      @NonNull TextView textViewLike, @NonNull ItemTitleBarBinding footerSection) {
    this.rootView = rootView;
    this.headerSection = headerSection;
    this.imageView = imageView;
    this.listView = listView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.footerSection = footerSection;
  }

  /**
   * Returns the view that bind was given; for a binding made by inflate, that is the top of the
   * freshly inflated tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * findViewById searches the whole subtree under rootView, so the views may sit at any depth.
   * rootView itself must be a RelativeLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityMsgDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return, so the code after
    // it runs only when a view is absent and id still holds that view's id.
    missingId: {
      id = R.id.expand;
      View headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }
      // The included layout is bound as soon as its root is found, so IconTextBinding.bind does
      // its own work before the later views here are checked.
      IconTextBinding bindexpand = IconTextBinding.bind(headerSection);

      id = R.id.image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.layout_like;
      LinearLayout layoutLike = rootView.findViewById(id);
      if (layoutLike == null) {
        break missingId;
      }

      id = R.id.layout_mb;
      LinearLayout layoutMb = rootView.findViewById(id);
      if (layoutMb == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.text_desc;
      TextView textDesc = rootView.findViewById(id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.text_nick;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.text_time;
      TextView subtitleView = rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.text_view_like;
      TextView textViewLike = rootView.findViewById(id);
      if (textViewLike == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View footerSection = rootView.findViewById(id);
      if (footerSection == null) {
        break missingId;
      }
      ItemTitleBarBinding bindtitleBar = ItemTitleBarBinding.bind(footerSection);

      return new ActivityMsgDetailBinding((RelativeLayout) rootView, bindexpand, imageView, layoutLike, layoutMb,
          scrollView, listView, textDesc, titleView, subtitleView, textViewLike, bindtitleBar);
    }
    // If, say, text_time is absent, id is still R.id.text_time here, and the message ends with
    // that resource's full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Giving parent lets the inflater build layout params for the root from it, while false keeps
    // the root detached until the check below.
    View root = inflater.inflate(R.layout.activity_msg_detail, parent, false);
    if (attachToParent) {
      // This is reached only when attachToParent is true, which needs a non-null parent. The view
      // is added after inflating, so bind runs on a tree that is already attached.
      parent.addView(root);
    }
    return bind(root);
  }
}
