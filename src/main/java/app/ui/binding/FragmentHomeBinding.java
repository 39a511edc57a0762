/*
 * Binds the fragment_home layout. inflate creates the views and passes the root to bind, which
 * finds a FrameLayout frame and the TextViews title and subtitle, in that order, under a
 * LinearLayout root. Each found view goes into a public final field; the first missing one stops
 * the lookups and causes a NullPointerException carrying its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

/**
 * {@link ViewBinding} for layout {@code R.layout.fragment_home}.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  public FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame,
      @NonNull TextView title, @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.frame = frame;
    this.title = title;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Each step writes id before its lookup and breaks out on null. With frame present and title
    // missing, the thrown message names R.id.title and subtitle is never searched.
    missingId: {
      id = R.id.frame;
      FrameLayout frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. The constructor takes title before subtitle,
      // matching the lookup order.
      return new FragmentHomeBinding((LinearLayout) rootView, frame, title, subtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
