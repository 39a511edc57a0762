/*
 * Binds the views of activity_my_address_list to final fields: an included toolbar, a list
 * container, a RecyclerView, a SmartRefreshLayout, and an included top bar kept as emptyState.
 * inflate produces the tree and hands it to bind. bind checks each id in turn and throws for the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_my_address_list (MyAddressListActivity, SelectAddressActivity): a list, a
 * refresh container and a title bar stored as emptyState.
 */
public final class ActivityMyAddressListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ItemTitleBarBinding emptyState;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * bind calls this only after all five lookups succeed. list_layout arrives as contentLayout and
   * top_bar as emptyState.
   */
  public ActivityMyAddressListBinding(@NonNull RelativeLayout rootView, @NonNull IconTextBinding toolbar,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ItemTitleBarBinding emptyState) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyState = emptyState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go toolbar, list_layout, recyclerView, refreshLayout, top_bar, and the first null ends
   * the walk. rootView must be a RelativeLayout for the cast on success.
   */
  @NonNull
  public static ActivityMyAddressListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar != null) {
        // The toolbar binding is built right after its root is found, before list_layout is
        // searched.
        IconTextBinding binding_toolbar = IconTextBinding.bind(toolbar);
        id = R.id.list_layout;
        LinearLayout contentLayout = rootView.findViewById(R.id.list_layout);
        if (contentLayout != null) {
          id = R.id.recyclerView;
          RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
          if (recyclerView != null) {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
            if (refreshLayout != null) {
              id = R.id.top_bar;
              View emptyState = rootView.findViewById(R.id.top_bar);
              if (emptyState != null) {
                ItemTitleBarBinding binding_emptyState = ItemTitleBarBinding.bind(emptyState);
                return new ActivityMyAddressListBinding((RelativeLayout) rootView, binding_toolbar,
                    contentLayout, recyclerView, refreshLayout, binding_emptyState);
              }
            }
          }
        }
      }
      // This is reached only when some view was null, because success returns inside the innermost
      // if.
      break missingId;
    }
    // A missing list_layout gives "Missing required view with ID: com.melsafen.yl:id/list_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false lets the root get layout params from it without being
    // added yet.
    View root = inflater.inflate(R.layout.activity_my_address_list, parent, false);
    // A true flag needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
