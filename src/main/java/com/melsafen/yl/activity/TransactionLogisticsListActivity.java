/*
 * Lists trade and logistics messages for the type passed in the Intent, loading pages through the
 * presenter, which reads type and pageNum back through the getters. smartRefreshLayout drives
 * pull-to-refresh and load-more, while the refreshLayout view shows the loading and empty
 * overlays. setLogisticsDetails passes each response to the adapter together with isRefresh and
 * uses the total to decide whether another page can be loaded. Tapping a row opens
 * OrderDetailsActivity for that business number.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.bean.MessageHomeListEntity;
import com.melsafen.yl.contract.TransactionLogisticsListContract;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.adapter.TransactionListAdapter;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityTransactionLogisticsListBinding;

public class TransactionLogisticsListActivity extends BaseMvpActivity<TransactionLogisticsListContract.TransactionLogisticsListPresenter> implements TransactionLogisticsListContract.IMainView {

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public ActivityTransactionLogisticsListBinding binding;
    public String type;
    public TransactionListAdapter adapter;
    /**
     * Next page to request, starting at 1; setLogisticsDetails compares pageNum * 10 with the
     * total.
     */
    public Integer pageNum = 1;
    /**
     * True for the first load and for pull-to-refresh, false for load-more; it selects the empty
     * view and is passed to adapter.setData.
     */
    public boolean isRefresh = true;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public View createContentView() {
        binding = ActivityTransactionLogisticsListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.toolbarSection.titleText.setText("交易物流");
        type = getIntent().getStringExtra("type");
        adapter = new TransactionListAdapter(this, new TransactionListAdapter.OnItemClickListener(){

            @Override
            public void onItemClick(MessageHomeListEntity.Details details) {
                // A null row is ignored rather than opening a details screen with no order.
                if (details == null) {
                    return;
                }
                int businessStatus = details.getBusinessData().getBusinessStatus();
                // Every status, whether in cases 2 to 7 or the default, opens OrderDetailsActivity
                // with the same two extras: orderNo from getBusinessNo and orderStatus as the int
                // read above.
                switch (details.getBusinessData().getBusinessStatus()) {
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                        Intent intentDetails = new Intent(TransactionLogisticsListActivity.this, OrderDetailsActivity.class);
                        intentDetails.putExtra("orderNo", details.getBusinessNo());
                        intentDetails.putExtra("orderStatus", businessStatus);
                        startActivity(intentDetails);
                        break;
                    default: {
                        Intent intentDetails2 = new Intent(TransactionLogisticsListActivity.this, OrderDetailsActivity.class);
                        intentDetails2.putExtra("orderNo", details.getBusinessNo());
                        intentDetails2.putExtra("orderStatus", businessStatus);
                        startActivity(intentDetails2);
                        break;
                    }
                }

            }
        });
        binding.listView.setAdapter(adapter);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.toolbarSection.backButton.setOnClickListener(this::onBackClicked);
        initRefreshLayout();
        // First request runs with pageNum 1 and isRefresh true from the field initialisers.
        presenter.getLogisticsDetails();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public TransactionLogisticsListContract.TransactionLogisticsListPresenter createPresenter() {
        return new TransactionLogisticsListContract.TransactionLogisticsListPresenter();
    }

    public final void initRefreshLayout() {
        // After a one-second delay the refresh resets to page 1 and sets isRefresh; finishRefresh
        // is called right after the request is issued, before its response arrives.
        binding.smartRefreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                isRefresh = true;
                if (presenter != null) {
                    presenter.getLogisticsDetails();
                }
                refreshLayout.finishRefresh();
            }
        }, 1000));
        binding.smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Load-more moves to the next page first, for example from 1 to 2, so the
                // presenter's getPageNum call sees the new value.
                pageNum++;
                isRefresh = false;
                if (presenter != null) {
                    presenter.getLogisticsDetails();
                }
                refreshLayout.finishLoadMore();
            }
        }, 1000));
    }

    @Override
    public void loadingShow(boolean isShow) {
        // The loading state is shown on the refreshLayout overlay, not on smartRefreshLayout.
        if (isShow) {
            binding.refreshLayout.showLoadView();
        } else {
            binding.refreshLayout.hideAll();
        }
    }

    @Override
    public void setLogisticsDetails(MessageHomeListEntity messageHomeList) {
        // With no list, paging stops: an empty first page shows the empty view, while an empty
        // later page keeps the existing rows and only clears the overlay.
        if (messageHomeList == null || messageHomeList.getList() == null) {
            binding.smartRefreshLayout.setEnableLoadMore(false);
            if (isRefresh) {
                binding.refreshLayout.showEmptyView();
            } else {
                binding.refreshLayout.hideAll();
            }
        } else {
            binding.refreshLayout.hideAll();
            // Ten rows per page are assumed: a total of 10 on page 1 gives 10 <= 10 and turns
            // load-more off, while a total of 11 keeps it on.
            if (messageHomeList.getTotal() <= pageNum * 10) {
                binding.smartRefreshLayout.setEnableLoadMore(false);
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true);
            }
            adapter.setData(messageHomeList.getList(), isRefresh);
        }
    }

    @Override
    public Integer getPageNum() {
        return pageNum;
    }

    @Override
    public String getType() {
        return type;
    }
}
