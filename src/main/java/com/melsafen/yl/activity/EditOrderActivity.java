/*
 * Drives the order-confirmation screen: it loads a settlement summary through the presenter, lets
 * the user pick an address, a service time for each item and a payment way, then submits an order
 * and hands the returned pay data to Alipay, WeChat Pay or a cash-on-delivery finish. Shared
 * mutable state ties the steps together: shopItems and selectedIndex carry time picks from the
 * list into the submit handler, and payType decides both validation and which payment branch
 * intentPay takes. Address choices arrive as EventBus events from SelectAddressActivity rather
 * than as activity results. Alipay runs on a worker thread and reports back through payHandler on
 * the main looper.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.AddressDetailEntity;
import com.melsafen.yl.bean.CreateOrderBean;
import com.melsafen.yl.bean.PayEntity;
import com.melsafen.yl.bean.Result;
import com.melsafen.yl.bean.SettlementVo;
import com.melsafen.yl.bean.WePayInfo;
import com.melsafen.yl.contract.EditOrderContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.adapter.ShopItemAdapter;
import app.ui.binding.ActivityEditorderBinding;
import ui.settlement.popup.SettlementPopup;
import app.util2.LogUtils;
import app.util2.SingleClickListener;
import app.util2.TaggedValue;
import d.i.b.k.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EditOrderActivity extends BaseMvpActivity<EditOrderContract.EditOrderPresenter> implements EditOrderContract.IMainView {

    public ActivityEditorderBinding binding;

    /**
     * One popup serves two modes: showAt with "1" (from labelFour) reports a payment choice, and
     * showAt with "2" (from an item row) reports a service time.
     */
    public SettlementPopup timeDialog;
    public ShopItemAdapter shopAdapter;
    @Override
    public View createContentView() {
        binding = ActivityEditorderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Set only by setData when the server list is non-empty; time picks write into these same
     * objects and the submit handler reads them back, so it stays null if no items arrived.
     */
    public List<SettlementVo.ShopItem> shopItems;


    /**
     * Stays -1 until an item row is clicked; onServiceTimeConfirmed indexes shopItems with it, so
     * the time popup must only be opened from onItemClick.
     */
    public int selectedIndex = -1;
    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus rejects registering the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Starts as an empty object so address events that arrive before setData have somewhere to
        // store province, city and area; setData later replaces it.
        settlementVo = new SettlementVo();
        binding.header.titleText.setText("填写订单");
        binding.header.backButton.setVisibility(View.VISIBLE);
        binding.header.backButton.setOnClickListener(this::onBackClick);
        binding.recyclerList.setNestedScrollingEnabled(false);
        binding.labelFour.setOnClickListener(this::showDeliveryPicker);
        binding.labelOne.setOnClickListener(this::onAddressEditClick);
        binding.labelSeven.setOnClickListener(this::onAddressSelectClick);
        binding.rowFive.setOnClickListener(this::onFirstPayWayClick);
        binding.rowSix.setOnClickListener(this::onSecondPayWayClick);
        binding.labelSix.setOnClickListener(new SingleClickListener() {

            @Override
            public void onSingleClick(View v) {
                // Validation runs in a fixed order and stops at the first failure: address, then a
                // time on every item, then a payment way.
                String address = binding.labelTwo.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    SystemToast.show("请完善地址");
                    return;
                }
                if (shopItems!=null&& shopItems.size()>0){
                    // Any item without a time blocks submission, e.g. with two items where only
                    // the first has a time, the loop stops at index 1 and shows the time toast.
                    for (int i = 0; i < shopItems.size(); i++) {
                        String time = shopItems.get(i).getTime();
                        if (TextUtils.isEmpty(time)) {
                            SystemToast.show("请选择服务时间");
                            return;
                        }
                    }
                }else {
                    SystemToast.show("数据异常，请返回重试");
                    return;
                }
                if (payType==-1){
                    SystemToast.show("请选择支付方式");
                }else {
                    // A fresh bean and goods list are built on each submit, so a retry after a
                    // failure carries the latest times, notes and address.
                    createOrderBean=new CreateOrderBean();
                    goodsList=new ArrayList<>();
                    for (int i = 0; i < shopItems.size(); i++) {
                        CreateOrderBean.ShopItem orderItem=new CreateOrderBean.ShopItem();
                        orderItem.setSkuCode(shopItems.get(i).getProductSkuCode());
                        orderItem.setGoodsCount(shopItems.get(i).getProductNumber());
                        orderItem.setRemarks(shopItems.get(i).getNote());
                        orderItem.setServiceStartDate(shopItems.get(i).getServiceStartDate());
                        orderItem.setServiceEndDate(shopItems.get(i).getServiceEndDate());
                        orderItem.setServiceStartTime(shopItems.get(i).getServiceStartTime());
                        orderItem.setServiceEndTime(shopItems.get(i).getServiceEndTime());
                        goodsList.add(orderItem);
                    }
                    createOrderBean.setGoodsList(goodsList);
                    createOrderBean.setPayWay(payType);
                    createOrderBean.setReceiverPersonAddress(binding.labelTwo.getText().toString());
                    createOrderBean.setReceiverPersonArea(settlementVo.getReceiverPersonArea());
                    createOrderBean.setReceiverPersonCity(settlementVo.getReceiverPersonCity());
                    createOrderBean.setReceiverPersonName(binding.labelThree.getText().toString());
                    createOrderBean.setReceiverPersonPhone(binding.labelFive.getText().toString());
                    // Seconds since the epoch, by integer division: 12345 ms becomes 12.
                    createOrderBean.setTimestamp(System.currentTimeMillis()/1000);
                    createOrderBean.setReceiverPersonProvince(settlementVo.getReceiverPersonProvince());
                    // The presenter is given no arguments; the bean built above is exposed to it
                    // through getCreateOrderBean.
                    presenter.createOrder();
                }
            }
        });

        //选择时间
        timeDialog = new SettlementPopup(this, new SettlementPopup.OnSettlementListener() {
            @Override
            public void onPaymentSelected(String payValue, String arrivalValue) {
                // Choosing cash on delivery forces payType 11 and hides the online pay rows; online
                // payment shows them again with neither way chosen, so one must be picked anew.
                if (payValue.equals("货到付款")) {
                    payType = 11;
                    binding.rowTwo.setVisibility(View.GONE);
                } else {
                    payType = -1;
                    binding.imageTop.setBackgroundResource(R.drawable.shap_circle_white);
                    binding.imageBottom.setBackgroundResource(R.drawable.shap_circle_white);
                    binding.rowTwo.setVisibility(View.VISIBLE);
                }
                binding.labelFour.setText(payValue);
            }

            @Override
            public void onServiceTimeConfirmed(String date, String startTime, String endTime, String formatted) {
                if (shopItems==null){
                    return;
                }
                // Stores a display string plus separate fields; date D with 09:00 and 11:00 yields
                // "D 09:00-11:00", and the same date is used for start and end.
                shopItems.get(selectedIndex).setTime(date + " " + startTime + "-" + endTime);
                shopItems.get(selectedIndex).setServiceStartDate(date);
                shopItems.get(selectedIndex).setServiceEndDate(date);
                shopItems.get(selectedIndex).setServiceStartTime(startTime);
                shopItems.get(selectedIndex).setServiceEndTime(endTime);
                // The item objects were changed in place, so the adapter has to be told to redraw
                // them.
                shopAdapter.notifyDataSetChanged();
            }
        });

