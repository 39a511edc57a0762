/*
 * Binds the activity_addconnect layout to fields for its icon, title header, list container and
 * label. inflate creates the view tree and hands it to bind. bind checks the four ids in turn,
 * leaves the labelled block early at the first absent one, and throws a NullPointerException that
 * names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

/**
 * {@link ViewBinding} for layout {@code R.layout.activity_addconnect}.
 */
public final class ActivityAddconnectBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ItemTitleBarBinding header;

  @NonNull
  public final LinearLayout list;

  @NonNull
  public final TextView label;

  public ActivityAddconnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon,
      @NonNull ItemTitleBarBinding header, @NonNull LinearLayout list, @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.header = header;
    this.list = list;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the layout's own root; a given parent still supplies
    // layout parameters, and the root is added to it afterwards only when asked.
    View root = inflater.inflate(R.layout.activity_addconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddconnectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.icon_024f;
      // Each step sets id before the lookup, so the same variable serves the findViewById call
      // and, on a break, the error message.
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header is wrapped in ItemTitleBarBinding as soon as it is found; list and label are
      // still checked after this call.
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = R.id.list;
      LinearLayout list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.label_0617;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityAddconnectBinding((LinearLayout) rootView, icon, binding_header, list, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
