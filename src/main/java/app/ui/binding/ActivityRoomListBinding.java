/*
 * Inflates or wraps the room-list layout and checks its children by id before exposing them as
 * final fields, in the order header include, list, empty text. A missing child ends bind with a
 * NullPointerException whose message carries the resource name of that id.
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
 * Binding for R.layout.activity_room_list: a RelativeLayout root with a title bar include, a
 * CommonRefreshRecyclerView and an empty-state TextView. All three are required by bind.
 */
public final class ActivityRoomListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * Holds a binding built from the included view rather than the view itself, so the title bar's
   * children are reached through it.
   */
  @NonNull
  public final ItemTitleBarBinding includedHeader;

  @NonNull
  public final CommonRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView emptyText;

  public ActivityRoomListBinding(@NonNull RelativeLayout root,
      @NonNull ItemTitleBarBinding includedHeader,
      @NonNull CommonRefreshRecyclerView recyclerView, @NonNull TextView emptyText) {
    this.root = root;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still uses parent for layout params, but it returns the
    // new root rather than parent, so bind searches the right tree.
    View root = inflater.inflate(R.layout.activity_room_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // Breaking out skips the constructor call and falls through to the throw below.
    missingId: {
      id = R.id.includedHeader;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_includedHeader = ItemTitleBarBinding.bind(includedHeader);

      id = R.id.recyclerView;
      CommonRefreshRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.emptyText;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast holds only when the layout's root is a RelativeLayout; any other root throws a
      // ClassCastException.
      return new ActivityRoomListBinding((RelativeLayout) rootView, binding_includedHeader, recyclerView,
          emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