//商品列表
        shopAdapter = new ShopItemAdapter(this, new ShopItemAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                selectedIndex=index;
                timeDialog.showAt(binding.header.toolbar,"2");

            }
        });
        binding.recyclerList.setAdapter(shopAdapter);
        binding.recyclerList.setLayoutManager(new LinearLayoutManager(this));
        presenter.getSettlementVo();
    }

    /**
     * -1 means nothing chosen; 2 is set by rowFive, 3 by rowSix and 11 means cash on delivery.
     */
    public int payType = -1;
    /**
     * Both address rows open the same selection screen; the chosen address comes back as an
     * EventBus event with code 30.
     */
    private void onAddressEditClick(View view) {
        Intent intent = new Intent(this, SelectAddressActivity.class);
        startActivity(intent);
    }

    private void onAddressSelectClick(View view) {
        Intent intent = new Intent(this, SelectAddressActivity.class);
        startActivity(intent);
    }

    private void onFirstPayWayClick(View view) {
        selectPayWay(binding.rowFive);

    }

    private void onSecondPayWayClick(View view) {
        selectPayWay(binding.rowSix);
    }

    private void onBackClick(View view) {
        this.finish();
    }

    public SettlementVo settlementVo;

    private void showDeliveryPicker(View view) {
        timeDialog.showAt(binding.header.toolbar, "1");
    }

    /**
     * Compares the clicked view with rowFive; any other view counts as rowSix, and exactly one of
     * the two circles is highlighted.
     */
    public final void selectPayWay(View layout) {
        if (layout.equals(binding.rowFive)) {
            payType = 2;
            binding.imageTop.setBackgroundResource(R.drawable.shape_circle_orange);
            binding.imageBottom.setBackgroundResource(R.drawable.shap_circle_white);
        } else {
            payType = 3;
            binding.imageBottom.setBackgroundResource(R.drawable.shape_circle_orange);
            binding.imageTop.setBackgroundResource(R.drawable.shap_circle_white);
        }
    }

    private final static int SDK_PAY_FLAG = 1;
    private final static int SDK_CHECK_FLAG = 2;

    /**
     * Bound to the main looper so the toasts and activity switches below run on the UI thread even
     * though the Alipay result is posted from a worker thread.
     */
    public Handler payHandler = new Handler(Looper.getMainLooper()) {

        public void handleMessage(Message msg) {
            LogUtils.logWarning("ZZZZ",msg.toString());
            switch (msg.what) {

                case SDK_PAY_FLAG: {
                    // Result parses the raw string returned by PayTask; only resultStatus is
                    // consulted.
                    Result payResult = new Result((String) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        SystemToast.show("支付成功");
                        // Code 31 also reaches this activity's own subscriber, which calls finish.
                        EventBus.getDefault().post(new TaggedValue(31));
                        Intent intent = new Intent(EditOrderActivity.this, MyOrderListActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            SystemToast.show("正在等待支付宝支付结果!");

                        } else if (TextUtils.equals(resultStatus, "6001")) {//点击取消
                            SystemToast.show("用户取消支付宝支付!");
                            EventBus.getDefault().post(new TaggedValue(31));
                            Intent intent = new Intent(EditOrderActivity.this, MyOrderListActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            // 其他值就可以判断为支付失败
                            SystemToast.show("支付宝支付失败!");
                        }
                    }
                    break;
                }
                case SDK_CHECK_FLAG: {
                    SystemToast.show("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };


    /**
     * PayTask.pay blocks until the payment flow ends, so it runs on a new thread and passes its
     * result string to payHandler with SDK_PAY_FLAG.
     */
    public void payByAlipay(String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(EditOrderActivity.this);
                String result = alipay.pay(data, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public IWXAPI wxApi;

    /**
     * A new API object is created and registered on every call, and the order's pay string is
     * parsed as JSON into the fields of a PayReq.
     */
    public void payByWechat(String data) {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        String string = data;
        // Strips every backslash so an escaped string such as {\"appid\":...} becomes plain JSON
        // that Gson can read.
        if (string.contains("\\")) {
            string = string.replace("\\", "");
        }
        Gson gson = new Gson();
        WePayInfo info = gson.fromJson(string, WePayInfo.class);

        // Each PayReq field is copied from the parsed WePayInfo; packageValue comes from
        // getPackageX.
        PayReq request = new PayReq();
        request.appId = info.getAppid();
        request.prepayId = info.getPrepayid();
        request.partnerId = info.getPartnerid();
        request.packageValue = info.getPackageX();
        request.nonceStr = info.getNoncestr();
        request.timeStamp = info.getTimestamp();
        request.sign = info.getSign();
        wxApi.sendReq(request);
    }


    public LoadingPopupView loadingPopup;

    @Override
    public EditOrderContract.EditOrderPresenter createPresenter() {
        return new EditOrderContract.EditOrderPresenter();
    }

    @Override
    public CreateOrderBean getCreateOrderBean() {
        return createOrderBean;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Each call builds a new provider and overwrites the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;


    @Override
    public void hideLoading() {
        if (null != loadingPopup) {
            loadingPopup.smartDismiss();
        }
    }

    @Override
    public void intentPay(PayEntity data) {
        // Branches on payType, not on the response: 3 goes to Alipay, 11 finishes without payment,
        // and any other value, in practice 2, goes to WeChat Pay.
        if (payType == 3) {
            //阿里支付
            payByAlipay(data.getPay());
        } else if (payType == 11) {
            SystemToast.show("下单成功");
            EventBus.getDefault().post(new TaggedValue(31));
            startActivity(new Intent(this, MyOrderListActivity.class));
            finish();
        } else {
            //微信支付
            SpUtils.getDefault().putInt2("PAY_TYPE", 1);
            // Saves a PAY_TYPE of 1 to SpUtils before the WeChat request is sent.
            payByWechat(data.getPay());
        }
    }

    public List<CreateOrderBean.ShopItem> goodsList;
    public CreateOrderBean createOrderBean;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        // Code 30 carries an AddressDetailEntity in its tag; the cast fails if another type is
        // posted with that code.
        if (event.getCode() == 30) {
            AddressDetailEntity bean = (AddressDetailEntity) event.getTag();
            binding.labelThree.setText(bean.getReceiverPersonName());
            binding.labelFive.setText(bean.getReceiverPersonPhone());
            binding.labelTwo.setText(bean.getReceiverFullAddress());
            // An empty full address shows the add-address row (rowOne) instead of the filled
            // address row (rowFour), matching setData.
            if (TextUtils.isEmpty(bean.getReceiverFullAddress())) {
                binding.rowOne.setVisibility(View.VISIBLE);
                binding.rowFour.setVisibility(View.GONE);
            } else {
                binding.rowOne.setVisibility(View.GONE);
                binding.rowFour.setVisibility(View.VISIBLE);
            }
            // Region parts are kept only in settlementVo, since the submit handler reads them from
            // there and not from the views.
            settlementVo.setReceiverPersonArea(bean.getReceiverPersonArea());
            settlementVo.setReceiverPersonCity(bean.getReceiverPersonCity());
            settlementVo.setReceiverPersonProvince(bean.getReceiverPersonProvince());
        } else if (event.getCode() == 31) {
            finish();
        }
    }


    @Override
    public void setData(SettlementVo data) {
        settlementVo = data;
        // rowThree is hidden when there are zero or one items; an empty list leaves shopItems
        // untouched, so submission later reports a data error.
        if (data.getShopItemList() != null && data.getShopItemList().size() > 0) {
            shopItems = data.getShopItemList();
            if (shopItems.size() <= 1) {
                binding.rowThree.setVisibility(View.GONE);
            }
        } else {
            binding.rowThree.setVisibility(View.GONE);
        }
        // An online pay flag of 0 forces cash on delivery: the pay rows are hidden, payType is
        // fixed at 11 and labelFour is disabled so the payment popup cannot change it.
        if (data.getOnlinePayFlag() == 0) {
            binding.rowTwo.setVisibility(View.GONE);
            payType = 11;
            binding.labelFour.setText("货到付款");
            binding.labelFour.setEnabled(false);
        }
        if (TextUtils.isEmpty(data.getAddress())) {
            binding.rowOne.setVisibility(View.VISIBLE);
            binding.rowFour.setVisibility(View.GONE);
        } else {
            binding.labelThree.setText(data.getName());
            binding.labelFive.setText(data.getPhone());
            binding.labelTwo.setText(data.getAddress());
            binding.rowOne.setVisibility(View.GONE);
            binding.rowFour.setVisibility(View.VISIBLE);
        }
        // Passes the raw server list, which may be null when no items were returned.
        shopAdapter.setItems(data.getShopItemList());
        // The time quantum list feeds the popup used for picking service times.
        timeDialog.setDataList(data.getTimeQuantum());
        binding.textTitle.setText(data.getTotalAmountDisplay());
    }

    @Override
    public void showLoading() {
        // The popup is built once with outside taps disabled, then reused and shown again on later
        // calls; hideLoading dismisses it.
        if (loadingPopup == null) {
            XPopup.Builder loadingPopupBuilder = new XPopup.Builder(this);
            loadingPopupBuilder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) loadingPopupBuilder.asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }
}
