/*
 * Binds the activity_web_view layout. inflate builds the view tree and passes its root to bind,
 * which requires a title_bar include, wrapped as an ItemTitleBarBinding, and a TencentWebView with
 * id webView under a LinearLayout root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.tencentx5.TencentWebView;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ItemTitleBarBinding titleBar;

  @NonNull
  public final TencentWebView webView;

  public ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleBarBinding titleBar,
      @NonNull TencentWebView webView) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // id is set before each lookup, so a failure that reaches the break reports that id. A missing
    // title_bar stops at the first check and never reaches the webView lookup.
    missingId: {
      id = R.id.title_bar;
      // titleBar is taken from title_bar and wrapped as an ItemTitleBarBinding.
      View titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar != null) {
        ItemTitleBarBinding binding_emptyState = ItemTitleBarBinding.bind(titleBar);
        id = R.id.webView;
        TencentWebView webView = rootView.findViewById(R.id.webView);
        if (webView != null) {
          return new ActivityWebViewBinding((LinearLayout) rootView, binding_emptyState, webView);
        }
      }
      break missingId;
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params derived from the
    // parent. addView then attaches it only when attachToParent is true, before bind runs.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
