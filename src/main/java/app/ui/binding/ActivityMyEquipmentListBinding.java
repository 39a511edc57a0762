/*
 * Binds the views of activity_my_equipment_list to final fields. inflate builds the tree and calls
 * bind, which searches six ids in a flat sequence and binds the two included layouts as it finds
 * them. bind then either returns the binding or throws, naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * {@link ViewBinding} for layout {@code R.layout.activity_my_equipment_list}.
 */
public final class ActivityMyEquipmentListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  /**
   * Binding of the included layout found under the id header.
   */
  @NonNull
  public final ItemTitleBarBinding footer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView emptyText;

  /**
   * Binding of the included layout found under the id expand.
   */
  @NonNull
  public final IconTextBinding toolbar;

  /**
   * bind supplies every argument after its null check, with the expand binding as toolbar and the
   * header binding as footer.
   */
  public ActivityMyEquipmentListBinding(@NonNull LinearLayout rootView, @NonNull IconTextBinding toolbar,
      @NonNull ItemTitleBarBinding footer, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView emptyText) {
    this.rootView = rootView;
    this.content = content;
    this.footer = footer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.emptyText = emptyText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEquipmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEquipmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params without adding it; attaching is done
    // below.
    View root = inflater.inflate(R.layout.activity_my_equipment_list, parent, false);
    // Setting attachToParent to true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, since the return casts it. Views are searched in the whole
   * subtree, so they may sit at any depth.
   */
  @NonNull
  public static ActivityMyEquipmentListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set.
    int id;
    // Each null lookup breaks out of this block with id still naming the view not found, skipping
    // the return.
    missingId: {
      id = R.id.expand;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      IconTextBinding binding_toolbar = IconTextBinding.bind(toolbar);

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      ItemTitleBarBinding binding_header = ItemTitleBarBinding.bind(header);

      id = R.id.content;
      LinearLayout content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.empty_text_060b;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      return new ActivityMyEquipmentListBinding((LinearLayout) rootView, binding_toolbar, binding_header,
          content, recyclerView, refreshLayout, emptyText);
    }
    // This is reached only after a break. For an absent refresh_layout, the message ends with that
    // id's package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
