/*
 * Shopping-cart screen that shows the presenter's list of shops and their goods, keeps the
 * selection totals in step, and hands the chosen goods back to the presenter. After
 * getShoppingData, the presenter sends the list to setData, which attaches the adapter, binds the
 * checkbox listeners and recalculates the totals. Delete first fills deleteProductCodes and then
 * calls deleteSelectGoods. Checkout first rebuilds uploadList and then calls settlement. The
 * presenter reads both lists through their getters. Going back calls batchUpdateGoods instead of
 * finishing. The screen closes through finishActivity, which posts code 29, or through an EventBus
 * event with code 31.
 */
package com.melsafen.yl.activity.gouwuche;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.R;
import com.melsafen.yl.activity.EditOrderActivity;
import com.melsafen.yl.bean.ShoppingBean;
import com.melsafen.yl.bean.UploadShoppingBean;
import com.melsafen.yl.contract.ShoppingCartContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import d.i.b.a.shopcart.ShopCheckListener;
import d.i.b.a.shopcart.ShoppingCartAdapter;
import d.i.b.a.shopcart.ItemClickListener;
import app.ui.binding.ActivityShoppingCartBinding;
import app.util2.TaggedValue;
import app.util2.SingleClickListener;
import app.util2.DecimalUtils;
import app.mvp.BaseMvpActivity;
import app.util.SystemToast;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购物车
 */
public class ShoppingCartActivity extends BaseMvpActivity<ShoppingCartContract.ShoppingCartPresenter> implements ShoppingCartContract.IMainView {
    public ActivityShoppingCartBinding binding;
    public ShoppingCartAdapter goodsAdapter;
    /**
     * Sum of quantity times price over checked goods whose price category is not 2, rebuilt by
     * recalculateTotals.
     */
    public double totalPrice ;
    /**
     * Total quantity of all checked goods. It is used as the "anything selected" test before
     * delete and checkout.
     */
    public int goodsNumber;
    public int priceNumber;
    public LoadingPopupView loadingPopup;
    public List<ShoppingBean> goodsList;
    public List<UploadShoppingBean> uploadList = new ArrayList<>();
    /**
     * Null until the first confirmed delete. Each confirm then replaces it with a new list.
     */
    public List<String> deleteProductCodes;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public String priceText;
    @Override
    public View createContentView() {
        binding = ActivityShoppingCartBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The check avoids registering twice if initData runs again while the screen is still
        // registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
    }

    @Override
    public void finishActivity() {
        // Posts code 29 to other subscribers before this screen closes.
        EventBus.getDefault().post(new TaggedValue(29));
        finish();
    }

    @Override
    public List<String> getDeleteGoods() {
        return deleteProductCodes;
    }

