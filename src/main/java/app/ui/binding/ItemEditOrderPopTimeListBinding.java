/*
 * Binds item_edit_order_pop_time_list, a RelativeLayout root with an inner RelativeLayout and a
 * TextView. Both inflate overloads route to bind, which looks up each child by id in a fixed
 * order. A missing child raises a NullPointerException naming its id; otherwise bind casts the
 * root and builds the binding.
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
 * Binding for R.layout.item_edit_order_pop_time_list (a time row of SettlementTimeAdapter). It
 * looks up the same ids as ItemEditOrderPopListBinding (contentLayout, messageText) but exposes the message
 * view as hintText.
 */
public final class ItemEditOrderPopTimeListBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView hintText;

  public ItemEditOrderPopTimeListBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout contentLayout, @NonNull TextView hintText) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemEditOrderPopTimeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditOrderPopTimeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent and false, the inflater uses the parent only to build layout params,
    // and addView below does the attaching. So attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_edit_order_pop_time_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditOrderPopTimeListBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.contentLayout;
      RelativeLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // If contentLayout was found but this lookup fails, id now holds R.id.messageText and the
      // thrown message names that resource.
      id = R.id.messageText;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      return new ItemEditOrderPopTimeListBinding((RelativeLayout) rootView, contentLayout, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
