/*
 * Combines a refresh layout, a RecyclerView and an empty-state view, all inflated from one layout,
 * into a paged list widget. Pull-to-refresh asks the listener for page 1, and load-more asks for
 * currentPage + 1. The caller fetches the data and returns it through setDataList or refreshData,
 * which append to or replace the adapter's list, advance the page counter and show or hide the
 * empty view. setAdapter must run before any data arrives, because refreshData works on the
 * adapter's list directly.
 */
package com.solbevo.sdk.view.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.solbevo.sdk.R;
import com.solbevo.sdk.view.EmptyView;

import lib.adapter.BaseBindingAdapter;

import java.util.ArrayList;
import java.util.List;

public class CommonRefreshRecyclerView extends RelativeLayout {
    /**
     * Callback through which the view asks its owner to fetch a page; the view does no loading
     * itself.
     */
    public interface OnLoadListener {
        /**
         * 加载页面
         *
         * @param page int
         */
        void loadPage(int page);
    }

    public OnLoadListener onLoadListener;

    /**
     * 适配器
     */
    public BaseBindingAdapter adapter;

    /**
     * 当前加载页码
     */
    public int currentPage = 1;

    /**
     * 分页大小
     */
    public int pageCount = 10;

    /**
     * 刷新加载布局
     */
    public BaseRefreshLayout refreshLayout;

    /**
     * 数据布局
     */
    public RecyclerView recyclerView;

    /**
     * 空数据布局
     */
    public EmptyView emptyView;

    /**
     * 默认空数据图片资源
     */
    public final int emptySrc;

    /**
     * 默认空数据显示内容
     */
    public final String emptyContent;

    public CommonRefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CommonRefreshRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributes = context.obtainStyledAttributes(attrs,
            R.styleable.refreshRecyclerView,
            defStyleAttr,
            0);
        // -1 means no image was given, and init only applies resource ids above zero.
        emptySrc = attributes.getResourceId(R.styleable.refreshRecyclerView_empty_src, -1);
        emptyContent = attributes.getString(R.styleable.refreshRecyclerView_empty_content);
        attributes.recycle();
        // init runs last because it reads emptySrc and emptyContent, which are assigned just
        // above.
        init(context);
    }

    /**
     * Refresh always requests page 1; currentPage is only reset once refreshData receives that
     * data with isLoadMore false.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        if (onLoadListener != null) {
            onLoadListener.loadPage(1);
        }
    }

    /**
     * Requests the page after the last one loaded. currentPage only advances when a non-empty page
     * arrives in refreshData, so a retry after a failed load asks for the same page number.
     */
    private void onLoadMore(RefreshLayout refreshLayout) {
        if (onLoadListener != null) {
            onLoadListener.loadPage(currentPage + 1);
        }
    }

    public final void initViews(View childView) {
        refreshLayout = childView.findViewById(R.id.base_refresh_layout);
        recyclerView = childView.findViewById(R.id.recycler_view);
        emptyView = childView.findViewById(R.id.view_empty);
    }

    /**
     * This does not stop a pull-to-refresh; it marks load-more as having no more data, so the
     * footer stops offering further pages.
     */
    public void stopRefresh() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public final void init(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this view.
        View childView = LayoutInflater.from(context).inflate(R.layout.view_refresh_recycler, this);
        initViews(childView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        refreshLayout.setOnRefreshListener(this::onRefresh);
        refreshLayout.setOnLoadMoreListener(this::onLoadMore);

        if (emptySrc > 0) {
            emptyView.setImage(emptySrc);
        }
        if (!TextUtils.isEmpty(emptyContent)) {
            emptyView.setContent(emptyContent);
        }
    }

    public BaseBindingAdapter getAdapter() {
        return adapter;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public OnLoadListener getOnLoadListener() {
        return onLoadListener;
    }

    public int getPageCount() {
        return pageCount;
    }

    public EmptyView getmEmptyView() {
        return emptyView;
    }

    public RecyclerView getmRecyclerView() {
        return recyclerView;
    }

    public BaseRefreshLayout getmRefreshLayout() {
        return refreshLayout;
    }

    public <T> void refreshData(List<T> list, boolean isLoadMore){
        // Ends any running header or footer animation before the list changes.
        refreshLayout.closeHeaderOrFooter();

        if (list == null) {
            list = new ArrayList<>();
        }

        // Example: after page 2, a load-more result of 10 items makes currentPage 3, while an
        // empty result keeps it at 2 and marks that there is no more data.
        if (isLoadMore) {
            if (list.isEmpty()) {
                stopRefresh();
            } else {
                currentPage++;
            }
        } else {
            // A refresh replaces every row and resets the page counter to 1.
            adapter.getDataList().clear();
            currentPage = 1;
        }
        adapter.getDataList().addAll(list);

        // Checks the merged list, so an empty load-more page does not show the empty view while
        // earlier rows remain.
        if (adapter.getDataList().isEmpty()) {
            emptyView.setVisibility(VISIBLE);
        } else {
            emptyView.setVisibility(GONE);
        }
        adapter.notifyDataSetChanged();
    }

    public void setAdapter(BaseBindingAdapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
    }

    public <T> void setDataList(List<T> dataList) {
        // Chooses append mode only while the layout is in its Loading (load-more) state; any other
        // state, including refreshing, replaces the list.
        if (refreshLayout.getState() == RefreshState.Loading) {
            refreshData(dataList, true);
        } else {
            refreshData(dataList, false);
        }
    }

    public void setEmptyContent(String content) {
        emptyView.setContent(content);
    }

    public void setEmptySrc(int emptySrc) {
        emptyView.setImage(emptySrc);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }
}
