/*
 * Turns the inflated activity_family_current view tree into an object of typed view references.
 * Both inflate overloads build the tree without attaching it, add it to a parent only if asked,
 * and then pass it to bind. bind looks up the header include, the primary list and the secondary
 * list, in that order. The header is wrapped by ItemTitleBarBinding.bind, so its child views are
 * reached through includedHeader. If any view is missing, bind throws a NullPointerException
 * naming that resource, and no object is built.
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
 * Binding for R.layout.activity_family_current. Unlike the single-list bindings, its root is a
 * LinearLayout, and bind casts to that type.
 */
public final class ActivityFamilyCurrentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ItemTitleBarBinding includedHeader;

  @NonNull
  public final CommonRefreshRecyclerView primaryRecyclerView;

  @NonNull
  public final CommonRefreshRecyclerView secondaryRecyclerView;

  public ActivityFamilyCurrentBinding(@NonNull LinearLayout root,
      @NonNull ItemTitleBarBinding includedHeader,
      @NonNull CommonRefreshRecyclerView primaryRecyclerView,
      @NonNull CommonRefreshRecyclerView secondaryRecyclerView) {
    this.root = root;
    this.includedHeader = includedHeader;
    this.primaryRecyclerView = primaryRecyclerView;
    this.secondaryRecyclerView = secondaryRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFamilyCurrentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot derive layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyCurrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // while leaving the add to the next step. When attachToParent is true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_family_current, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyCurrentBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // In this labeled block, each failed lookup breaks out and control falls through to the throw
    // below; only the success path returns. For example, if primaryRecyclerView is missing, id
    // equals R.id.primaryRecyclerView when the throw runs.
    missingId: {
      id = R.id.includedHeader;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_includedHeader = ItemTitleBarBinding.bind(includedHeader);

      id = R.id.primaryRecyclerView;
      CommonRefreshRecyclerView primaryRecyclerView = rootView.findViewById(id);
      if (primaryRecyclerView == null) {
        break missingId;
      }

      id = R.id.secondaryRecyclerView;
      CommonRefreshRecyclerView secondaryRecyclerView = rootView.findViewById(id);
      if (secondaryRecyclerView == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this cast throws ClassCastException instead of the
      // NullPointerException used for missing views.
      return new ActivityFamilyCurrentBinding((LinearLayout) rootView, binding_includedHeader,
          primaryRecyclerView, secondaryRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
