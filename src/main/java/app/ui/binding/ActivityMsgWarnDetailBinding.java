/*
 * Binds the views of the activity_msg_warn_detail layout to final fields, with one nested if per
 * lookup. inflate builds the tree, optionally attaches it, and passes the root to bind. bind
 * descends one level per view, binding the two included layouts as it reaches them, and returns
 * only from the innermost level. Any absent view drops out through the labeled block to a single
 * exception naming that view's id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Holds the views of activity_msg_warn_detail. Every field is final and is set once, through bind.
 */
public final class ActivityMsgWarnDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ItemTitleBarBinding emptyState;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final IconTextBinding toolbar;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments arrive from bind in the order of its lookups, toolbar first and status_text last,
   * each already checked for null.
   */
  public ActivityMsgWarnDetailBinding(@NonNull RelativeLayout rootView, @NonNull IconTextBinding toolbar,
      @NonNull ImageView avatar, @NonNull ItemTitleBarBinding emptyState,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout orderLayout,
      @NonNull NestedScrollView titleLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView countText,
      @NonNull TextView statusText) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.avatar = avatar;
    this.emptyState = emptyState;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.priceText = priceText;
    this.countText = countText;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * rootView must be a RelativeLayout, because the successful path casts it before building the
   * binding; lookups cover the whole subtree, not just direct children.
   */
  @NonNull
  public static ActivityMsgWarnDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      // id is set before each lookup, not after, so when a lookup returns null the id left behind
      // is the one that failed.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar != null) {
        // Binding the toolbar here runs IconTextBinding.bind at once, so that binding's own work
        // happens before avatar is searched.
        IconTextBinding binding_toolbar = IconTextBinding.bind(toolbar);
        id = R.id.avatar;
        ImageView avatar = rootView.findViewById(R.id.avatar);
        if (avatar != null) {
          id = R.id.empty_state;
          View emptyState = rootView.findViewById(R.id.empty_state);
          if (emptyState != null) {
            ItemTitleBarBinding binding_emptyState = ItemTitleBarBinding.bind(emptyState);
            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(R.id.empty_layout);
            if (emptyLayout != null) {
              id = R.id.order_layout;
              LinearLayout orderLayout = rootView.findViewById(R.id.order_layout);
              if (orderLayout != null) {
                id = R.id.title_layout;
                NestedScrollView titleLayout = rootView.findViewById(R.id.title_layout);
                if (titleLayout != null) {
                  id = R.id.recyclerView;
                  RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
                  if (recyclerView != null) {
                    id = R.id.title_text;
                    TextView titleText = rootView.findViewById(R.id.title_text);
                    if (titleText != null) {
                      id = R.id.price_text;
                      TextView priceText = rootView.findViewById(R.id.price_text);
                      if (priceText != null) {
                        id = R.id.count_text;
                        TextView countText = rootView.findViewById(R.id.count_text);
                        if (countText != null) {
                          id = R.id.status_text;
                          TextView statusText = rootView.findViewById(R.id.status_text);
                          if (statusText != null) {
                            // This is reached only when all eleven lookups found their view, and
                            // it is the sole return in bind.
                            return new ActivityMsgWarnDetailBinding((RelativeLayout) rootView, binding_toolbar,
                                avatar, binding_emptyState, emptyLayout, orderLayout, titleLayout,
                                recyclerView, titleText, priceText, countText, statusText);
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // Control gets here only by falling out of an if whose view was null, since full success
      // returns above; the break leads to the throw below.
      break missingId;
    }
    // Turns the numeric id into its resource name, so a missing avatar reads "Missing required
    // view with ID: com.melsafen.yl:id/avatar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMsgWarnDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMsgWarnDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params for the root; attaching, if asked for, is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_msg_warn_detail, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true requires a non-null parent, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }
}
