/*
 * Shows a paged list of shop messages for the type, title and shopCode passed in the launching
 * Intent, and fetches them through the presenter, which reads its query back from getType,
 * getShopCode and getPageNum. Pull-to-refresh resets pageNum to 1 and sets isRefresh, while
 * load-more increments pageNum and clears it; both then ask the presenter again. setMessageList
 * uses isRefresh to choose between the empty view and a quiet finish when no list arrives, and
 * passes it on to the adapter's updateData.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.bean.MessageHomeListEntity;
import com.melsafen.yl.contract.ShopMessageDetailsContract;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.adapter.MessageDetailAdapter;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityShopMessageDetailsBinding;

public class ShopMessageDetailsActivity extends BaseMvpActivity<ShopMessageDetailsContract.ShopMessageDetailsPresenter> implements ShopMessageDetailsContract.IMainView {

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public ActivityShopMessageDetailsBinding binding;
    public String type;
    public String title;
    public String shopCode;
    public MessageDetailAdapter adapter;
    /**
     * Page requested next, starting at 1; the presenter reads it through getPageNum, and
     * setMessageList multiplies it by 10 to decide whether more pages remain.
     */
    public Integer pageNum =1 ;
    /**
     * True when the latest request came from the first load or a pull-to-refresh, false after a
     * load-more; setMessageList uses it to pick the empty view and passes it to the adapter.
     */
    public boolean isRefresh = true;

    private void onBackClicked(View view) {
        finish();
    }

    @Override
    public View createContentView() {
        binding = ActivityShopMessageDetailsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Each extra may be null if the caller left it out; type and shopCode reach the presenter
        // unchanged through the getters below.
        type = getIntent().getStringExtra("type");
        title = getIntent().getStringExtra("title");
        shopCode = getIntent().getStringExtra("shopCode");
        binding.includeBinding.titleText.setText(title);
        adapter = new MessageDetailAdapter(this);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.includeBinding.backButton.setOnClickListener(this::onBackClicked);
        initRefreshLayout();
        // First page request; pageNum and isRefresh already hold 1 and true from their
        // initialisers.
        presenter.getMessageList();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Creates a new provider bound to this activity on each call and keeps the latest one in
        // the field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public ShopMessageDetailsContract.ShopMessageDetailsPresenter createPresenter() {
        return new ShopMessageDetailsContract.ShopMessageDetailsPresenter();
    }

    public final void initRefreshLayout() {
        // The one-second postDelayed only delays the request, and finishRefresh runs right after
        // getMessageList is called, not when the data arrives.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                pageNum = 1;
                isRefresh = true;
                if (presenter != null) {
                    presenter.getMessageList();
                }
                refreshLayout.finishRefresh();
            }
        }, 1000));
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advance before requesting so getPageNum already returns the next page, for
                // example 3 after page 2.
                pageNum++;
                isRefresh = false;
                if (presenter != null) {
                    presenter.getMessageList();
                }
                refreshLayout.finishLoadMore();
            }
        }, 1000));
    }

    @Override
    public void loadingShow(boolean isShow) {
        if (isShow) {
            binding.frameLayout.showLoadView();
        } else {
            binding.frameLayout.hideAll();
        }
    }

    @Override
    public void setMessageList(MessageHomeListEntity messageHomeList) {
        // A null response or list ends paging: on a refresh the empty view shows, while on
        // load-more the rows already shown stay and only the overlay is hidden.
        if (messageHomeList == null || messageHomeList.getList() == null) {
            binding.refreshLayout.setEnableLoadMore(false);
            if (isRefresh) {
                binding.frameLayout.showEmptyView();
            } else {
                binding.frameLayout.hideAll();
            }
        } else {
            binding.frameLayout.hideAll();
            // Ten rows per page are assumed: with total 25, page 2 covers 20 so load-more stays
            // on, and page 3 covers 30 so it turns off.
            if (messageHomeList.getTotal() <= pageNum * 10) {
                binding.refreshLayout.setEnableLoadMore(false);
            } else {
                binding.refreshLayout.setEnableLoadMore(true);
            }
            adapter.updateData(messageHomeList.getList(), isRefresh);
        }
    }

    @Override
    public Integer getPageNum() {
        return pageNum;
    }

    @Override
    public String getShopCode() {
        return shopCode;
    }

    @Override
    public String getType() {
        return type;
    }
}
