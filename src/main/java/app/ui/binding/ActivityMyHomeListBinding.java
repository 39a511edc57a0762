/*
 * Binds the views of activity_my_home_list: an included header, a CommonRefreshRecyclerView and a
 * TextView. inflate builds the tree and calls bind, which checks the three ids in order and throws
 * naming the first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;

/**
 * {@link ViewBinding} for layout {@code R.layout.activity_my_home_list}.
 */
public final class ActivityMyHomeListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemTitleBarBinding header;

  /**
   * Set from the view with id refresh_list.
   */
  @NonNull
  public final CommonRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView emptyView;

  public ActivityMyHomeListBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemTitleBarBinding header, @NonNull CommonRefreshRecyclerView recyclerView,
      @NonNull TextView emptyView) {
    this.rootView = rootView;
    this.header = header;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout params while false keeps the root detached until the check below.
    View root = inflater.inflate(R.layout.activity_my_home_list, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout, because the return casts it.
   */
  @NonNull
  public static ActivityMyHomeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header binding is built as soon as its root is found, before refresh_list is searched.
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = R.id.refresh_list;
      CommonRefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      return new ActivityMyHomeListBinding((RelativeLayout) rootView, binding_header, recyclerView,
          emptyView);
    }
    // This is reached only via a break, with id left on the lookup that returned null;
    // getResourceName gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
