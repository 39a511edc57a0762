/*
 * Binds the activity_add_family_member layout. bind finds the title bar and the refreshable list
 * by id, wraps the title bar in ItemTitleBarBinding and keeps both with the root; inflate produces
 * the view tree and passes it to bind. A missing view ends bind with a NullPointerException that
 * names its id resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;

/**
 * Binding for activity_add_family_member (AddFamilyMemberActivity): a title bar and a
 * CommonRefreshRecyclerView in a LinearLayout root.
 */
public final class ActivityAddFamilyMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonRefreshRecyclerView refreshRecyclerView;

  @NonNull
  public final ItemTitleBarBinding toolbarBinding;

  public ActivityAddFamilyMemberBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleBarBinding toolbar,
      @NonNull CommonRefreshRecyclerView recyclerView) {
    this.rootView = rootView;
    this.toolbarBinding = toolbar;
    this.refreshRecyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      id = R.id.title_bar;
      View toolbar = rootView.findViewById(R.id.title_bar);
      if (toolbar != null) {
        // The title bar is wrapped before the list is looked up, so ItemTitleBarBinding.bind runs
        // even when refreshRecyclerView turns out to be missing.
        ItemTitleBarBinding binding_toolbar = ItemTitleBarBinding.bind(toolbar);
        id = R.id.refreshRecyclerView;
        CommonRefreshRecyclerView recyclerView = rootView.findViewById(R.id.refreshRecyclerView);
        if (recyclerView != null) {
          // The root is cast to LinearLayout; a layout with another root type fails here with
          // ClassCastException.
          return new ActivityAddFamilyMemberBinding((LinearLayout) rootView, binding_toolbar, recyclerView);
        }
      }
      break missingId;
    }
    // id still holds the lookup that failed: title_bar if the bar is absent, or
    // refreshRecyclerView if only the list is.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_add_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
