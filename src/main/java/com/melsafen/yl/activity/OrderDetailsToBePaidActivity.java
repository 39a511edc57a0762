/*
 * Shows one order's details and lets the user pay for it or cancel it while a payment countdown
 * runs. initData reads the order number and status from the launching Intent, asks the presenter
 * for cancel reasons and the order detail, and lays out the views from the Intent status until the
 * detail arrives. getOrderDetailSuccess then fills every field, rebuilds the countdown and lays
 * the views out again from the state the server returned. The getters hand the presenter the order
 * number, status, dictionary type and chosen cancel reason, and an EventBus subscription closes
 * the screen on one event code.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ActivityOrderDetailsToBePaidBinding;
import app.util2.ImageLoader;
import app.util2.OrderUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.bean.OrderDetailEntity;
import com.melsafen.yl.contract.OrderDetailsContract;
import com.melsafen.yl.view.dialog.CancelOrderPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDetailsToBePaidActivity extends BaseMvpActivity<OrderDetailsContract.OrderDetailsPresenter> implements OrderDetailsContract.IMainView {

    public ActivityOrderDetailsToBePaidBinding binding;
    /**
     * Set only from the launching Intent and never updated from the loaded detail, so
     * getOrderStatus and the checkout Intent both carry the status the screen was opened with.
     */
    public String orderNo;
    public int orderStatus;
    // set to 1 once the payment countdown has run out
    public int timedOut = 0;
    /**
     * Stays null until getDictSuccess runs, so a cancel tapped before the dictionary loads gives
     * the popup a null list.
     */
    public List<DictResponse> dictList;
    /**
     * Written by the cancel popup just before presenter.cancelOrder(), so getCancelOrderReason
     * returns the reason the user picked.
     */
    public String cancelOrderReason;
    public LoadingPopupView loadingPopup;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Only one timer is kept: each detail load cancels the previous one and onDestroy cancels the
     * last, so stale timers don't keep writing to the countdown text.
     */
    public CountDownTimer countDownTimer;

    @Override
    public View createContentView() {
        binding = ActivityOrderDetailsToBePaidBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle bundle) {
        // The guard stops a second register call, which EventBus rejects, if initData runs again
        // on an already registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.titleBar.titleText.setText("订单详情");
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            orderStatus = getIntent().getIntExtra("orderStatus", 0);
        }
        presenter.getDict();
        // Lays out the screen from the Intent status right away; getOrderDetailSuccess repeats
        // this with the server's state.
        updateStatusViews(orderStatus);
        initListener();
        presenter.getOrderDetail();


    }

    @Override
    public OrderDetailsContract.OrderDetailsPresenter createPresenter() {
        return new OrderDetailsContract.OrderDetailsPresenter();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public final void initListener() {
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.btnCancelOrder.setOnClickListener(this::onCancelOrderClick);
        binding.btnPay.setOnClickListener(this::onPayClick);
    }


    /**
     * State 6, the state whose detail shows a cancel reason, hides the countdown and both action
     * buttons and shows cancel time, pay method and pay status. Every other state does the
     * reverse.
     */
    public final void updateStatusViews(int status) {

        if (status == 6) {
            binding.tvCountdown.setVisibility(View.GONE);
            binding.layoutCountdown.setVisibility(View.GONE);
            binding.layoutBottomBar.setVisibility(View.GONE);
            binding.btnCancelOrder.setVisibility(View.GONE);
            binding.btnPay.setVisibility(View.GONE);
            binding.tvCancelTime.setVisibility(View.VISIBLE);
            binding.tvPayMethod.setVisibility(View.VISIBLE);
            binding.tvPayStatus.setVisibility(View.VISIBLE);
        } else {
            binding.tvCountdown.setVisibility(View.VISIBLE);
            binding.layoutCountdown.setVisibility(View.VISIBLE);
            binding.layoutBottomBar.setVisibility(View.VISIBLE);
            binding.btnCancelOrder.setVisibility(View.VISIBLE);
            binding.btnPay.setVisibility(View.VISIBLE);
            binding.tvCancelTime.setVisibility(View.GONE);
            binding.tvPayMethod.setVisibility(View.GONE);
            binding.tvPayStatus.setVisibility(View.GONE);
        }


    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Makes a new provider on each call and overwrites the field, so the field holds only the
        // most recent one.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void getDictSuccess(List<DictResponse> list) {
        // Copies into a fresh list, so later changes to the presenter's list don't reach the
        // popup's data.
        dictList = new ArrayList<>();
        dictList.addAll(list);
    }

    @Override
    public String getDictType() {
        return "cancel_order_reason";
    }

    @Override
    public String getOrderStatus() {
        return orderStatus + "";
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity entity) {
        // Cancelling first matters because this runs again after a cancel succeeds, and an old
        // timer would keep ticking beside the new one.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // countdownTime is seconds as a numeric string; a non-numeric value makes parseInt throw.
        // For example, "905" gives a 905000 ms timer that ticks each second.
        countDownTimer = new CountDownTimer(Integer.parseInt(entity.getCountdownTime()) * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                DecimalFormat format = new DecimalFormat("##.##");
                // millisUntilFinished is a long, so the division already truncates; with 904000 ms
                // left this gives 15 minutes.
                int minutes = (int) Math.floor(millisUntilFinished / 60000);
                // Seconds left in the current minute: 904000 % 60000 / 1000 = 4, which becomes
                // "04" below, so the label reads "15:04".
                String s = format.format(millisUntilFinished % 60000 / 1000);
                String minStr = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                if (Integer.parseInt(s) < 10) {//小于10
                    s = "0" + s;
                } else {
                    s = String.valueOf(s);
                }
                binding.tvCountdown.setText(minStr + ":" + s);
            }

            @Override
            public void onFinish() {
                // The pay click checks this flag and refuses to open checkout once the timer has
                // run out.
                timedOut = 1;
                binding.tvCountdown.setText("00:00");
            }
        };
        // In state 6 the cancel reason depends on cancelType: 0 gives the system-timeout text and
        // 1 puts getReservedOne() into the user text. Any other cancelType leaves the reason
        // unchanged.
        if ("6".equals(entity.getOrderState())) {
            if (entity.getCancelType() != null) {
                if (entity.getCancelType() == 0) {
                    binding.tvCancelReason.setText("订单超时未支付，系统自动取消。");
                } else if (entity.getCancelType() == 1) {
                    binding.tvCancelReason.setText("用户因" + entity.getReservedOne() + "取消");
                }
            }
        } else {
            // The countdown starts only for an uncancelled order with a positive time. With zero
            // or less it never runs, so timedOut stays 0 and paying is still allowed.
            if (entity.getCancelType() == null) {
                int countTime = Integer.parseInt(entity.getCountdownTime());
                if (countTime > 0) {
                    countDownTimer.start();
                }
            }
        }
        // orderState must also be numeric; the same parsed value picks the layout here and the
        // status text below.
        updateStatusViews(Integer.parseInt(entity.getOrderState()));

        binding.tvCancelTime.setText(entity.getOrderCancelDate() != null ? "取消时间：" + entity.getOrderCancelDate() : "取消时间：");
        binding.tvPayMethod.setText(entity.getPayMethod() != null ? "付款方式：" + entity.getPayMethod() : "付款方式：");
        binding.tvPayStatus.setText(entity.getPayStatus() != null ? "支付状态：" + entity.getPayStatus() : "支付状态：");
        binding.tvOrderState.setText(OrderUtils.getOrderStatusText(Integer.parseInt(entity.getOrderState())));
        binding.tvAddress.setText(entity.getOrderPersonAddress());
        binding.tvPersonName.setText(entity.getOrderPersonName());
        binding.tvPersonPhone.setText(entity.getOrderPersonPhone());
        binding.tvBuyerMessage.setText(entity.getBuyersPersonMessage());
        // Only the first goods item is shown. With an empty list the method returns here, so
        // goods, amounts, order number, dates, pay way and source keep their earlier text.
        if (entity.getGoodsDetailList().size() == 0) {
            return;
        }
        OrderDetailEntity.GoodsDetailListBean goodsDetailListBean = entity.getGoodsDetailList().get(0);
        binding.tvServiceTime.setText(goodsDetailListBean.getOrderServiceTime());
        binding.tvShopName.setText(goodsDetailListBean.getShopName());
        ImageLoader.loadCornerImage(this, binding.ivGoodsImage, goodsDetailListBean.getGoodsImage(), 10.0F);
        binding.tvGoodsName.setText(goodsDetailListBean.getGoodsName());
        // A missing price leaves the label blank whether or not a unit exists; with a unit, price
        // 99 and unit "h" gives "¥99/h".
        if (goodsDetailListBean.getGoodsUnit() == null) {
            if (goodsDetailListBean.getGoodsPrice() == null) {
                binding.tvGoodsPrice.setText("");
            } else {
                binding.tvGoodsPrice.setText("¥" + goodsDetailListBean.getGoodsPrice());
            }
        } else {
            if (goodsDetailListBean.getGoodsPrice() == null) {
                binding.tvGoodsPrice.setText("");
            } else {
                binding.tvGoodsPrice.setText("¥" + goodsDetailListBean.getGoodsPrice() + "/" + goodsDetailListBean.getGoodsUnit());
            }
        }
        binding.tvGoodsCount.setText("x" + goodsDetailListBean.getGoodsCount());
        if (entity.getTotalAmount() == null) {
            binding.tvTotalAmount.setText("");
            binding.tvRealAmount.setText("");
        } else {
            // For price category 2 the total is shown without the ¥ prefix and the paid amount
            // comes from the first item's realAmount. For other categories the total also serves
            // as the paid amount.
            if (goodsDetailListBean.getPriceCategory() == 2) {
                binding.tvTotalAmount.setText(entity.getTotalAmount());
                binding.tvRealAmount.setText("实付：¥" + entity.getGoodsDetailList().get(0).getRealAmount());
            } else {
                binding.tvTotalAmount.setText("¥" + entity.getTotalAmount());
                binding.tvRealAmount.setText("实付：¥" + entity.getTotalAmount());
            }
        }
        binding.tvOrderNum.setText("订单编号：" + entity.getOrderNum());
        binding.tvCreateDate.setText("下单时间：" + entity.getCreateDate());
        binding.tvPayWay.setText("支付方式：" + entity.getPayWay());
        binding.tvPayTime.setText(entity.getOrderPayTime() != null ? "付款时间：" + entity.getOrderPayTime() : "付款时间：");
        binding.tvOrderSource.setText("订单来自" + entity.getOrderSource());

    }

    @Override
    public void cancelOrderSuccess() {
        // Reloading the detail rebuilds the countdown and re-applies the layout for the cancelled
        // state.
        presenter.getOrderDetail();
    }

    @Override
    public void confirmReceiptOrderSuccess() {
        // This screen offers no confirm action; a confirmed order is shown by reloading it.
        presenter.getOrderDetail();
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getCancelOrderReason() {
        return cancelOrderReason;
    }

    @Override
    public void showLoading() {
        // One popup is made on first use and then reused, with only its title reset. Taps outside
        // don't close it, so it stays up until hideLoading runs.
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(false);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        // Without this null check, hideLoading called before any showLoading would throw.
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue value) {
        switch (value.getCode()) {
            // Code 26 closes this screen; other codes are ignored.
            case 26:
                finish();
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onPayClick(View view) {
        // Once the countdown has finished, a toast shows instead and checkout is not opened.
        if (timedOut == 1) {
            SystemToast.show("订单已超时");
            return;
        }
        Intent intent = new Intent(OrderDetailsToBePaidActivity.this, CheckoutCounterActivity.class);
        intent.putExtra("orderNo", orderNo);
        // This passes the Intent status, not the state from the loaded detail.
        intent.putExtra("orderStatus", orderStatus);
        startActivity(intent);
    }

    private void onCancelOrderClick(View view) {
        XPopup.Builder builder = new XPopup.Builder(this);
        // The popup lists dictList; picking a reason stores it before cancelOrder, so the
        // presenter reads the new value through getCancelOrderReason.
        CancelOrderPopup cancelOrderPopup = new CancelOrderPopup(this, dictList, new CancelOrderPopup.OnSelectListener() {
            @Override
            public void onSelect(String cancelOrderReason) {
                OrderDetailsToBePaidActivity.this.cancelOrderReason = cancelOrderReason;
                presenter.cancelOrder();
            }
        });
        builder.asCustom(cancelOrderPopup);
        cancelOrderPopup.show();
    }
}
