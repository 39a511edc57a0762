/*
 * Shows one order's details, loaded by order number from the launching intent, and offers the
 * actions that fit the order's state: pay, cancel, confirm, evaluate, or view or change an
 * evaluation. initData wires the views and asks the presenter for cancel reasons and for the
 * order; the presenter reports back through the view callbacks, and getOrderDetailSuccess redraws
 * the whole screen from the returned entity. Cancel and confirm-receipt successes both re-request
 * the order, so every state change is redrawn by the same path. A payment countdown timer is
 * rebuilt on each load and cancelled on destroy. A TaggedValue event with code 26 closes the
 * screen.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.bean.OrderDetailEntity;
import com.melsafen.yl.contract.OrderDetailsContract;
import com.melsafen.yl.view.dialog.CancelOrderPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.chat.DefaultCallback;
import app.adapter.ServiceStateAdapter;
import app.ui.binding.ActivityOrderDetailsBinding;
import app.util2.TaggedValue;
import app.util2.ImageLoader;
import app.util2.OrderUtils;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsActivity extends BaseMvpActivity<OrderDetailsContract.OrderDetailsPresenter> implements OrderDetailsContract.IMainView {

    /**
     * Created in createContentView; every other method reaches the views through it, so it must be
     * inflated before initData runs.
     */
    public ActivityOrderDetailsBinding binding;

    public String orderNo;
    /**
     * Held as a string and compared with "0" and "1", never parsed; it comes only from the intent,
     * so reloading the order does not change it.
     */
    public String orderCommentCount;
    /**
     * The status passed in by the caller, defaulting to 0; it is forwarded to the checkout and
     * evaluation screens and returned by getOrderStatus, and it is not updated from the loaded
     * order.
     */
    public int orderStatus;
    /**
     * Created lazily on the first showLoading and reused afterwards.
     */
    public LoadingPopupView loadingPopup;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public ServiceStateAdapter adapter;
    /**
     * Null until the first successful load; onCancelClick reads it.
     */
    public OrderDetailEntity orderDetail;
    /**
     * At most one live timer: each load cancels the old one before replacing it.
     */
    public CountDownTimer countDownTimer;
    /**
     * 0 while payment time remains; the timer's onFinish sets it to 1, which then blocks checkout.
     */
    public int orderTimeoutFlag = 0;

    /**
     * Filled by the cancel popup's selection just before presenter.cancelOrder() is called, and
     * exposed through getCancelOrderReason.
     */
    public String cancelOrderReason;
    /**
     * Null until getDictSuccess arrives.
     */
    public List<DictResponse> dictList;

    @Override
    public View createContentView() {
        binding = ActivityOrderDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered guard keeps a repeated initData from registering twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The dictionary request does not depend on intent extras, so it can go out before they
        // are read; getDictType supplies its type key.
        presenter.getDict();
        binding.titleBar.titleText.setText("订单详情");
        // With no intent the three fields keep their defaults (null, null, 0).
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            orderCommentCount = getIntent().getStringExtra("orderCommentCount");
            orderStatus = getIntent().getIntExtra("orderStatus", 0);
        }

        adapter = new ServiceStateAdapter(this, DefaultCallback.instance);
        binding.rvServiceState.setAdapter(adapter);
        binding.rvServiceState.setLayoutManager(new LinearLayoutManager(this));

        // Issued only after orderNo has been assigned above, because getOrderNo returns that
        // field.
        presenter.getOrderDetail();

        initListener();
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onModifyEvaluationClick(View v) {
        Intent intent = new Intent(this, ModifyOrderEvaluationActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderStatus", -1);
        startActivity(intent);
    }

    private void onCancelClick(View v) {
        try{
            // A pay status value of 3 blocks cancelling with a toast asking the user to wait for
            // the refund to finish.
            if(orderDetail.getPayStatusValue() == 3){
                SystemToast.show("正在退款请稍后取消！");
                return;
            }

            // With no reasons loaded, nothing happens.
            if(dictList.size() <= 0){
                return;
            }
            // Clears any selection left from an earlier opening of the popup, so each opening
            // starts with no reason chosen.
            for(int i = 0; i < dictList.size(); i++){
                dictList.get(i).select = false;
            }


            final XPopup.Builder builder = new XPopup.Builder(this);

            // Picking a reason stores it, then asks the presenter to cancel; cancelOrderSuccess
            // then reloads the order.
            BasePopupView cancelPayWay = new CancelOrderPopup(this, dictList, new CancelOrderPopup.OnSelectListener(){
                @Override
                public void onSelect(String reason) {
                    cancelOrderReason = reason;

                    presenter.cancelOrder();
                }
            });
            builder.asCustom(cancelPayWay);
            cancelPayWay.show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void onEvaluationDetailClick(View v) {
        // A comment count of "0" opens the change-detail screen; any other value, including null,
        // opens the plain evaluation detail.
        if ("0".equals(orderCommentCount)) {
            Intent intent = new Intent(this, OrderEvaluationChangeDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderStatus", orderStatus);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, OrderEvaluationDetailActivity.class);
            intent.putExtra("orderNo", orderNo);
            intent.putExtra("orderStatus", orderStatus);
            startActivity(intent);
        }
    }

    private void onConfirmReceiptClick(View v) {
        // A confirmation dialog; only the confirm button calls the presenter, and the cancel side
        // has no listener, so dismissing it does nothing.
        final XPopup.Builder builder = new XPopup.Builder(activity);
        builder.isDestroyOnDismiss(true);
        builder.asConfirm("温馨提示", "是否确认",
                "暂不确认", "确认", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        presenter.confirmReceiptOrder();
                    }
                }, null, false).show();
    }

    private void onEvaluateClick(View v) {
        Intent intent = new Intent(this, OrderEvaluationActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderStatus", -1);
        startActivity(intent);
    }

    private void onCheckoutClick(View v) {
        // Once the countdown has finished, checkout is refused with a timeout toast instead of
        // opening the checkout screen.
        if(orderTimeoutFlag == 1){
            SystemToast.show("订单已超时");
            return;
        }
        Intent intent = new Intent(this, CheckoutCounterActivity.class);
        intent.putExtra("orderNo", orderNo);
        intent.putExtra("orderStatus", orderStatus);
        startActivity(intent);
    }

    /**
     * Binds each button to its handler; initData calls it once, after the adapter is set up.
     */
    public final void initListener() {
        binding.titleBar.backButton.setOnClickListener(v -> {
            onBackClick(v);
        });
        binding.tvModifyEvaluation.setOnClickListener(v -> {
            onModifyEvaluationClick(v);
        });
        binding.tvCancelOrder.setOnClickListener(v -> {
            onCancelClick(v);
        });
        binding.tvEvaluationDetail.setOnClickListener(v -> {
            onEvaluationDetailClick(v);
        });
        binding.tvConfirmReceipt.setOnClickListener(v -> {
            onConfirmReceiptClick(v);
        });
        binding.tvEvaluate.setOnClickListener(v -> {
            onEvaluateClick(v);
        });
        binding.tvPay.setOnClickListener(v -> {
            onCheckoutClick(v);
        });
    }

    @Override
    public void showLoading() {
        // The first call builds a loading popup that a tap outside does not close; later calls
        // reuse it, reset its title and show it again.
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            // Does nothing if showLoading was never called.
            loadingPopup.smartDismiss();
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity data) {
        // Kept so that onCancelClick can read the pay status later.
        orderDetail = data;
        DecimalFormat df = new DecimalFormat("##.##");

        // Stops the previous timer so that repeated loads do not leave two timers writing to the
        // same label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // getCountdownTime is a count of seconds as a string, turned into milliseconds here. The
        // timer is only built here; updateOrderButtons starts it, and only for an unpaid order.
        countDownTimer = new CountDownTimer(Integer.parseInt(data.getCountdownTime()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole minutes, by integer division. For example, 125000 ms gives 125000 / 60 /
                // 1000 = 2, padded to "02".
                String min = String.valueOf((int) Math.floor(millisUntilFinished / 60 / 1000));
                // The seconds left over within the minute, truncated. 125000 % 60000 = 5000, and
                // 5000 / 1000 = 5, which the format turns into "5", padded to "05", so the label
                // reads "02:05".
                String second = df.format(((millisUntilFinished % (60 * 1000)) / 1000));

                if (min.length() < 2) {
                    min = "0" + min;
                }
                if (Integer.parseInt(second) < 10) {
                    second = "0" + second;
                }
                binding.tvCountdown.setText(min + ":" + second);
            }

            @Override
            public void onFinish() {
                // Marks the order as timed out for onCheckoutClick; the label is forced to zero
                // because the last tick may not land exactly on it.
                orderTimeoutFlag = 1;
                binding.tvCountdown.setText("00:00");
            }
        };

        // State "6" is the cancelled order. Cancel type 0 shows the system auto-cancel message and
        // type 1 shows the user's reason from getReservedOne. A null or other cancel type leaves
        // the hint as it was.
        if ("6".equals(data.getOrderState())) {
            if(data.getCancelType() != null){
                if(data.getCancelType() == 0){
                    binding.tvStatusHint.setText("订单超时未支付，系统自动取消。");
                }else if(data.getCancelType() == 1){
                    binding.tvStatusHint.setText("用户因" + data.getReservedOne() + "取消");

                }
            }
            binding.serviceStateLayout.setVisibility(View.GONE);
        } else {
            // Two or more service states are shown as a list. One is shown as a single line with
            // its description, and none gives the fallback waiting-for-dispatch text.
            if (data.getServiceStateVoList().size() > 1) {
                adapter.updateStates(data.getServiceStateVoList(), true);
                binding.rvServiceState.setVisibility(View.VISIBLE);
                binding.tvServiceState.setVisibility(View.GONE);
                binding.tvStatusHint.setText("请等待接收服务");
            } else {
                binding.tvStatusHint.setText("请等待接收服务");
                binding.rvServiceState.setVisibility(View.GONE);
                binding.tvServiceState.setVisibility(View.VISIBLE);
                if (data.getServiceStateVoList().size() > 0) {
                    binding.tvServiceState.setText(data.getServiceStateVoList().get(0).getServerStatusDescribe());
                } else {
                    binding.tvServiceState.setText("店铺待派单");
                }
            }
        }

        // Must come after the timer is built above, because state 1 may start countDownTimer.
        updateOrderButtons(data);

        binding.tvOrderStatus.setText(OrderUtils.getOrderStatusText(Integer.parseInt(data.getOrderState())));
        binding.tvAddress.setText(data.getOrderPersonAddress());
        binding.tvName.setText(data.getOrderPersonName());
        binding.tvPhone.setText(data.getOrderPersonPhone());

        // The shop status label appears only when the shop status is "3"; otherwise the field
        // keeps its earlier text.
        if ("3".equals(data.getShopStatus())) {
            binding.tvShopStatus.setText("(" + data.getShopStatusLabel() + ")");
        }
        binding.tvMessage.setText(data.getBuyersPersonMessage());
        // With no goods lines, the method stops here: price, amounts, time rows and
        // updateStatusVisibility are skipped, which also keeps updateStatusVisibility's get(0)
        // from running on an empty list.
        if (data.getGoodsDetailList().size() == 0) {
            return;
        }

        // Only the first goods line is shown.
        OrderDetailEntity.GoodsDetailListBean goodsDetailListBean = data.getGoodsDetailList().get(0);
        binding.tvServiceTime.setText(goodsDetailListBean.getOrderServiceTime());
        binding.tvShopName.setText(goodsDetailListBean.getShopName());
        ImageLoader.loadCornerImage(this, binding.ivGoodsImage, goodsDetailListBean.getGoodsImage(), 10.0F);
        binding.tvGoodsName.setText(goodsDetailListBean.getGoodsName());

        // Price category 2 shows the price as given; any other category prefixes "¥". A unit, when
        // present, is appended after "/", so price "50" with unit "h" shows "¥50/h". A null price
        // leaves the field empty.
        if (goodsDetailListBean.getGoodsUnit() == null) {
            if (goodsDetailListBean.getGoodsPrice() == null) {
                binding.tvGoodsPrice.setText("");
            } else {
                if(goodsDetailListBean.getPriceCategory() == 2){
                    binding.tvGoodsPrice.setText( goodsDetailListBean.getGoodsPrice());
                }else{
                    binding.tvGoodsPrice.setText( "¥" + goodsDetailListBean.getGoodsPrice());
                }
            }
        } else {
            if (goodsDetailListBean.getGoodsPrice() == null) {
                binding.tvGoodsPrice.setText("");
            } else {
                if(goodsDetailListBean.getPriceCategory() == 2){
                    binding.tvGoodsPrice.setText(goodsDetailListBean.getGoodsPrice() + "/" + goodsDetailListBean.getGoodsUnit());
                }else{
                    binding.tvGoodsPrice.setText("¥" + goodsDetailListBean.getGoodsPrice() + "/" + goodsDetailListBean.getGoodsUnit());
                }
            }
        }
        binding.tvGoodsCount.setText("x" + goodsDetailListBean.getGoodsCount());

        // A null total clears both amount fields. Category 2 shows the total unchanged and the
        // goods line's real amount as the paid figure. Other categories show the order total as
        // the paid figure, but only when the goods line's real amount is non-empty.
        if (data.getTotalAmount() == null) {
            binding.tvTotalAmount.setText("");
            binding.tvRealAmount.setText("");
        } else {
            if(goodsDetailListBean.getPriceCategory() == 2){
                binding.tvTotalAmount.setText(data.getTotalAmount());

                if (goodsDetailListBean.getRealAmount() == null || goodsDetailListBean.getRealAmount().equals("")) {
                    binding.tvRealAmount.setText("");
                } else {
                    binding.tvRealAmount.setText("实付：" + data.getGoodsDetailList().get(0).getRealAmount());
                }
            }else{
                binding.tvTotalAmount.setText("" + data.getTotalAmount());
                if (goodsDetailListBean.getRealAmount() == null || goodsDetailListBean.getRealAmount().equals("")) {
                    binding.tvRealAmount.setText("");
                } else {
                    binding.tvRealAmount.setText("实付：" + data.getTotalAmount());
                }
            }
        }

        binding.tvOrderNumber.setText("订单编号：" + data.getOrderNum());
        binding.tvCreateDate.setText("下单时间：" + data.getCreateDate());

        // For a cancelled order the dispatch row holds the cancel time; otherwise it holds the
        // first goods line's dispatch time. Either way, a null value leaves just the label.
        if (Integer.parseInt(data.getOrderState()) == 6) {
            if (data.getOrderCancelDate() != null) {
                binding.tvDispatchTime.setText("取消时间：" + data.getOrderCancelDate());
            } else {
                binding.tvDispatchTime.setText("取消时间：");
            }
        } else {
            if (goodsDetailListBean.getOrderDispatchTime() != null) {
                binding.tvDispatchTime.setText("派单时间：" + goodsDetailListBean.getOrderDispatchTime());
            } else {
                binding.tvDispatchTime.setText("派单时间：");
            }
        }
        // Each of the remaining rows shows its label followed by the value, or just the label when
        // the value is null.
        if (data.getPayWay() != null) {
            binding.tvPayWay.setText("支付方式：" + data.getPayWay());
        } else {
            binding.tvPayWay.setText("支付方式：");
        }
        if (data.getPayMethod() != null) {
            binding.tvPayMethod.setText("付款方式：" + data.getPayMethod());
        } else {
            binding.tvPayMethod.setText("付款方式：");
        }
        if (data.getOrderComfireTime() != null) {
            binding.tvConfirmTime.setText("确认时间：" + data.getOrderComfireTime());
        } else {
            binding.tvConfirmTime.setText("确认时间：");
        }
        if (data.getOrderPayTime() != null) {
            binding.tvPayTime.setText("付款时间：" + data.getOrderPayTime());
        } else {
            binding.tvPayTime.setText("付款时间：");
        }

        if (data.getOrderDeliverTime() != null) {
            binding.tvSignInTime.setText("签到时间：" + data.getOrderDeliverTime());
        } else {
            binding.tvSignInTime.setText("签到时间：");
        }
        if (data.getPayStatus() != null) {
            binding.tvPayStatus.setText("支付状态：" + data.getPayStatus());
        } else {
            binding.tvPayStatus.setText("支付状态：");
        }
        binding.tvOrderSource.setText("订单来自" + data.getOrderSource());

        // Applied last, after all texts are set; it decides which of the rows just filled are
        // visible.
        updateStatusVisibility(Integer.parseInt(data.getOrderState()), data);
    }

    /**
     * Shows or hides the time and payment rows for order states 1 to 7; any other state changes
     * nothing. Only state 1 touches the pay way and pay method rows, and only states 4 and 5 show
     * and fill the service completion time. Each state sets the rows from scratch, except the pay
     * way and pay method rows, because a later load may arrive with a different state.
     */
    public final void updateStatusVisibility(int orderState, OrderDetailEntity data){
        OrderDetailEntity.GoodsDetailListBean goodsDetailListBean = data.getGoodsDetailList().get(0);
        switch (orderState){
            case 1://待付款
                binding.tvPayWay.setVisibility(View.VISIBLE);
                binding.tvPayTime.setVisibility(View.GONE);
                binding.tvPayMethod.setVisibility(View.VISIBLE);
                binding.tvSignInTime.setVisibility(View.GONE);
                binding.tvPayStatus.setVisibility(View.GONE);
                binding.tvDispatchTime.setVisibility(View.GONE);
                binding.tvConfirmTime.setVisibility(View.GONE);
                binding.tvServiceCompleteTime.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvPayTime.setVisibility(View.VISIBLE);
                binding.tvDispatchTime.setVisibility(View.VISIBLE);
                binding.tvPayStatus.setVisibility(View.VISIBLE);

                binding.tvConfirmTime.setVisibility(View.VISIBLE);
                binding.tvServiceCompleteTime.setVisibility(View.GONE);
                binding.tvSignInTime.setVisibility(View.GONE);
                break;
            case 3:
                binding.tvPayTime.setVisibility(View.VISIBLE);
                binding.tvDispatchTime.setVisibility(View.VISIBLE);
                binding.tvPayStatus.setVisibility(View.VISIBLE);
                binding.tvServiceCompleteTime.setVisibility(View.GONE);
                binding.tvConfirmTime.setVisibility(View.VISIBLE);
                binding.tvSignInTime.setVisibility(View.VISIBLE);

                break;
            case 4://已完成
                binding.tvPayTime.setVisibility(View.VISIBLE);
                binding.tvDispatchTime.setVisibility(View.VISIBLE);
                binding.tvPayStatus.setVisibility(View.VISIBLE);
                binding.tvServiceCompleteTime.setVisibility(View.VISIBLE);

                if(data.getOrderReceivingTime() != null){
                    binding.tvServiceCompleteTime.setText("确认服务完成时间：" + data.getOrderReceivingTime());
                }else{
                    binding.tvServiceCompleteTime.setText("确认服务完成时间：");
                }

                binding.tvConfirmTime.setVisibility(View.VISIBLE);
                binding.tvSignInTime.setVisibility(View.VISIBLE);

                break;
            case 5://已评价
                binding.tvPayTime.setVisibility(View.VISIBLE);
                binding.tvDispatchTime.setVisibility(View.VISIBLE);
                binding.tvPayStatus.setVisibility(View.VISIBLE);
                binding.tvServiceCompleteTime.setVisibility(View.VISIBLE);

                if(data.getOrderReceivingTime() != null){
                    binding.tvServiceCompleteTime.setText("确认服务完成时间：" + data.getOrderReceivingTime());
                }else{
                    binding.tvServiceCompleteTime.setText("确认服务完成时间：");
                }

                binding.tvConfirmTime.setVisibility(View.VISIBLE);
                binding.tvSignInTime.setVisibility(View.VISIBLE);
                break;
            case 6://已取消
                binding.tvPayStatus.setVisibility(View.VISIBLE);
                binding.tvDispatchTime.setVisibility(View.VISIBLE);
                binding.tvPayTime.setVisibility(View.VISIBLE);
                binding.tvServiceCompleteTime.setVisibility(View.GONE);
                binding.tvConfirmTime.setVisibility(View.GONE);
                binding.tvSignInTime.setVisibility(View.GONE);
                break;
            case 7:
                binding.tvPayTime.setVisibility(View.VISIBLE);
                binding.tvDispatchTime.setVisibility(View.VISIBLE);
                binding.tvPayStatus.setVisibility(View.VISIBLE);
                binding.tvServiceCompleteTime.setVisibility(View.GONE);
                binding.tvConfirmTime.setVisibility(View.VISIBLE);
                binding.tvSignInTime.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Sets the countdown, pay, cancel, confirm and evaluation buttons and the status hint for
     * states 1 to 6; state 7 and other values leave them as they are. It parses getOrderState as
     * an integer, so a non-numeric state throws.
     */
    public final void updateOrderButtons(OrderDetailEntity data) {
        switch (Integer.parseInt(data.getOrderState())) {
            case 1:
                // The countdown runs only for an unpaid order that has no cancel type and time
                // left. With 0 seconds left the label is still shown, with whatever text it
                // already had.
                if(data.getCancelType() == null){
                    if(Integer.parseInt(data.getCountdownTime()) > 0){
                        countDownTimer.start();
                    }
                }

                binding.tvCountdown.setVisibility(View.VISIBLE);
                binding.tvPayTimeLabel.setVisibility(View.VISIBLE);
                binding.tvPay.setVisibility(View.VISIBLE);

                binding.llBottomButtons.setVisibility(View.VISIBLE);
                binding.tvCancelOrder.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.tvCountdown.setVisibility(View.GONE);
                binding.tvPayTimeLabel.setVisibility(View.GONE);
                binding.tvPay.setVisibility(View.GONE);

                // In state 2, cancelling is offered only when the server flag is 6. Any other flag
                // hides it together with the bottom bar, and a null flag leaves both unchanged.
                if (data.getServerFlag() != null) {
                    if (data.getServerFlag() == 6) {
                        binding.tvCancelOrder.setVisibility(View.VISIBLE);
                        binding.llBottomButtons.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvCancelOrder.setVisibility(View.GONE);
                        binding.llBottomButtons.setVisibility(View.GONE);
                    }
                }

                binding.tvModifyEvaluation.setVisibility(View.GONE);
                binding.tvEvaluationDetail.setVisibility(View.GONE);
                binding.tvConfirmReceipt.setVisibility(View.GONE);
                binding.tvEvaluate.setVisibility(View.GONE);
                break;
            case 3:
                binding.tvCountdown.setVisibility(View.GONE);
                binding.tvPayTimeLabel.setVisibility(View.GONE);
                binding.tvPay.setVisibility(View.GONE);

                binding.tvStatusHint.setText("已经开始为您服务啦！");
                binding.tvCancelOrder.setVisibility(View.GONE);
                binding.tvModifyEvaluation.setVisibility(View.GONE);
                binding.tvEvaluationDetail.setVisibility(View.GONE);
                binding.tvConfirmReceipt.setVisibility(View.VISIBLE);


                binding.llBottomButtons.setVisibility(View.VISIBLE);
                binding.tvEvaluate.setVisibility(View.GONE);
                break;
            case 4:
                binding.tvCountdown.setVisibility(View.GONE);
                binding.tvPayTimeLabel.setVisibility(View.GONE);
                binding.tvPay.setVisibility(View.GONE);

                binding.tvStatusHint.setText("订单已服务完成，评价一下吧!");
                binding.tvCancelOrder.setVisibility(View.GONE);
                binding.tvModifyEvaluation.setVisibility(View.GONE);
                binding.tvEvaluationDetail.setVisibility(View.GONE);
                binding.tvConfirmReceipt.setVisibility(View.GONE);

                binding.tvEvaluate.setVisibility(View.VISIBLE);
                binding.llBottomButtons.setVisibility(View.VISIBLE);
                break;
            case 5:
                binding.tvCountdown.setVisibility(View.GONE);
                binding.tvPayTimeLabel.setVisibility(View.GONE);
                binding.tvPay.setVisibility(View.GONE);

                binding.tvStatusHint.setText("已评价，要修改吗？");
                binding.tvCancelOrder.setVisibility(View.GONE);
                // In state 5, comment count "1" means both evaluations are used: the hint is
                // replaced and only the detail button is shown. "0" shows both the modify and
                // detail buttons, and any other value leaves them unchanged.
                if ("1".equals(orderCommentCount)) {
                    binding.tvStatusHint.setText("您已完成了两次评价了!");
                    binding.tvModifyEvaluation.setVisibility(View.GONE);
                    binding.tvEvaluationDetail.setVisibility(View.VISIBLE);
                } else if ("0".equals(orderCommentCount)) {
                    binding.tvModifyEvaluation.setVisibility(View.VISIBLE);
                    binding.tvEvaluationDetail.setVisibility(View.VISIBLE);
                }
                binding.llBottomButtons.setVisibility(View.VISIBLE);
                binding.tvConfirmReceipt.setVisibility(View.GONE);
                binding.tvEvaluate.setVisibility(View.GONE);
                break;
            case 6:
                binding.tvCountdown.setVisibility(View.GONE);
                binding.tvPayTimeLabel.setVisibility(View.GONE);
                binding.tvPay.setVisibility(View.GONE);

                binding.tvModifyEvaluation.setVisibility(View.GONE);
                binding.tvCancelOrder.setVisibility(View.GONE);
                binding.tvEvaluationDetail.setVisibility(View.GONE);
                binding.tvConfirmReceipt.setVisibility(View.GONE);

                binding.tvEvaluate.setVisibility(View.GONE);
                binding.llBottomButtons.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a new provider on every call and overwrites the field each time.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getDictType() {
        // The dictionary type for the cancel reasons that fill the cancel popup.
        return "cancel_order_reason";
    }

    @Override
    public void getDictSuccess(List<DictResponse> list) {
        // Copies the result into a new list owned by the activity; onCancelClick resets the select
        // flags of its elements.
        dictList = new ArrayList<>();
        dictList.addAll(list);
    }

    @Override
    public void cancelOrderSuccess() {
        // Reloads the order so that the cancelled state, its hint and its buttons are redrawn.
        presenter.getOrderDetail();
    }

    @Override
    public String getCancelOrderReason() {
        return cancelOrderReason;
    }

    @Override
    public String getOrderStatus() {
        // Returns the status from the intent as a string, not the state of the loaded order.
        return orderStatus + "";
    }

    @Override
    public void confirmReceiptOrderSuccess() {
        // Reloads so that the screen moves on to the next state's buttons.
        presenter.getOrderDetail();
    }

    @Override
    public OrderDetailsContract.OrderDetailsPresenter createPresenter() {
        return new OrderDetailsContract.OrderDetailsPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the bus and stops the timer, so that neither an event nor a tick
        // reaches this activity's views after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        // Runs on the main thread; code 26 closes the screen, and every other code is ignored.
        if (event.getCode() == 26) {
            finish();
        }
    }
}
