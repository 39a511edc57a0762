/*
 * Shows the user's homes, opens a home's configuration on tap, and creates a new home from a name
 * received over EventBus. initData builds a binding adapter for the rows and loads the list once
 * through the presenter, and homeListSuccess hands the results to the recycler view. Tapping the
 * empty view opens SharedComponentsActivity. An event with code 7 carrying a non-empty name stores
 * it in homeName, which getHomeName exposes, and asks the presenter to add a home; newHomeSuccess
 * then reloads the list. Code 9 also reloads the list, and the EventBus subscription ends in
 * onDestroy.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ItemMyHomeBinding;
import app.ui.binding.ActivityMyHomeListBinding;
import app.util2.DensityUtils;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.bean.HomeItemResponse;
import com.melsafen.yl.contract.MyHomeListContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import lib.adapter.BaseBindingAdapter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class MyHomeListActivity extends BaseMvpActivity<MyHomeListContract.MyHomeListPresenter>
        implements MyHomeListContract.IMainView {

    // MARK: - Variables：非页面控件的变量
    public String homeName;

    // MARK: - View Binding
    public ActivityMyHomeListBinding binding;
    /**
     * Replaced by a new provider on each getLifecycleProvider call.
     */
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public LoadingPopupView loadingPopup;

    // BaseMvpActivity实现，在基类中被调用


    @Override
    public MyHomeListContract.MyHomeListPresenter createPresenter() {
        return new MyHomeListContract.MyHomeListPresenter();
    }


    @Override
    public View createContentView() {
        binding = ActivityMyHomeListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle onSaveInstance) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.header.titleText.setText("我的家");
        binding.header.backButton.setOnClickListener(this::onBackClick);
        binding.emptyView.setOnClickListener(this::onAddHomeClick);

        BaseBindingAdapter<HomeItemResponse.ResultBean, ItemMyHomeBinding>
                adapter = new BaseBindingAdapter<HomeItemResponse.ResultBean, ItemMyHomeBinding>() {
            @Override
            public void onBindItem(ItemMyHomeBinding binding, int position, HomeItemResponse.ResultBean item) {
                // Each row resets its title to normal weight and sets a right margin of 12 dp,
                // converted to pixels by DensityUtils, before filling in title and content. The
                // view's own layout params are reused, so the left, top and bottom margins keep
                // their values.
                binding.itemView.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.itemView.getTitleView().getLayoutParams();
                params.setMargins(params.leftMargin,params.topMargin,DensityUtils.dpToPx(12.0F),params.bottomMargin);
                binding.itemView.getTitleView().setLayoutParams(params);

                binding.itemView.setTitle(item.getHomeName());
                binding.itemView.setContent(item.getContent());
                // The click listener captures this row's item, so each rebind replaces it with the
                // item now at that position.
                binding.getRoot().setOnClickListener(v -> openHomeConfig(item,v));

            }

            // Passes the home's code and its isSelf flag to HomeConfigActivity under the EXTRA_
            // keys.
            private void openHomeConfig(HomeItemResponse.ResultBean item,View v) {
                Intent intent = new Intent(activity, HomeConfigActivity.class);
                intent.putExtra("EXTRA_HOME_CODE",item.getMyHomeCode());
                intent.putExtra("EXTRA_SELF",item.getIsSelf());
                MyHomeListActivity.this.startActivity(intent);
            }

            @Override
            public ItemMyHomeBinding onCreateBinding(ViewGroup parent) {
                return ItemMyHomeBinding.inflate(LayoutInflater.from(parent.getContext()),parent,false);
            }
        };

        binding.recyclerView.setAdapter(adapter);
        // Paging and pull-to-refresh are both turned off, so the list loads only here, after a
        // home is created, and on event code 9.
        binding.recyclerView.getmRefreshLayout().setEnableLoadMore(false);
        binding.recyclerView.getmRefreshLayout().setEnableRefresh(false);
        presenter.getMyHomeList();
    }

    private void onAddHomeClick(View v) {
        Intent intent = new Intent(activity, SharedComponentsActivity.class);
        // The "str" extra carries the label 新建家 to the shared screen.
        intent.putExtra("str", "新建家");
        activity.startActivity(intent);
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // A new lifecycle provider is built on each call and also kept in the field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    /**
     * 新建家
     */
    @Override
    public void newHomeSuccess() {
        // After a home is created, the whole list is requested again.
        presenter.getMyHomeList();
    }

    /**
     * 我的家
     */
    @Override
    public void homeListSuccess(HomeItemResponse data) {
        binding.recyclerView.setDataList(data.getList());
    }

    @Override
    public String getHomeName() {
        return this.homeName;
    }

    // Release event bus
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    // Event bus receiver
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        if (event.getCode() == 7) {
            // The tag is cast to String, so a tag of another type throws ClassCastException. A
            // null or empty name is ignored and no home is added.
            String str = (String) event.getTag();
            if (!StringUtils.isEmpty(str)) {
                // homeName is set before homeAdd, so getHomeName returns the new name from this
                // point on, including during homeAdd.
                this.homeName = str;
                presenter.homeAdd();
            }
        }else if(event.getCode() == 9){
            // 刷新我的家列表
            presenter.getMyHomeList();
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // The loading popup is created once with outside taps ignored, then reused with its title
        // reset.
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading("请稍后").show();
        } else {
            loadingPopup.setTitle("请稍后");
            loadingPopup.show();
        }
    }

    /**
     * 隐藏加载
     */
    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

}
