/*
 * Binds the activity_app_feedback layout: a text input, a panel, three text views and a title
 * header wrapped in ItemTitleBarBinding, under a RelativeLayout root. bind checks eight ids in
 * turn and leaves the labelled block at the first absent one, with id still naming it. It then
 * throws a NullPointerException built from that resource name. inflate creates the tree and passes
 * it on to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.melsafen.yl.R;

/**
 * {@link ViewBinding} for layout {@code R.layout.activity_app_feedback}.
 */
public final class ActivityAppFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout panel;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView helper;

  @NonNull
  public final TextView label;

  @NonNull
  public final EditText input;

  @NonNull
  public final ItemTitleBarBinding header;

  /**
   * Arguments come in bind's lookup order, with the input first and the header second as an
   * ItemTitleBarBinding.
   */
  public ActivityAppFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EditText input,
      @NonNull ItemTitleBarBinding header, @NonNull RelativeLayout panel, @NonNull TextView label,
      @NonNull TextView hint, @NonNull TextView helper, @NonNull TextView trailingView1,
      @NonNull TextView trailingView2) {
    this.rootView = rootView;
    this.panel = panel;
    this.hint = hint;
    this.helper = helper;
    this.label = label;
    this.input = input;
    this.header = header;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the layout's own root; when attachToParent is true
    // the root is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_app_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    missingId: {
      id = R.id.input;
      EditText input = rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // The header view is wrapped right after it is found, before panel and the text views are
      // checked.
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = R.id.panel;
      RelativeLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.helper;
      TextView helper = rootView.findViewById(id);
      if (helper == null) {
        break missingId;
      }

      // The trailing views are checked like any other: if either is absent, bind throws even
      // though panel, label, hint and helper were all found.
      id = R.id.trailing_view1;
      TextView trailingView1 = rootView.findViewById(id);
      if (trailingView1 == null) {
        break missingId;
      }

      id = R.id.trailing_view2;
      TextView trailingView2 = rootView.findViewById(id);
      if (trailingView2 == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed; the root must be a RelativeLayout, or the cast
      // throws ClassCastException.
      return new ActivityAppFeedbackBinding((RelativeLayout) rootView, input, binding_header, panel,
          label, hint, helper, trailingView1, trailingView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
