/*
 * Shows a paged list of notification messages for the type passed in the launching intent, with
 * pull-to-refresh and load-more. The presenter reads the current page and type through getPageNum
 * and getType, then returns each page through setMessageList. pageNum and isRefresh are shared
 * state: the refresh and load-more listeners set them before each request, and setMessageList
 * reads them to decide whether load-more stays enabled and how the adapter merges the rows.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.bean.MessageHomeListEntity;
import com.melsafen.yl.contract.NotificationMessageContract;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.adapter.NotificationAdapter;
import app.ui.binding.ActivityNotificationMessageBinding;

public class NotificationMessageActivity extends BaseMvpActivity<NotificationMessageContract.NotificationMessagePresenter> implements
        NotificationMessageContract.IMainView {
    public ActivityNotificationMessageBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public NotificationAdapter adapter;

    /**
     * One-based page index sent with each request; reset to 1 on refresh and advanced by 1 on each
     * load-more.
     */
    public Integer pageNum = 1;

    //    true 是下拉刷新
    public boolean isRefresh = true;
    public String type;

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public View createContentView() {
        binding = ActivityNotificationMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.titleBar.titleText.setText("通知消息");
        // Null if the intent has no "type" extra; it is passed to the presenter unchanged.
        type = getIntent().getStringExtra("type");
        // 初始化 RecyclerView
        adapter = new NotificationAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);


        initRefreshListeners();
        // The first request runs with pageNum 1 and isRefresh true, so its result is handled like
        // a pull-to-refresh.
        presenter.getMessageList();
    }

    @Override
    public Integer getPageNum() {
        return pageNum;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void loadingShow(boolean isShow) {
        if (isShow) {
            binding.refreshFrame.showLoadView();
        } else {
            binding.refreshFrame.hideAll();
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public NotificationMessageContract.NotificationMessagePresenter createPresenter() {
        return new NotificationMessageContract.NotificationMessagePresenter();
    }

    public final void initRefreshListeners() {
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request is sent after a one-second delay, and the spinner is stopped right
                // after the request is issued, without waiting for setMessageList.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Both fields are set before the request so that setMessageList sees the
                        // page and mode that belong to this response.
                        pageNum = 1;
                        isRefresh = true;
                        if (null != presenter) {
                            presenter.getMessageList();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum += 1;
                        isRefresh = false;
                        if (null != presenter) {
                            presenter.getMessageList();
                        }
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
    }

    @Override
    public void setMessageList(MessageHomeListEntity pageBean) {
        if (null != pageBean && null != pageBean.getList()) {
            binding.refreshFrame.hideAll();
            // Load-more stays on while the pages loaded so far (10 rows each) hold fewer rows
            // than getTotal().
            if (pageBean.getTotal() <= pageNum * 10) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            // isRefresh tells the adapter whether these rows came from a refresh or from a
            // load-more page.
            adapter.setData(pageBean.getList(), isRefresh);
        } else {
            binding.refreshLayout.setEnableLoadMore(false);
            // A missing list shows the empty view only on refresh; after a load-more, the rows
            // already shown stay in place.
            if (isRefresh) {
                binding.refreshFrame.showEmptyView();
            } else {
                binding.refreshFrame.hideAll();
            }
        }
    }

}
