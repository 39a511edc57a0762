/*
 * Connects the order details layout to typed view references. inflate builds the layout detached,
 * optionally adds it to a parent, then hands it to bind; bind can also be called on a view tree
 * that already exists. bind walks the ids one at a time and wraps the title bar include in its own
 * binding. It then either builds the object with every field filled or throws a
 * NullPointerException naming the resource id that was not found. The finished binding holds only
 * final references to the views it was given.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for activity_order_details (OrderDetailsActivity): the order state and countdown, the
 * service progress, the receiver, the goods and amounts, the order facts, and the action texts of
 * the bottom bar.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * The layout root itself, taken from the view handed to bind after the cast to LinearLayout;
   * getRoot returns this same object.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Wraps the included title bar. Its inner views are resolved by ItemTitleBarBinding.bind, so
   * this binding itself only checks that the include's own id exists.
   */
  @NonNull
  public final ItemTitleBarBinding titleBar;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvStatusHint;

  @NonNull
  public final TextView tvCountdown;

  /**
   * A LinearLayout, not a TextView, so the view found under this id has to be of that class for
   * bind to succeed.
   */
  @NonNull
  public final LinearLayout serviceStateLayout;

  @NonNull
  public final TextView tvServiceState;

  /**
   * Holds the list for the service steps; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvServiceState;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvShopName;

  @NonNull
  public final TextView tvShopStatus;

  /**
   * ImageView for the goods picture; nothing in this class loads an image into it.
   */
  @NonNull
  public final ImageView ivGoodsImage;

  @NonNull
  public final TextView tvGoodsName;

  @NonNull
  public final TextView tvGoodsPrice;

  @NonNull
  public final TextView tvGoodsCount;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvRealAmount;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayTimeLabel;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvDispatchTime;

  @NonNull
  public final TextView tvSignInTime;

  @NonNull
  public final TextView tvConfirmTime;

  @NonNull
  public final TextView tvServiceCompleteTime;

  @NonNull
  public final TextView tvOrderSource;

  /**
   * Container of the action texts that follow. Those six TextViews are fields of their own and
   * each is looked up from the root, so bind does not require them to sit inside this layout.
   */
  @NonNull
  public final LinearLayout llBottomButtons;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvConfirmReceipt;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluationDetail;

  @NonNull
  public final TextView tvModifyEvaluation;

  public ActivityOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull ItemTitleBarBinding
      titleBar, @NonNull TextView tvOrderStatus, @NonNull TextView tvStatusHint, @NonNull TextView
      tvCountdown, @NonNull LinearLayout serviceStateLayout, @NonNull TextView tvServiceState,
      @NonNull RecyclerView rvServiceState, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvAddress, @NonNull TextView tvShopName, @NonNull TextView tvShopStatus,
      @NonNull ImageView ivGoodsImage, @NonNull TextView tvGoodsName, @NonNull TextView
      tvGoodsPrice, @NonNull TextView tvGoodsCount, @NonNull TextView tvServiceTime, @NonNull
      TextView tvTotalAmount, @NonNull TextView tvRealAmount, @NonNull TextView tvMessage, @NonNull
      TextView tvOrderNumber, @NonNull TextView tvCreateDate, @NonNull TextView tvPayWay, @NonNull
      TextView tvPayMethod, @NonNull TextView tvPayTimeLabel, @NonNull TextView tvPayTime, @NonNull
      TextView tvPayStatus, @NonNull TextView tvDispatchTime, @NonNull TextView tvSignInTime,
      @NonNull TextView tvConfirmTime, @NonNull TextView tvServiceCompleteTime, @NonNull TextView
      tvOrderSource, @NonNull LinearLayout llBottomButtons, @NonNull TextView tvCancelOrder,
      @NonNull TextView tvPay, @NonNull TextView tvConfirmReceipt, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluationDetail, @NonNull TextView tvModifyEvaluation) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvOrderStatus = tvOrderStatus;
    this.tvStatusHint = tvStatusHint;
    this.tvCountdown = tvCountdown;
    this.serviceStateLayout = serviceStateLayout;
    this.tvServiceState = tvServiceState;
    this.rvServiceState = rvServiceState;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvAddress = tvAddress;
    this.tvShopName = tvShopName;
    this.tvShopStatus = tvShopStatus;
    this.ivGoodsImage = ivGoodsImage;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsCount = tvGoodsCount;
    this.tvServiceTime = tvServiceTime;
    this.tvTotalAmount = tvTotalAmount;
    this.tvRealAmount = tvRealAmount;
    this.tvMessage = tvMessage;
    this.tvOrderNumber = tvOrderNumber;
    this.tvCreateDate = tvCreateDate;
    this.tvPayWay = tvPayWay;
    this.tvPayMethod = tvPayMethod;
    this.tvPayTimeLabel = tvPayTimeLabel;
    this.tvPayTime = tvPayTime;
    this.tvPayStatus = tvPayStatus;
    this.tvDispatchTime = tvDispatchTime;
    this.tvSignInTime = tvSignInTime;
    this.tvConfirmTime = tvConfirmTime;
    this.tvServiceCompleteTime = tvServiceCompleteTime;
    this.tvOrderSource = tvOrderSource;
    this.llBottomButtons = llBottomButtons;
    this.tvCancelOrder = tvCancelOrder;
    this.tvPay = tvPay;
    this.tvConfirmReceipt = tvConfirmReceipt;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluationDetail = tvEvaluationDetail;
    this.tvModifyEvaluation = tvModifyEvaluation;
  }

  /**
   * Meets the ViewBinding contract with the narrower LinearLayout return type, so callers get the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach, so the root's layout_* attributes get no layout params from a
   * container.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; a true attachToParent needs a parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // addView runs before bind, so if bind then throws, the inflated view stays attached to
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Each failed check breaks out of this labelled block, skipping the return and landing on the
    // throw below with id still set to the view that was not found. For example, if only tvPayTime
    // is absent, every earlier lookup succeeds, id is R.id.tvPayTime at the break, and the message
    // names that id.
    missingId: {
      id = R.id.title_bar;
      // findViewById checks the root and then its whole subtree; if two views share an id, the
      // first one found in that search is used.
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      // The include is bound here, before the next lookup, so a view missing inside the title bar
      // throws from ItemTitleBarBinding.bind and none of the ids below are checked.
      ItemTitleBarBinding titleBar = ItemTitleBarBinding.bind(titleBarView);

      // The result is assigned straight to TextView, so a view of a different class under this id
      // throws ClassCastException here instead of reaching the missing-view message.
      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusHint;
      TextView tvStatusHint = rootView.findViewById(id);
      if (tvStatusHint == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.serviceStateLayout;
      LinearLayout serviceStateLayout = rootView.findViewById(id);
      if (serviceStateLayout == null) {
        break missingId;
      }

      id = R.id.tvServiceState;
      TextView tvServiceState = rootView.findViewById(id);
      if (tvServiceState == null) {
        break missingId;
      }

      id = R.id.rvServiceState;
      RecyclerView rvServiceState = rootView.findViewById(id);
      if (rvServiceState == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvShopName;
      TextView tvShopName = rootView.findViewById(id);
      if (tvShopName == null) {
        break missingId;
      }

      id = R.id.tvShopStatus;
      TextView tvShopStatus = rootView.findViewById(id);
      if (tvShopStatus == null) {
        break missingId;
      }

      id = R.id.ivGoodsImage;
      ImageView ivGoodsImage = rootView.findViewById(id);
      if (ivGoodsImage == null) {
        break missingId;
      }

      id = R.id.tvGoodsName;
      TextView tvGoodsName = rootView.findViewById(id);
      if (tvGoodsName == null) {
        break missingId;
      }

      id = R.id.tvGoodsPrice;
      TextView tvGoodsPrice = rootView.findViewById(id);
      if (tvGoodsPrice == null) {
        break missingId;
      }

      id = R.id.tvGoodsCount;
      TextView tvGoodsCount = rootView.findViewById(id);
      if (tvGoodsCount == null) {
        break missingId;
      }

      id = R.id.tvServiceTime;
      TextView tvServiceTime = rootView.findViewById(id);
      if (tvServiceTime == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      TextView tvTotalAmount = rootView.findViewById(id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = R.id.tvRealAmount;
      TextView tvRealAmount = rootView.findViewById(id);
      if (tvRealAmount == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      TextView tvCreateDate = rootView.findViewById(id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvPayWay;
      TextView tvPayWay = rootView.findViewById(id);
      if (tvPayWay == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      // The label is looked up separately from the value at tvPayTime, so both ids must be present
      // for bind to succeed.
      id = R.id.tvPayTimeLabel;
      TextView tvPayTimeLabel = rootView.findViewById(id);
      if (tvPayTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvDispatchTime;
      TextView tvDispatchTime = rootView.findViewById(id);
      if (tvDispatchTime == null) {
        break missingId;
      }

      id = R.id.tvSignInTime;
      TextView tvSignInTime = rootView.findViewById(id);
      if (tvSignInTime == null) {
        break missingId;
      }

      id = R.id.tvConfirmTime;
      TextView tvConfirmTime = rootView.findViewById(id);
      if (tvConfirmTime == null) {
        break missingId;
      }

      id = R.id.tvServiceCompleteTime;
      TextView tvServiceCompleteTime = rootView.findViewById(id);
      if (tvServiceCompleteTime == null) {
        break missingId;
      }

      id = R.id.tvOrderSource;
      TextView tvOrderSource = rootView.findViewById(id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.id.llBottomButtons;
      LinearLayout llBottomButtons = rootView.findViewById(id);
      if (llBottomButtons == null) {
        break missingId;
      }

      id = R.id.tvCancelOrder;
      TextView tvCancelOrder = rootView.findViewById(id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tvPay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tvConfirmReceipt;
      TextView tvConfirmReceipt = rootView.findViewById(id);
      if (tvConfirmReceipt == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvEvaluationDetail;
      TextView tvEvaluationDetail = rootView.findViewById(id);
      if (tvEvaluationDetail == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means every id was found.
      id = R.id.tvModifyEvaluation;
      TextView tvModifyEvaluation = rootView.findViewById(id);
      if (tvModifyEvaluation == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException even when every child view is present. Arguments follow the
      // constructor's order.
      return new ActivityOrderDetailsBinding((LinearLayout) rootView, titleBar, tvOrderStatus,
          tvStatusHint, tvCountdown, serviceStateLayout, tvServiceState, rvServiceState, tvName,
          tvPhone, tvAddress, tvShopName, tvShopStatus, ivGoodsImage, tvGoodsName, tvGoodsPrice,
          tvGoodsCount, tvServiceTime, tvTotalAmount, tvRealAmount, tvMessage, tvOrderNumber,
          tvCreateDate, tvPayWay, tvPayMethod, tvPayTimeLabel, tvPayTime, tvPayStatus,
          tvDispatchTime, tvSignInTime, tvConfirmTime, tvServiceCompleteTime, tvOrderSource,
          llBottomButtons, tvCancelOrder, tvPay, tvConfirmReceipt, tvEvaluate, tvEvaluationDetail,
          tvModifyEvaluation);
    }
    // getResourceName gives the full package:type/entry form, so a missing tvPay yields a message
    // ending in :id/tvPay.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this NullPointerException, never as a null field; the message
    // carries the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
