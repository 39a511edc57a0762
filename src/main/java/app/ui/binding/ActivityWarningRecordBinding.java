/*
 * Binds the inflated activity_warning_record layout to typed fields. inflate creates the view tree
 * from the layout resource, optionally adds it to a parent, and hands the root to bind. bind looks
 * up each required child by id in a fixed order, wraps the headerBinding include in an
 * ItemInfoBinding, and builds the binding only when every lookup succeeds. A failed lookup ends in
 * a NullPointerException naming the resource id that was not found. Several fields carry names
 * that differ from their ids: refreshFrame comes from codeLayout, image from backgroundImage and
 * includeHeader from headerBinding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.melsafen.yl.view.RefreshFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding for activity_warning_record. getRoot returns the RelativeLayout that bind received.
 */
public final class ActivityWarningRecordBinding implements ViewBinding {
  /**
   * The cast in bind makes a RelativeLayout root a precondition; any other root type throws
   * ClassCastException before this field is set.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ItemInfoBinding includeHeader;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RefreshFrameLayout refreshFrame;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  public ActivityWarningRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull RefreshFrameLayout codeLayout,
      @NonNull ItemInfoBinding headerBinding, @NonNull ImageView backgroundImage,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText) {
    this.rootView = rootView;
    this.refreshFrame = codeLayout;
    this.includeHeader = headerBinding;
    this.image = backgroundImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarningRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    // Each lookup stores its id first, so when a check fails and control reaches break missingId,
    // id names the absent view. For example, a present bannerLayout and a missing codeLayout leave
    // id at R.id.codeLayout.
    missingId: {
      id = R.id.bannerLayout;
      ConstraintLayout bannerLayout = rootView.findViewById(R.id.bannerLayout);
      if (bannerLayout != null) {
        id = R.id.codeLayout;
        RefreshFrameLayout codeLayout = rootView.findViewById(R.id.codeLayout);
        if (codeLayout != null) {
          id = R.id.headerBinding;
          View headerBinding = rootView.findViewById(R.id.headerBinding);
          if (headerBinding != null) {
            // The include is wrapped as soon as it is found, before the remaining lookups, so an
            // exception from ItemInfoBinding.bind surfaces ahead of any later missing-view error.
            ItemInfoBinding binding_headerBinding = ItemInfoBinding.bind(headerBinding);
            id = R.id.backgroundImage;
            ImageView backgroundImage = rootView.findViewById(R.id.backgroundImage);
            if (backgroundImage != null) {
              id = R.id.recyclerView;
              RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
              if (recyclerView != null) {
                id = R.id.refreshLayout;
                SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refreshLayout);
                if (refreshLayout != null) {
                  id = R.id.titleText;
                  TextView titleText = rootView.findViewById(R.id.titleText);
                  if (titleText != null) {
                    id = R.id.subtitleText;
                    TextView subtitleText = rootView.findViewById(R.id.subtitleText);
                    if (subtitleText != null) {
                      return new ActivityWarningRecordBinding((RelativeLayout) rootView, bannerLayout,
                          codeLayout, binding_headerBinding, backgroundImage, recyclerView,
                          refreshLayout, titleText, subtitleText);
                    }
                  }
                }
              }
            }
          }
        }
      }
      break missingId;
    }
    // A missing titleText yields "Missing required view with ID: com.melsafen.yl:id/titleText".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityWarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent without adding the view. The add below is explicit, so it happens only when
    // attachToParent is true, and it runs before bind, so the root is already in parent if bind
    // then throws.
    View root = inflater.inflate(R.layout.activity_warning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
