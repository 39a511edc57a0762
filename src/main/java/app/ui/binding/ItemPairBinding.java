package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsafen.yl.view.ItemView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a title bar, two ItemView rows and two labels. All are fixed once bind returns.
 */
public final class ItemPairBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemView itemChoose;

  @NonNull
  public final ItemView itemShow;

  @NonNull
  public final ItemTitleBarBinding itemTitle;

  @NonNull
  public final TextView menus;

  @NonNull
  public final TextView tip;

  public ItemPairBinding(@NonNull RelativeLayout rootView, @NonNull ItemTitleBarBinding itemTitle,
      @NonNull ItemView itemChoose, @NonNull ItemView itemShow, @NonNull TextView menus,
      @NonNull TextView tip) {
    this.rootView = rootView;
    this.itemChoose = itemChoose;
    this.itemShow = itemShow;
    this.itemTitle = itemTitle;
    this.menus = menus;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPairBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // The title bar is checked first, so a layout missing it reports that id even if other views
    // are also absent.
    missingId: {
      id = 2131296896;
      View itemTitle = rootView.findViewById(id);
      if (itemTitle == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the ItemView rows are looked up.
      ItemTitleBarBinding binditemTitle = ItemTitleBarBinding.bind(itemTitle);

      id = 2131296904;
      // Assigning to ItemView casts the found view. A view of another class under this id throws
      // ClassCastException.
      ItemView itemChoose = rootView.findViewById(id);
      if (itemChoose == null) {
        break missingId;
      }

      id = 2131296914;
      ItemView itemShow = rootView.findViewById(id);
      if (itemShow == null) {
        break missingId;
      }

      id = 2131297708;
      TextView menus = rootView.findViewById(id);
      if (menus == null) {
        break missingId;
      }

      id = 2131297742;
      TextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new ItemPairBinding((RelativeLayout) rootView, binditemTitle, itemChoose, itemShow,
          menus, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPairBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(2131492965, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
