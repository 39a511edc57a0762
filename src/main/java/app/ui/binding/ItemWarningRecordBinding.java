package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for item_warning_record. image and rightLayout must exist for bind to succeed.
 */
public final class ItemWarningRecordBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  public ItemWarningRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rightLayout,
      @NonNull TextView titleText, @NonNull View divider) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarningRecordBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      // This id comes from the picture library's R class, so the layout's view must carry that id
      // rather than one from com.melsafen.yl.R.
      id = com.luck.picture.lib.R.id.image;
      ImageView image = rootView.findViewById(com.luck.picture.lib.R.id.image);
      if (image != null) {
        id = R.id.recyclerView;
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        if (recyclerView != null) {
          id = R.id.right_layout;
          RelativeLayout rightLayout = rootView.findViewById(R.id.right_layout);
          if (rightLayout != null) {
            id = R.id.image_title;
            TextView titleText = rootView.findViewById(R.id.image_title);
            if (titleText != null) {
              id = R.id.line_view;
              // The view with id line_view is stored as divider. Any View type is accepted here.
              View divider = rootView.findViewById(R.id.line_view);
              if (divider != null) {
                // The cast requires the item_warning_record root to be a RelativeLayout.
                return new ItemWarningRecordBinding((RelativeLayout) rootView, image, recyclerView,
                    rightLayout, titleText, divider);
              }
            }
          }
        }
      }
      break missingId;
    }
    // A missing line_view gives "Missing required view with ID: com.melsafen.yl:id/line_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemWarningRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarningRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_warning_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
