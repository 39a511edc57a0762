/*
 * Binds item_edit_order_pop_list into typed fields: a RelativeLayout root, a nested RelativeLayout
 * and a TextView. Callers either inflate, optionally attaching to a parent, or pass an
 * already-inflated tree to bind. Both paths resolve contentLayout before messageText and stop at
 * the first id that is absent.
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

/**
 * Binding for R.layout.item_edit_order_pop_list (a date row of ServiceDateAdapter). Both child
 * views must exist beneath a RelativeLayout root, or bind throws.
 */
public final class ItemEditOrderPopListBinding implements ViewBinding {
  /**
   * The same object that getRoot returns; it is set from the view handed to bind, after casting.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView messageText;

  public ItemEditOrderPopListBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout contentLayout, @NonNull TextView messageText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditOrderPopListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, so its root keeps no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditOrderPopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachment is requested, addView below does
    // it, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_order_pop_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditOrderPopListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // The cast is reached only when both children exist, so a root of another type fails here
      // with ClassCastException instead of the missing-view error.
      return new ItemEditOrderPopListBinding((RelativeLayout) rootView, contentLayout, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
