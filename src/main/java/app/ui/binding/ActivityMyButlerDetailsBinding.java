/*
 * Binds the views of activity_my_butler_details to final fields. inflate builds the tree and
 * passes its root to bind. bind walks the lookups one nested if at a time, binds the included
 * title bar on the way, and returns only when every view exists. Any absent view falls through to
 * one exception naming its id. The constructor stores several views under names that differ from
 * their layout ids.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for activity_my_butler_details. Sixteen child lookups must all succeed before the
 * constructor runs.
 */
public final class ActivityMyButlerDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from the order_info view found in bind.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView dateText;

  /**
   * Set from the view with id divider. It is typed as a plain View, so any view class satisfies
   * that lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView sizeText;

  /**
   * Binding of the included title_bar layout, built during bind before the cover lookup.
   */
  @NonNull
  public final ItemTitleBarBinding headerBinding;

  /**
   * Set from detail_name.
   */
  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final TextView typeText;

  /**
   * Set from the cover view.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView phoneText;

  /**
   * bind passes its views in lookup order, card_layout first and divider last, each already
   * checked for null. The constructor assigns them to fields under new names, for example
   * orderInfo to contentLayout and toolbar to headerBinding.
   */
  public ActivityMyButlerDetailsBinding(@NonNull LinearLayout rootView, @NonNull CardView orderLayout,
      @NonNull ItemTitleBarBinding toolbar, @NonNull ImageView cover,
      @NonNull LinearLayout infoLayout, @NonNull LinearLayout orderInfo,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull TextView thirdLabel,
      @NonNull TextView name, @NonNull TextView price, @NonNull TextView date,
      @NonNull TextView size, @NonNull TextView type, @NonNull TextView address,
      @NonNull TextView phone, @NonNull View divider) {
    this.rootView = rootView;
    this.headerBinding = toolbar;
    this.coverImage = cover;
    this.infoLayout = infoLayout;
    this.contentLayout = orderInfo;
    this.nameText = name;
    this.priceText = price;
    this.dateText = date;
    this.sizeText = size;
    this.typeText = type;
    this.addressText = address;
    this.phoneText = phone;
    this.divider = divider;
  }

  /**
   * The root is a LinearLayout here, which matches the cast bind makes on success.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups run from card_layout down to divider, and the first null ends the walk. A missing
   * detail_price gives "Missing required view with ID: com.melsafen.yl:id/detail_price".
   */
  @NonNull
  public static ActivityMyButlerDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message
    int id;
    missingId: {
      id = R.id.card_layout;
      // id is updated before every lookup, so after a null the id left behind names the view that
      // was not found.
      CardView orderLayout = rootView.findViewById(R.id.card_layout);
      if (orderLayout != null) {
        id = R.id.title_bar;
        View headerBinding = rootView.findViewById(R.id.title_bar);
        if (headerBinding != null) {
          // The title bar is bound immediately, so ItemTitleBarBinding.bind runs before cover is
          // searched.
          ItemTitleBarBinding binding_headerBinding = ItemTitleBarBinding.bind(headerBinding);
          id = R.id.cover;
          ImageView cover = rootView.findViewById(R.id.cover);
          if (cover != null) {
            id = R.id.info_layout;
            LinearLayout infoLayout = rootView.findViewById(R.id.info_layout);
            if (infoLayout != null) {
              id = R.id.order_info;
              LinearLayout orderInfo = rootView.findViewById(R.id.order_info);
              if (orderInfo != null) {
                id = R.id.detail_first_label;
                TextView firstLabel = rootView.findViewById(R.id.detail_first_label);
                if (firstLabel != null) {
                  id = R.id.detail_second_label;
                  TextView secondLabel = rootView.findViewById(R.id.detail_second_label);
                  if (secondLabel != null) {
                    id = R.id.detail_third_label;
                    TextView thirdLabel = rootView.findViewById(R.id.detail_third_label);
                    if (thirdLabel != null) {
                      id = R.id.detail_name;
                      TextView name = rootView.findViewById(R.id.detail_name);
                      if (name != null) {
                        id = R.id.detail_price;
                        TextView price = rootView.findViewById(R.id.detail_price);
                        if (price != null) {
                          id = R.id.detail_date;
                          TextView date = rootView.findViewById(R.id.detail_date);
                          if (date != null) {
                            id = R.id.detail_size;
                            TextView size = rootView.findViewById(R.id.detail_size);
                            if (size != null) {
                              id = R.id.detail_type;
                              TextView type = rootView.findViewById(R.id.detail_type);
                              if (type != null) {
                                id = R.id.detail_address;
                                TextView address = rootView.findViewById(R.id.detail_address);
                                if (address != null) {
                                  id = R.id.detail_phone;
                                  TextView phone = rootView.findViewById(R.id.detail_phone);
                                  if (phone != null) {
                                    id = R.id.divider;
                                    View divider = rootView.findViewById(R.id.divider);
                                    if (divider != null) {
                                      // This is the only path out of the block that returns.
                                      // rootView must be a LinearLayout, or this cast throws
                                      // ClassCastException.
                                      return new ActivityMyButlerDetailsBinding((LinearLayout) rootView, orderLayout,
                                          binding_headerBinding, cover, infoLayout, orderInfo, firstLabel,
                                          secondLabel, thirdLabel, name, price, date, size, type, address,
                                          phone, divider);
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
              }
            }
          }
        }
      }
      // This is reached only after a null check failed somewhere above, since full success has
      // already returned.
      break missingId;
    }
    // getResourceName turns the saved numeric id into package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMyButlerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyButlerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lends layout params to the root while false leaves it detached; attaching happens
    // below.
    View root = inflater.inflate(R.layout.activity_my_butler_details, parent, false);
    // With true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
