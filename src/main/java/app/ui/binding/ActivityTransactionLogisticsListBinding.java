/*
 * Inflates or wraps a logistics list layout and exposes its title bar, two refresh containers and
 * list as final fields. bind looks up header, xrv_refresh, refresh_layout and list_layout, in that
 * order, inside a labeled block, and wraps the header include in ItemTitleBarBinding as soon as it
 * is found. Any null lookup breaks out to a NullPointerException naming the id set just before it.
 * Both inflate overloads finish through bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.RefreshFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * A title bar above a refreshable list. toolbarSection wraps the included title view.
 */
public final class ActivityTransactionLogisticsListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemTitleBarBinding toolbarSection;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final RefreshFrameLayout refreshLayout;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * The refresh containers come before the list here, unlike the field order; bind passes its
   * arguments in lookup order to match.
   */
  public ActivityTransactionLogisticsListBinding(@NonNull LinearLayout rootView,
      @NonNull ItemTitleBarBinding toolbarSection, @NonNull RefreshFrameLayout refreshLayout,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull RecyclerView listView) {
    this.rootView = rootView;
    this.toolbarSection = toolbarSection;
    this.refreshLayout = refreshLayout;
    this.smartRefreshLayout = smartRefreshLayout;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionLogisticsListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break skips the return, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.header;
      View toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Bound at once, so a failure inside the title layout comes before any check of the refresh
      // views.
      ItemTitleBarBinding bindexTitle = ItemTitleBarBinding.bind(toolbarSection);

      id = R.id.xrv_refresh;
      // refreshLayout and smartRefreshLayout come from separate ids. Each cast throws ClassCastException if its
      // view is of another class.
      RefreshFrameLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.list_layout;
      RecyclerView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ActivityTransactionLogisticsListBinding((LinearLayout) rootView, bindexTitle, refreshLayout, smartRefreshLayout,
          listView);
    }
    // For example, if refresh_layout is missing, header and xrv_refresh were found, the message
    // names refresh_layout, and list_layout is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityTransactionLogisticsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so the returned view is the layout root. When attachToParent is
   * true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTransactionLogisticsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_transaction_logistics_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
