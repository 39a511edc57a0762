/*
 * Binds the fragment_home_call_for_helper layout under a LinearLayout root. inflate builds the
 * views and calls bind, which requires an SOSProgressView progress, a RelativeLayout
 * container_0463 and a TextView message, checked in that order. progress and message are exposed
 * as fields; the first absent view aborts the binding with a NullPointerException naming its id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.SOSProgressView;

/**
 * {@link ViewBinding} for layout {@code R.layout.fragment_home_call_for_helper}.
 */
public final class FragmentHomeCallForHelperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final SOSProgressView progress;

  @NonNull
  public final TextView message;

  public FragmentHomeCallForHelperBinding(@NonNull LinearLayout rootView, @NonNull SOSProgressView progress,
      @NonNull RelativeLayout container, @NonNull TextView message) {
    this.rootView = rootView;
    this.progress = progress;
    this.message = message;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCallForHelperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeCallForHelperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent only to get layout params. Adding it to parent happens
    // separately and, when requested, before bind checks its children.
    View root = inflater.inflate(R.layout.fragment_home_call_for_helper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeCallForHelperBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // A null lookup breaks out with id still holding that lookup's id. For example, a missing
    // container_0463 leaves id at R.id.container_0463 after progress was found.
    missingId: {
      id = R.id.progress;
      SOSProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.container_0463;
      RelativeLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if the layout root is another type.
      return new FragmentHomeCallForHelperBinding((LinearLayout) rootView, progress, container, message);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
