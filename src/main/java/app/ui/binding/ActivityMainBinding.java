/*
 * Binds the activity_main layout: a RelativeLayout holding a FrameLayout container, an included
 * header and a TabLayout. bind checks the container, then the include (wrapped as
 * ItemInfoBinding), then the tabs. It breaks out of a labeled block on the first null, so one
 * throw can report the missing view by name. inflate creates the tree, attaches it when asked, and
 * hands it to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Wraps the view with id item_title_0224, bound as ItemInfoBinding rather than
   * ItemTitleBarBinding.
   */
  @NonNull
  public final ItemInfoBinding headerSection;

  @NonNull
  public final TabLayout tabLayout;

  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull ItemInfoBinding headerSection, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.headerSection = headerSection;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Successful lookups fall through to the return. A break skips the return and lands on the
    // name lookup below, with id unchanged.
    missingId: {
      id = R.id.container;
      FrameLayout frameContainer = rootView.findViewById(id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.item_title_0224;
      View headerSection = rootView.findViewById(id);
      if (headerSection == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before tabLayout is checked.
      ItemInfoBinding binditemTitle = ItemInfoBinding.bind(headerSection);

      id = R.id.tabs;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other type throws ClassCastException.
      return new ActivityMainBinding((RelativeLayout) rootView, frameContainer, binditemTitle, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params only. Attachment waits for the check below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
