/*
 * Inflates or wraps the shopping-cart layout and exposes its text views, select-all check box,
 * included info section and list as final fields. bind uses a labeled block: each lookup sets id,
 * and any miss breaks out to code after the block, which throws a NullPointerException naming that
 * id's resource. The item_title_0226 include is wrapped by ItemInfoBinding as soon as it is found.
 * Both inflate overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

public final class ActivityShoppingCartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ItemInfoBinding headerSection;

  @NonNull
  public final RecyclerView listView;

  /**
   * Parameter order must match the call in bind; the adjacent TextView parameters would still
   * compile if swapped, binding the wrong views.
   */
  public ActivityShoppingCartBinding(@NonNull LinearLayout rootView, @NonNull TextView info,
      @NonNull TextView infoDetail, @NonNull TextView infoExt, @NonNull CheckBox itemBox,
      @NonNull ItemInfoBinding itemTitle, @NonNull RecyclerView listLayout, @NonNull TextView tvM) {
    this.rootView = rootView;
    this.titleView = info;
    this.subtitleView = infoDetail;
    this.timeView = infoExt;
    this.checkBox = itemBox;
    this.headerSection = itemTitle;
    this.listView = listLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingCartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break skips the return, so control reaches the throw after the block only on a miss. The
    // label and the String declared after the block share a name without clashing, because Java
    // keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.image_two_three;
      TextView info = rootView.findViewById(id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_detail;
      TextView infoDetail = rootView.findViewById(id);
      if (infoDetail == null) {
        break missingId;
      }

      id = R.id.info_ext;
      TextView infoExt = rootView.findViewById(id);
      if (infoExt == null) {
        break missingId;
      }

      // Found by the name ShoppingCartActivity's click switch tests (cb_all_select).
      id = R.id.cb_all_select;
      CheckBox itemBox = rootView.findViewById(id);
      if (itemBox == null) {
        break missingId;
      }

      id = R.id.item_title_0226;
      View itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }
      // Wrapping happens before the list lookup, so a failure inside ItemInfoBinding.bind appears
      // ahead of a missing list.
      ItemInfoBinding binditemTitle = ItemInfoBinding.bind(itemTitle);

      id = R.id.list_layout_048d;
      RecyclerView listLayout = rootView.findViewById(id);
      if (listLayout == null) {
        break missingId;
      }

      id = R.id.two_one_five;
      TextView tvM = rootView.findViewById(id);
      if (tvM == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast requires a LinearLayout root.
      return new ActivityShoppingCartBinding((LinearLayout) rootView, info, infoDetail, infoExt, itemBox,
          binditemTitle, listLayout, tvM);
    }
    // For example, if info_detail is missing, id still holds it and the message ends with its full
    // name, of the form package:id/info_detail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added only after inflation, so bind receives the layout root rather than the
   * parent. When attachToParent is true, parent must be non-null.
   */
  @NonNull
  public static ActivityShoppingCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shopping_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