    @Override
    public List<ShoppingBean> getGoodsList() {
        return goodsList;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Creates a new provider on every call, tied to this activity's lifecycle.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public List<UploadShoppingBean> getUploadList() {
        return uploadList;
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null)
        loadingPopup.smartDismiss();
    }

    public final void initView(){
        binding.headerSection.titleText.setText("购物车");
        binding.headerSection.actionText.setVisibility(View.VISIBLE);
        binding.headerSection.backButton.setVisibility(View.VISIBLE);
        binding.headerSection.actionText.setText("删除");
        binding.headerSection.actionText.setTextColor(Color.parseColor("#FFFB7E22"));
        binding.headerSection.backButton.setOnClickListener(this::onBackClicked);
        binding.headerSection.actionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A goodsNumber of zero means no checked item has a positive quantity, so no
                // dialog is shown.
                if(goodsNumber <= 0){
                    return;
                }
              XPopup.Builder builder = new XPopup.Builder(ShoppingCartActivity.this);
              // With these options set to false, only the two buttons can close the dialog.
              Boolean disabled = Boolean.FALSE;
              builder.dismissOnBackPressed(disabled);
              builder.dismissOnTouchOutside(disabled);
              builder.moveUpToKeyboard(disabled);
              builder.asConfirm("", "确定要删除所选商品?",
                              "不删了",
                              "确定",
                              new OnConfirmListener() {
                                  @Override
                                  public void onConfirm() {
                                      deleteProductCodes = new ArrayList<>();
                                      // Gathers the SPU code of every checked item in every shop,
                                      // in list order.
                                      for (int i = 0; i <  goodsList.size(); i++) {
                                          for (int j = 0; j <  goodsList.get(i).getGoodList().size(); j++) {
                                              if(  goodsList.get(i).getGoodList().get(j).ischeck()){
                                                  deleteProductCodes.add(goodsList.get(i).getGoodList().get(j).getProductSpuCode());
                                              }
                                          }
                                      }
                                      presenter.deleteSelectGoods();
                                  }
                              },
                              new OnCancelListener() {
                                  @Override
                                  public void onCancel() {
                                  }
                              }, false, 0)
                      .show();

            }
        });
        binding.timeView.setOnClickListener(new SingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                if(goodsNumber <= 0 ){
                    SystemToast.show("请先选择商品在结算");
                    return;
                }
                // Clearing the list stops a second checkout tap from adding the same goods again.
                if(uploadList != null && uploadList.size() > 0){
                    uploadList.clear();
                }
                for (int i = 0; i <  goodsList.size(); i++) {
                    for (int j = 0; j <  goodsList.get(i).getGoodList().size(); j++) {
                        if(  goodsList.get(i).getGoodList().get(j).ischeck()){
                            // Each upload entry pairs the item's quantity with its SPU code.
                            uploadList.add(new UploadShoppingBean(goodsList.get(i).getGoodList().get(j).getProductNumber(),goodsList.get(i).getGoodList().get(j).getProductSpuCode()));
                        }
                    }
                }
                presenter.settlement();
            }
        });
        // Select-all ticks or clears every shop and every item to match the checkbox's new state.
        binding.checkBox.setOnClickListener(new SelectAllClickListener());
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, 1);
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.ic_divider_shape));
        binding.listView.addItemDecoration(divider);
        presenter.getShoppingData();
    }
    /**
     * 全选和反选
     */
    public class SelectAllClickListener implements View.OnClickListener {

        public SelectAllClickListener() {
        }

        @Override
        public void onClick(View v) {
            // Acts only when the clicked view's id is cb_all_select. Any other id leaves the goods
            // untouched.
            switch (v.getId()) {
                case R.id.cb_all_select:
                    //全选按钮
                    if (binding.checkBox.isChecked()) {
                        //先判断一下全选按钮是否为选中状态，对下面的checkBox进行遍历选中，并更新
                        for (int i = 0, n = goodsList.size(); i < n; i++) {
                            goodsList.get(i).setIscheck(true);
                            for (int j = 0,m = goodsList.get(i).getGoodList().size(); j <m; j++) {
                                goodsList.get(i).getGoodList().get(j).setIscheck(true);
                            }
                        }
                    } else {
                        //购物车全不选
                        for (int i = 0, n = goodsList.size(); i < n; i++) {
                            goodsList.get(i).setIscheck(false);
                            for (int j = 0,m = goodsList.get(i).getGoodList().size(); j <m; j++) {
                                goodsList.get(i).getGoodList().get(j).setIscheck(false);
                            }
                        }
                    }
                    //这里要刷新一下UI，recyclerview
                    goodsAdapter.notifyDataSetChanged();
                    // The totals are recalculated after the flags change, so the labels match the
                    // new selection.
                    recalculateTotals();
                    break;
            }

        }
    }
    @Override
    public void intentActivity() {
        //跳转编辑订单页面
        startActivity(new Intent(this, EditOrderActivity.class));
    }
    @Override
    public ShoppingCartContract.ShoppingCartPresenter createPresenter() {
        return new ShoppingCartContract.ShoppingCartPresenter();
    }
    /**
     * 重新计算总价和数量
     */
    public final void recalculateTotals() {
        // Every total is reset first, so each call recounts from the current flags and not from
        // the previous result.
        totalPrice = 0;
        goodsNumber = 0;
        priceNumber = 0;
        priceText = "";

        for (int i = 0; i < goodsList.size(); i++) {
            for (int j = 0; j < goodsList.get(i).getGoodList().size(); j++) {
                    //将选中的多个商品的价格和数量相乘，并进行累加
                    if( goodsList.get(i).getGoodList().get(j).ischeck()){
                        // Category-2 goods add to the count but not to the price, and they add "+"
                        // to the price label. For example, a checked item with quantity 2 at "3.5"
                        // and a checked category-2 item with quantity 1 give totalPrice 7.0 and
                        // goodsNumber 3. The labels then read "已选3件" and "¥ 7.00+".
                        if( goodsList.get(i).getGoodList().get(j).getPriceCategory() == 2){
                            goodsNumber = goodsNumber + goodsList.get(i).getGoodList().get(j).getProductNumber();
                            priceText = "+";
                        }else{
                            totalPrice = totalPrice + DecimalUtils.multiply2(goodsList.get(i).getGoodList().get(j).getProductNumber()+"",goodsList.get(i).getGoodList().get(j).getProductPrice());
                            priceNumber++;
                            goodsNumber = goodsNumber + goodsList.get(i).getGoodList().get(j).getProductNumber();
                        }
                    } else {
                        //有商品未选中时，将全选按钮状态变为非全选
                        binding.checkBox.setChecked(false);
                    }
            }
        }
        //小数点2位有效，（0.00元）
        //更新UI
        try {
            // Rounds to whole cents before formatting, so 7.0 becomes "7.0" and 12.254 becomes
            // "12.25". Any exception in this block is printed and the labels stay as they were.
            String price = String.valueOf(Math.round(this.totalPrice * 100) / 100.0);
            binding.subtitleView.setText("已选"+goodsNumber+"件");
            // For 12.5 the fraction ".5" gets a "0" appended, giving "¥ 12.50". The total is first
            // rounded to whole cents, so a sum such as 0.7999999 shows as "¥ 0.80".
            if(price.substring(price.indexOf("."), price.length()).length() >2){
                // For "12.25" the fraction ".25" has three characters, so the text is cut two
                // digits after the point, giving "¥ 12.25".
                binding.titleView.setText("¥ "+price.substring(0, price.indexOf(".")+3)+priceText);
            } else {
                binding.titleView.setText("¥ "+price + "0"+priceText);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in initData.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue message) {
        // Other codes are ignored. Code 31 closes the screen without the presenter's batch update.
        if (message.getCode() == 31 ) {
            //页面回退
            finish();
        }
    }
    /**
     商品页面状态返回
     */
    private void onBackClicked(View view) {
        // The back arrow does not finish directly. It asks the presenter to save the goods' state
        // first.
        presenter.batchUpdateGoods();
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://监控/拦截/屏蔽返回键
                // The back key is consumed here, so the system never closes the screen by itself.
                // The presenter takes over the same way it does for the back arrow.
                presenter.batchUpdateGoods();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    /**
     * Runs on every setData call. It sets the listeners on the adapter again, whether that adapter
     * is new or reused.
     */
    public final void bindItemListeners() {
        /**商铺CheckBox的监听事件*/
        goodsAdapter.setCheckListener(new ShopCheckListener() {
            @Override
            public void onShopChecked(boolean isChecked, View shopCb, int shopPosition) {
                // Ticking a shop sets that shop and every item in it to the same state before the
                // totals are refreshed.
                goodsList.get(shopPosition).setIscheck(isChecked);
                for (int j = 0, n = goodsList.get(shopPosition).getGoodList().size(); j < n; j++) {
                    goodsList.get(shopPosition).getGoodList().get(j).setIscheck(isChecked);
                }

                //这里要刷新一下UI，recyclerview
                goodsAdapter.notifyDataSetChanged();
                recalculateTotals();
            }
        });

        goodsAdapter.setClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                //重新计算总价和数量
                recalculateTotals();
            }
        });
    }


    @Override
    public void setData(List<ShoppingBean> list) {
        // The list is shared with the adapter, so checkbox changes made here are seen by both.
        goodsList = list;
        if (goodsAdapter == null) {
            goodsAdapter = new ShoppingCartAdapter(this, list);
            binding.listView.setAdapter(goodsAdapter);
        } else {
            // Later loads reuse the existing adapter and pass it the new list.
            goodsAdapter.replaceData(list);
        }
        bindItemListeners();
        recalculateTotals();
    }

    @Override
    public void showLoading() {
        // The popup is built once on first use. Later calls reset its title and show the same
        // instance.
        if (loadingPopup == null){
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }

    }


}
