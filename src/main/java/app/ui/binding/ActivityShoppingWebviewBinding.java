/*
 * Inflates or wraps a web-view screen layout and exposes its included title section, refresh
 * container, content frame, title text and TencentWebView as final fields. bind checks each
 * required id in a fixed order inside a labeled block and wraps the item_title include in
 * ItemInfoBinding. On the first miss it leaves the block and throws a NullPointerException naming
 * that id. Both inflate overloads finish through bind, so an incomplete layout fails at inflation.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melsafen.yl.view.RefreshFrameLayout;
import com.melsafen.yl.view.tencentx5.TencentWebView;
import com.luck.picture.lib.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class ActivityShoppingWebviewBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final ItemInfoBinding toolbarSection;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final RefreshFrameLayout refreshLayout;

  @NonNull
  public final TencentWebView webView;

  /**
   * Parameter order differs from field order, and bind passes arguments in this order. The two
   * adjacent TextView parameters would still compile if swapped, so the call must be kept in step
   * with this signature.
   */
  public ActivityShoppingWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ItemInfoBinding toolbarSection,
      @NonNull ImageView image, @NonNull RefreshFrameLayout refreshLayout,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleView, @NonNull TextView tvUrl,
      @NonNull TencentWebView webView) {
    this.rootView = rootView;
    this.toolbarSection = toolbarSection;
    this.refreshLayout = refreshLayout;
    this.contentFrame = contentFrame;
    this.titleView = titleView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShoppingWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // A break on any null skips the return, so only a miss reaches the throw below the block.
    missingId: {
      id = com.melsafen.yl.R.id.item_title;
      View toolbarSection = rootView.findViewById(id);
      if (toolbarSection == null) {
        break missingId;
      }
      // Wrapped right away, before the image lookup, so errors inside the included layout are
      // raised first.
      ItemInfoBinding binditemTitle = ItemInfoBinding.bind(toolbarSection);

      // image's id comes from the imported R class, while every other id here names the app's R
      // class in full; the message reports whichever id was set last.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = com.melsafen.yl.R.id.xrv_refresh;
      RefreshFrameLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = com.melsafen.yl.R.id.frame_layout;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = com.melsafen.yl.R.id.name;
      TextView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = com.melsafen.yl.R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      id = com.melsafen.yl.R.id.web_view;
      TencentWebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed; the cast requires a RelativeLayout root.
      return new ActivityShoppingWebviewBinding((RelativeLayout) rootView, binditemTitle, image, refreshLayout,
          contentFrame, titleView, tvUrl, webView);
    }
    // For example, if web_view is missing, the six earlier views were found, id holds web_view,
    // and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityShoppingWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so bind gets the layout root. When attachToParent is true, parent
   * must be non-null.
   */
  @NonNull
  public static ActivityShoppingWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(com.melsafen.yl.R.layout.activity_shopping_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
