/*
 * Binds the room-configuration layout: a LinearLayout root holding a title bar include, two
 * ItemView rows, a CommonRefreshRecyclerView and an empty-state TextView. inflate creates the
 * hierarchy, and bind resolves each child by id. bind stops with a NullPointerException that names
 * the first missing id.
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

import com.melsafen.yl.R;
import com.melsafen.yl.view.ItemView;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;

public final class ActivityRoomConfigBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemTitleBarBinding header;

  @NonNull
  public final ItemView itemOne;

  @NonNull
  public final ItemView itemTwo;

  @NonNull
  public final CommonRefreshRecyclerView refreshList;

  @NonNull
  public final TextView emptyText;

  /**
   * The constructor stores its arguments as given. itemOne is the view under R.id.item_two and
   * itemTwo the one under R.id.item_five, so the field numbers do not follow the id names.
   */
  public ActivityRoomConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTitleBarBinding header, @NonNull ItemView itemOne,
      @NonNull ItemView itemTwo, @NonNull CommonRefreshRecyclerView refreshList,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.header = header;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.refreshList = refreshList;
    this.emptyText = tvEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // bind requires.
    View root = inflater.inflate(R.layout.activity_room_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomConfigBinding bind(@NonNull View rootView) {
    // Every child is required; the first one not found is reported by its resource name.
    int id;
    // Lookups run in the order header, item_two, item_five, refresh_list, tv_empty. The first null
    // breaks out with id still holding that resource, so only one missing view is reported per
    // call.
    missingId: {
      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = R.id.item_two;
      ItemView itemOne = rootView.findViewById(id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_five;
      ItemView itemTwo = rootView.findViewById(id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.refresh_list;
      CommonRefreshRecyclerView refreshList = rootView.findViewById(id);
      if (refreshList == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting to LinearLayout means a layout whose root is another ViewGroup fails here with a
      // ClassCastException.
      return new ActivityRoomConfigBinding((LinearLayout) rootView, binding_header, itemOne, itemTwo,
          refreshList, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
