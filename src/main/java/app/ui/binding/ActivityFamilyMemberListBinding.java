/*
 * Turns the inflated activity_family_member_list tree into a holder of typed view references. Both
 * inflate overloads end in bind, which checks the views in a fixed order (header, list, title) and
 * returns only when all three are found. The header include is wrapped in its own
 * ItemTitleBarBinding before the later lookups run, so a failure inside that nested bind surfaces
 * first. The fields are final and set once in the constructor.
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
 * Binding for R.layout.activity_family_member_list: a RelativeLayout root with a title bar include,
 * a CommonRefreshRecyclerView and a title TextView, all required.
 */
public final class ActivityFamilyMemberListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ItemTitleBarBinding includedHeader;

  @NonNull
  public final CommonRefreshRecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ActivityFamilyMemberListBinding(@NonNull RelativeLayout root,
      @NonNull ItemTitleBarBinding includedHeader,
      @NonNull CommonRefreshRecyclerView recyclerView, @NonNull TextView titleText) {
    this.root = root;
    this.includedHeader = includedHeader;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; the add happens below. When attachToParent is true
    // and parent is null, the call to addView fails.
    View root = inflater.inflate(R.layout.activity_family_member_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyMemberListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    // A break leaves the block with id pointing at the first view that was not found. For example,
    // if the header exists but the list does not, id is R.id.recyclerView, and the code after the
    // block turns it into the error.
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

      id = R.id.titleText;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type fails here with ClassCastException.
      return new ActivityFamilyMemberListBinding((RelativeLayout) rootView, binding_includedHeader,
          recyclerView, titleText);
    }
    // getResourceName returns the package-qualified form "package:type/entry", so the message
    // shows the full name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
