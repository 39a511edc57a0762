/*
 * Wraps the select-family layout so callers get a header include, a footer LinearLayout, a
 * ListView and a second include as typed fields under a RelativeLayout root. bind locates each of
 * these by id in order and converts the two includes into their own binding types as they are
 * found. The first id not present stops the process with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for R.layout.activity_select_family, with two includes of different types. includedHeader
 * wraps includedIconText as IconTextBinding, and includedFooter wraps includedBar as
 * ItemTitleBarBinding.
 */
public final class ActivitySelectFamilyBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final IconTextBinding includedHeader;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ListView listView;

  @NonNull
  public final ItemTitleBarBinding includedFooter;

  /**
   * The constructor only assigns references; it is public, but bind is the path that checks each
   * view first.
   */
  public ActivitySelectFamilyBinding(@NonNull RelativeLayout root,
      @NonNull IconTextBinding includedHeader, @NonNull LinearLayout footerLayout,
      @NonNull ListView listView, @NonNull ItemTitleBarBinding includedFooter) {
    this.root = root;
    this.includedHeader = includedHeader;
    this.footerLayout = footerLayout;
    this.listView = listView;
    this.includedFooter = includedFooter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySelectFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the call return the layout root rather than parent,
    // which bind needs for its search and cast.
    View root = inflater.inflate(R.layout.activity_select_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectFamilyBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can name it.
    int id;
    missingId: {
      id = R.id.includedIconText;
      View includedHeader = rootView.findViewById(id);
      if (includedHeader == null) {
        break missingId;
      }
      // Conversion happens right after the lookup succeeds, so IconTextBinding.bind runs before
      // footerLayout or listView are checked.
      IconTextBinding binding_includedHeader = IconTextBinding.bind(includedHeader);

      id = R.id.footerLayout;
      LinearLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.includedBar;
      View includedFooter = rootView.findViewById(id);
      if (includedFooter == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_includedFooter = ItemTitleBarBinding.bind(includedFooter);

      // The RelativeLayout cast must match the root type; any other root throws a
      // ClassCastException.
      return new ActivitySelectFamilyBinding((RelativeLayout) rootView, binding_includedHeader,
          footerLayout, listView, binding_includedFooter);
    }
    // getResourceName yields the package:type/name string of the failed id. For example, it names
    // includedBar when only the footer include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
