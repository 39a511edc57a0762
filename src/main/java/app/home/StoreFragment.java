/*
 * Shows a paged shop list under a banner image and opens a shop's web page when it is tapped. The
 * presenter fetches the list and reads the current page through getPageNum and getPageSize. The
 * refresh and load-more listeners change pageNum and hasMore before each request. setData then
 * uses those same fields to decide whether load-more stays enabled and what flag the adapter
 * receives.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsafen.yl.activity.ShoppingWebViewActivity;
import com.melsafen.yl.bean.StoreFragmentBean;
import com.melsafen.yl.contract.StoreFragmentContract;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpFragment;
import app.adapter.StoreAdapter;
import app.ui.binding.FragmentStoreBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class StoreFragment extends BaseMvpFragment<StoreFragmentContract.StoreFragmentPresenter> implements StoreFragmentContract.IMainView {
    public FragmentStoreBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public StoreAdapter adapter;

    @Override
    public View createContentView() {
        binding = FragmentStoreBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The adapter reports the tapped shop as a string, which is forwarded to
        // ShoppingWebViewActivity as the "shopCode" extra.
        adapter = new StoreAdapter(getActivity(), new StoreAdapter.OnShopClickListener() {
            @Override
            public void onShopSelected(String info) {
                // 防止一秒内重复点击
                if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                    return;
                }
                // The time is stored only after a tap passes the check, so it measures from the
                // last accepted tap. For example, if a tap is accepted at 5000 ms, one at 5800 ms
                // is dropped and one at 6000 ms passes, because 6000 - 5000 is not < 1000.
                lastClickTime = SystemClock.elapsedRealtime();
                Intent intent = new Intent(getActivity(), ShoppingWebViewActivity.class);
                intent.putExtra("shopCode", info);
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at the first page, and setData will pass hasMore = true
                // to adapter.updateList.
                pageNum = 1;
                hasMore = true;
                presenter.getShoppingList();
                // The refresh indicator is closed right after the request is issued, not when
                // setData later receives the response.
                refreshLayout.finishRefresh();
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Each load-more asks for the next page (for example 1 becomes 2), and the
                // following setData passes hasMore = false to the adapter.
                pageNum++;
                hasMore = false;
                presenter.getShoppingList();
                refreshLayout.finishLoadMore();
            }
        });
        // The first load uses pageNum's initial value of 1.
        presenter.getShoppingList();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Each call builds a new provider bound to this fragment and replaces the one stored in
        // the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    public int pageNum = 1;

    @Override
    public int getPageNum() {
        return pageNum;
    }

    public int pageSize = 10;

    @Override
    public int getPageSize() {
        return pageSize;
    }

    @Override
    public void loadingShow(boolean isLoading) {
        if (isLoading) {
            binding.statusView.showLoadView();
        } else {
            binding.statusView.hideAll();
        }
    }

    /**
     * The field is static, so the one-second tap throttle is shared by every instance of this
     * fragment.
     */
    public static long lastClickTime = 0;
    public boolean hasMore = true;

    @Override
    public void setData(StoreFragmentBean response) {
        // Only the first photo is shown, and it is loaded with Glide's disk cache turned off.
        if (response.getHomePagePhotoList() != null && response.getHomePagePhotoList().size() > 0) {
            Glide.with(activity).load(response.getHomePagePhotoList().get(0)).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(binding.bannerImage);
        }
        // getShopInfoListVo() is not null-checked, so the response must carry it; only its record
        // list may be null or empty.
        if (response.getShopInfoListVo().getRecords() != null && response.getShopInfoListVo().getRecords().size() > 0) {
            // Load-more stays enabled while the server reports more pages than the current one.
            // With 3 pages it is on at pageNum 2 and off at pageNum 3.
            if (response.getShopInfoListVo().getPages() > pageNum) {
                binding.refreshLayout.setEnableLoadMore(true);
            } else {
                binding.refreshLayout.setEnableLoadMore(false);
            }
            adapter.updateList(response.getShopInfoListVo().getRecords(), hasMore);
        } else {
            // When the page has no records, the empty view is shown, load-more is turned off, and
            // the adapter still receives the null or empty list with true.
            binding.statusView.showEmptyView();
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.updateList(response.getShopInfoListVo().getRecords(), true);
        }
        loadingShow(false);
    }

    @Override
    public StoreFragmentContract.StoreFragmentPresenter createPresenter() {
        return new StoreFragmentContract.StoreFragmentPresenter();
    }
}
