/*
 * Connects the to-be-paid order layout to typed references: the cancel and pay Buttons, a
 * countdown container, the receiver, goods, amounts and order facts. inflate builds the layout
 * detached, optionally adds it to a parent, and passes it to bind; bind may also receive an
 * existing tree. bind looks up each id in turn and binds the title bar include through
 * ItemTitleBarBinding. It either returns a binding with all fields set or throws
 * NullPointerException naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melsafen.yl.R;

/**
 * Binding for activity_order_details_to_be_paid (OrderDetailsToBePaidActivity): the order state
 * with the cancel reason and the countdown, the receiver, the goods and amounts, the order facts,
 * and the cancel and pay buttons.
 */
public final class ActivityOrderDetailsToBePaidBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the include's binding; this class checks only the include id, and its inner views are
   * checked by ItemTitleBarBinding.bind.
   */
  @NonNull
  public final ItemTitleBarBinding titleBar;

  @NonNull
  public final TextView tvOrderState;

  @NonNull
  public final TextView tvCancelReason;

  /**
   * A LinearLayout kept apart from tvCountdown, so the container and its text are two separate
   * required ids.
   */
  @NonNull
  public final LinearLayout layoutCountdown;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvPersonName;

  @NonNull
  public final TextView tvPersonPhone;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvShopName;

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
  public final TextView tvBuyerMessage;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvCreateDate;

  @NonNull
  public final TextView tvPayWay;

  @NonNull
  public final TextView tvPayTime;

  @NonNull
  public final TextView tvCancelTime;

  @NonNull
  public final TextView tvPayMethod;

  @NonNull
  public final TextView tvPayStatus;

  @NonNull
  public final TextView tvOrderSource;

  @NonNull
  public final LinearLayout layoutBottomBar;

  /**
   * Both actions here are Buttons, unlike the TextView actions of the order details binding.
   */
  @NonNull
  public final Button btnCancelOrder;

  @NonNull
  public final Button btnPay;

  /**
   * Positional and unchecked: most parameters are TextView, so swapping tvPayTime and
   * tvCancelTime, for example, compiles and silently crosses the two fields. bind passes the views
   * in field order.
   */
  public ActivityOrderDetailsToBePaidBinding(@NonNull LinearLayout rootView, @NonNull
      ItemTitleBarBinding titleBar, @NonNull TextView tvOrderState, @NonNull TextView
      tvCancelReason, @NonNull LinearLayout layoutCountdown, @NonNull TextView tvCountdown, @NonNull
      TextView tvPersonName, @NonNull TextView tvPersonPhone, @NonNull TextView tvAddress, @NonNull
      TextView tvShopName, @NonNull ImageView ivGoodsImage, @NonNull TextView tvGoodsName, @NonNull
      TextView tvGoodsPrice, @NonNull TextView tvGoodsCount, @NonNull TextView tvServiceTime,
      @NonNull TextView tvTotalAmount, @NonNull TextView tvRealAmount, @NonNull TextView
      tvBuyerMessage, @NonNull TextView tvOrderNum, @NonNull TextView tvCreateDate, @NonNull
      TextView tvPayWay, @NonNull TextView tvPayTime, @NonNull TextView tvCancelTime, @NonNull
      TextView tvPayMethod, @NonNull TextView tvPayStatus, @NonNull TextView tvOrderSource, @NonNull
      LinearLayout layoutBottomBar, @NonNull Button btnCancelOrder, @NonNull Button btnPay) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.tvOrderState = tvOrderState;
    this.tvCancelReason = tvCancelReason;
    this.layoutCountdown = layoutCountdown;
    this.tvCountdown = tvCountdown;
    this.tvPersonName = tvPersonName;
    this.tvPersonPhone = tvPersonPhone;
    this.tvAddress = tvAddress;
    this.tvShopName = tvShopName;
    this.ivGoodsImage = ivGoodsImage;
    this.tvGoodsName = tvGoodsName;
    this.tvGoodsPrice = tvGoodsPrice;
    this.tvGoodsCount = tvGoodsCount;
    this.tvServiceTime = tvServiceTime;
    this.tvTotalAmount = tvTotalAmount;
    this.tvRealAmount = tvRealAmount;
    this.tvBuyerMessage = tvBuyerMessage;
    this.tvOrderNum = tvOrderNum;
    this.tvCreateDate = tvCreateDate;
    this.tvPayWay = tvPayWay;
    this.tvPayTime = tvPayTime;
    this.tvCancelTime = tvCancelTime;
    this.tvPayMethod = tvPayMethod;
    this.tvPayStatus = tvPayStatus;
    this.tvOrderSource = tvOrderSource;
    this.layoutBottomBar = layoutBottomBar;
    this.btnCancelOrder = btnCancelOrder;
    this.btnPay = btnPay;
  }

  /**
   * Returns the LinearLayout stored by bind, narrowing the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attach, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityOrderDetailsToBePaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsToBePaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind sees the layout root; a true attachToParent needs a parent.
    View root = inflater.inflate(R.layout.activity_order_details_to_be_paid, parent, false);
    // The view is added before bind runs, so if bind throws, the view stays in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks the views up in field order; the first one missing is named in the exception.
   */
  @NonNull
  public static ActivityOrderDetailsToBePaidBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, for the error message.
    int id;
    // Labelled block: every break skips the return and falls to the throw with id naming the
    // lookup that came back null. If tvCancelReason alone is missing, title_bar and tvOrderState
    // pass, id becomes R.id.tvCancelReason, the break fires and nothing after it is looked up.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = rootView.findViewById(id);
      if (titleBarView == null) {
        break missingId;
      }
      // A view missing inside the include throws from ItemTitleBarBinding.bind at this point,
      // before tvOrderState is checked.
      ItemTitleBarBinding titleBar = ItemTitleBarBinding.bind(titleBarView);

      id = R.id.tvOrderState;
      TextView tvOrderState = rootView.findViewById(id);
      if (tvOrderState == null) {
        break missingId;
      }

      id = R.id.tvCancelReason;
      TextView tvCancelReason = rootView.findViewById(id);
      if (tvCancelReason == null) {
        break missingId;
      }

      id = R.id.layoutCountdown;
      // A view of another class under layoutCountdown throws ClassCastException at this assignment
      // rather than reaching the missing-view message.
      LinearLayout layoutCountdown = rootView.findViewById(id);
      if (layoutCountdown == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvPersonName;
      TextView tvPersonName = rootView.findViewById(id);
      if (tvPersonName == null) {
        break missingId;
      }

      id = R.id.tvPersonPhone;
      TextView tvPersonPhone = rootView.findViewById(id);
      if (tvPersonPhone == null) {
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

      id = R.id.tvBuyerMessage;
      TextView tvBuyerMessage = rootView.findViewById(id);
      if (tvBuyerMessage == null) {
        break missingId;
      }

      id = R.id.tvOrderNum;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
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

      id = R.id.tvPayTime;
      TextView tvPayTime = rootView.findViewById(id);
      if (tvPayTime == null) {
        break missingId;
      }

      // Lookups follow field order, so tvCancelTime is checked only once every earlier view,
      // through tvPayTime, was found.
      id = R.id.tvCancelTime;
      TextView tvCancelTime = rootView.findViewById(id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tvPayMethod;
      TextView tvPayMethod = rootView.findViewById(id);
      if (tvPayMethod == null) {
        break missingId;
      }

      id = R.id.tvPayStatus;
      TextView tvPayStatus = rootView.findViewById(id);
      if (tvPayStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderSource;
      TextView tvOrderSource = rootView.findViewById(id);
      if (tvOrderSource == null) {
        break missingId;
      }

      id = R.id.layoutBottomBar;
      LinearLayout layoutBottomBar = rootView.findViewById(id);
      if (layoutBottomBar == null) {
        break missingId;
      }

      id = R.id.btnCancelOrder;
      // Button extends TextView, so a plain TextView under this id is found but throws
      // ClassCastException when assigned here.
      Button btnCancelOrder = rootView.findViewById(id);
      if (btnCancelOrder == null) {
        break missingId;
      }

      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // The root cast is the last step; a root that is not a LinearLayout throws
      // ClassCastException after all lookups have passed.
      return new ActivityOrderDetailsToBePaidBinding((LinearLayout) rootView, titleBar,
          tvOrderState, tvCancelReason, layoutCountdown, tvCountdown, tvPersonName, tvPersonPhone,
          tvAddress, tvShopName, ivGoodsImage, tvGoodsName, tvGoodsPrice, tvGoodsCount,
          tvServiceTime, tvTotalAmount, tvRealAmount, tvBuyerMessage, tvOrderNum, tvCreateDate,
          tvPayWay, tvPayTime, tvCancelTime, tvPayMethod, tvPayStatus, tvOrderSource,
          layoutBottomBar, btnCancelOrder, btnPay);
    }
    // Resolves id to its package:type/entry name, so a missing btnPay ends the message with
    // :id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as a NullPointerException carrying that name, never as a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
