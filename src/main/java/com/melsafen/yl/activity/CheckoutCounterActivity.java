/*
 * Shows a checkout screen for one order, lets the user pick WeChat Pay (payWay 2) or Alipay
 * (payWay 3), and starts the chosen SDK payment. initData reads the order number and status from
 * the intent and asks the presenter for order detail. getOrderDetailSuccess then fills in the
 * amount and shop name and starts a countdown that sets expired when it ends. Submitting checks
 * expired and payWay before presenter.confirmPay, and onSucPay routes the returned pay string to
 * alipayPay or wechatPay. An Alipay success or cancel posts TaggedValue(26), which this screen
 * also listens for so that it finishes.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.OrderDetailEntity;
import com.melsafen.yl.bean.PayEntity;
import com.melsafen.yl.bean.Result;
import com.melsafen.yl.bean.WePayInfo;
import com.melsafen.yl.contract.CheckoutCounterContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ActivityCheckoutCounterBinding;
import app.util2.StringUtils;
import app.util2.TaggedValue;
import d.i.b.k.util.SpUtils;
import com.lxj.xpopup.XPopup;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class CheckoutCounterActivity extends BaseMvpActivity<CheckoutCounterContract.CheckoutCounterPresenter> implements CheckoutCounterContract.IMainView {

    public IWXAPI wxApi;

    /**
     * 0 until the countdown's onFinish sets it to 1; onSubmitClick refuses to pay once it is 1.
     */
    public int expired;
    public String orderNo;
    public CountDownTimer countDownTimer;
    public int orderStatus;
    public String homeCode;
    /**
     * 0 means nothing is chosen yet; selectPayWay sets 2 for the left panel and 3 for the right
     * panel, and onSucPay branches on these values.
     */
    public int payWay = 0;

    public ActivityCheckoutCounterBinding binding;
    public LoadingPopupView loadingPopup;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    public View createContentView() {
        binding = ActivityCheckoutCounterBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check keeps a second initData call from registering twice, which
        // EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            orderStatus = getIntent().getIntExtra("orderStatus", 0);
        }

        presenter.getOrderDetail();

        initListener();

        binding.titleBar.titleText.setText("收银台");

        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        // Code 26 is the event posted after Alipay success or cancel, so any open instance of this
        // screen closes on it.
        switch (taggedValue.getCode()) {
            case 26:
                finish();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling the timer stops onTick from writing into the binding after the activity is
        // gone.
        if (countDownTimer != null) countDownTimer.cancel();
    }

    @Override
    public void showLoading() {
        // Builds the popup once and reuses it, so repeated loading calls do not stack several
        // popups.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }

    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) loadingPopup.smartDismiss();
    }

    public void initListener() {
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);
        binding.subtitleText.setOnClickListener(this::onSubmitClick);
        binding.leftPanel.setOnClickListener(this::onWechatClick);
        binding.rightPanel.setOnClickListener(this::onAliPayClick);
    }

    private void onSubmitClick(View view) {
        // The expiry check runs before the payment-method check, so an expired order shows the
        // timeout toast even when nothing is selected.
        if (expired == 1){
            SystemToast.show( "订单已超时");
            return;
        }
        if (payWay == 0) {
            SystemToast.show( "请选择支付方式");
            return;
        }

        presenter.confirmPay();
    }



    @Override
    public CheckoutCounterContract.CheckoutCounterPresenter createPresenter() {
        return new CheckoutCounterContract.CheckoutCounterPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public String getOrderNo() {
        return orderNo;
    }

    @Override
    public String getHomeCode() {
        return homeCode;
    }

    @Override
    public int getOrderStatus() {
        return orderStatus;
    }

    @Override
    public int getOrderSource() {

        // A fixed source value returned to the presenter for every order from this screen.
        return 101;
    }

    @Override
    public int getPayWay() {
        return payWay;
    }

    @Override
    public void onSucPay(PayEntity entity) {
        // payWay is read again here, so the method used is the one selected when the response
        // arrives.
        if (payWay == 3) {
            alipayPay(entity.getPay());
        } else if (payWay == 2) {
            // Stores 0 under PAY_TYPE before the WeChat request is sent.
            SpUtils.getDefault().putInt2("PAY_TYPE", 0);
            wechatPay(entity.getPay());
        }

    }

    //支付宝回调集合
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    Result payResult = new Result((String) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success posts event 26 before finishing, which also closes other
                        // subscribed screens; 8000 and other failures leave this screen open.
                        EventBus.getDefault().post(new TaggedValue(26));
                        SystemToast.show("支付成功");
                        finish();

                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表还在等待支付结果确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            SystemToast.show("正在等待支付宝支付结果!");
                        } else if (TextUtils.equals(resultStatus, "6001")) {
                            // 判断resultStatus 为6001则是用户中途取消
                            SystemToast.show("用户取消支付宝支付!");
                            EventBus.getDefault().post(new TaggedValue(26));
                            finish();
                        } else {
                            // 其他值就可以判断为支付失败
                            SystemToast.show("支付宝支付失败!");
                        }
                    }
                    break;
                case 2:
                    // Message 2 is handled here, but nothing in this class sends it.
                    SystemToast.show("检查结果为：" + msg.obj);

                    break;
            }
        }
    };

    //支付宝
    public void alipayPay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // PayTask.pay blocks until the Alipay flow returns, so it runs on its own thread
                // and hands the raw result string to the handler as message 1.
                PayTask alipay = new PayTask(CheckoutCounterActivity.this);
                String result = alipay.pay(orderInfo, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    //初始化微信支付
    public void wechatPay(String orderInfo) {
        //微信支付
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        String s1 = orderInfo;
        // Strips every backslash so that escaped JSON such as {\"appid\":...} becomes plain JSON
        // Gson can parse.
        if (s1.contains("\\")) s1 = s1.replace("\\", "");
        WePayInfo payData = new Gson().fromJson(s1, WePayInfo.class);
        // Each PayReq field is copied from the parsed WePayInfo.
        PayReq req = new PayReq();
        req.appId = payData.getAppid();
        req.prepayId = payData.getPrepayid();
        req.partnerId = payData.getPartnerid();
        req.packageValue = payData.getPackageX();
        req.nonceStr = payData.getNoncestr();
        req.timeStamp = payData.getTimestamp();
        req.sign = payData.getSign();
        wxApi.sendReq(req);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAliPayClick(View view) {
        selectPayWay(binding.rightPanel);
    }

    private void onWechatClick(View view) {
        selectPayWay(binding.leftPanel);
    }

    public final void selectPayWay(View panel) {
        // Any panel other than leftPanel counts as the right one, so only two methods exist and
        // the two icons always show opposite states.
        if (panel.equals(binding.leftPanel)) {
            payWay = 2;
            binding.leftIcon.setBackgroundResource(R.drawable.cycle_selected);
            binding.rightIcon.setBackgroundResource(R.drawable.cycle_normal);
        } else {
            payWay = 3;
            binding.rightIcon.setBackgroundResource(R.drawable.cycle_selected);
            binding.leftIcon.setBackgroundResource(R.drawable.cycle_normal);
        }
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailEntity entity) {


        // The countdown value is parsed as seconds and converted to milliseconds, with a tick
        // every second.
        countDownTimer = new CountDownTimer(Integer.parseInt(entity.getCountdownTime()) * 1000, 1000) {
            @Override
            public void onTick(long l) {
                DecimalFormat dft = new DecimalFormat("##.##");
                // Traced with l = 125000: mm = 2, and 125000 % 60000 / 1000 = 5, which is padded
                // to "05", giving "02:05".
                int mm = (int) Math.floor(l / 60000);
                String ss = dft.format(l % 60000 / 1000);
                String mmText = mm < 10 ? "0" + mm : String.valueOf(mm);
                if (Integer.parseInt(ss) < 10) {
                    ss = "0" + ss;
                }
                binding.statusText.setText(mmText + ":" + ss);
            }

            @Override
            public void onFinish() {
                expired = 1;
                binding.statusText.setText("00:00");
            }
        };
        // The timer only starts when the order has no cancel type and time remains; otherwise
        // expired stays 0 and the label stays unchanged.
        if (entity.getCancelType() == null && Integer.parseInt(entity.getCountdownTime()) > 0) {
            countDownTimer.start();
        }

        // Only the first goods entry is used, and only for the shop name shown under the total
        // amount.
        OrderDetailEntity.GoodsDetailListBean goodsListBean = entity.getGoodsDetailList().get(0);
        if (goodsListBean != null) {
            binding.titleText.setText(StringUtils.createSizedSpannable(entity.getTotalAmount()));

            binding.infoText.setText(goodsListBean.getShopName());
        }

    }


}
