/*
 * Lists the accounts linked to the user in a RecyclerView, with pull-to-refresh, an empty or
 * no-network placeholder, and taps that open the add screen or the delete screen. initData wires
 * the adapter and refresh listeners and then calls presenter.getConnectList. onSucGetConnectList
 * chooses between showing the empty view, ending paging, or replacing the list with the new page.
 * pageIndex is reset by refresh and raised by load-more, but load-more is switched off. EventBus
 * code 24 triggers a reload; registration happens in initData and unregistration in onDestroy.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.ConnectNumListEntity;
import com.melsafen.yl.contract.ConnectNumListContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.adapter.AnimatedAdapter;
import app.adapter.CommonViewHolder;
import app.ui.binding.ActivityConnectnumlistBinding;
import app.util2.IdCardUtils;
import app.util2.StringUtils;
import app.util2.TaggedValue;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/*
* 关联账号页面
* */
public class ConnectNumListActivity extends BaseMvpActivity<ConnectNumListContract.ConnectNumListPresenter>
        implements ConnectNumListContract.IMainView {

    public ActivityConnectnumlistBinding binding;
    public LoadingPopupView loadingPopup;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * The adapter holds a reference to dataList, so it must be notified after every clear or
     * addAll on that list.
     */
    public AnimatedAdapter<ConnectNumListEntity.ListVosBean> adapter;
    public List<ConnectNumListEntity.ListVosBean> dataList;
    public int pageIndex = 1;
    public ImageView emptyImage;
    public TextView emptyText;
    public View emptyView;

    @Override
    public View createContentView() {
        binding = ActivityConnectnumlistBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.footer.titleText.setText("关联账号");

        // The empty placeholder is looked up by id from the inflated layout rather than through
        // the binding.
        emptyView = findViewById(R.id.empty_layout);
        emptyImage = emptyView.findViewById(R.id.empty_image);
        emptyText = emptyView.findViewById(R.id.empty_text);

        dataList = new ArrayList<>();

        binding.footer.backButton.setOnClickListener(this::onBackClick);

        binding.contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ConnectNumListActivity.this, AddConnectActivity.class));
            }
        });

        adapter = new AnimatedAdapter<ConnectNumListEntity.ListVosBean>(this, R.layout.item_connect_num_info, dataList) {
            @Override
            public void convert(CommonViewHolder holder, ConnectNumListEntity.ListVosBean item) {
                // Shows the relation remark when it is set and falls back to the bound name when
                // it is empty.
                holder.setText2(R.id.name_text, StringUtils.isEmpty(item.getRelationRemark()) ? item.getBindName() : item.getRelationRemark());
                holder.setText2(R.id.time_text, IdCardUtils.maskPhone(item.getBindPhone()));


                // Only a bindFlag of 1 counts as linked (green); any other value is shown as
                // deleted in red.
                if (item.getBindFlag() == 1) {
                    holder.setText2(R.id.state_text, "已关联");
                    holder.setTextColor2(R.id.state_text, R.color.status_green);
                } else {
                    holder.setText2(R.id.state_text, "已删除");
                    holder.setTextColor2(R.id.state_text, R.color.status_red);
                }

                holder.setOnClick(R.id.delete, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Opens the settings screen in "del" mode with this row's id; a later
                        // code-24 event then reloads the list.
                        Intent intent = new Intent(ConnectNumListActivity.this, AddConSetActivity.class);

                        intent.putExtra("str", "del");
                        intent.putExtra("id", item.getId());
                        startActivity(intent);
                    }
                });

            }


        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // After a one-second delay, the list is emptied, reset to page 1, and requested
                // again, and the refresh spinner closes at once without waiting for the reply.
                refreshLayout.getLayout().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        dataList.clear();
                        adapter.notifyDataSetChanged();

                        pageIndex = 1;
                        if (presenter != null) presenter.getConnectList();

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
                        pageIndex++;
                        if (presenter != null) presenter.getConnectList();
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        binding.refreshLayout.setEnableLoadMore(false);

        presenter.getConnectList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        switch (taggedValue.getCode()) {
            case 24:
                //刷新数据
                presenter.getConnectList();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("请稍后")
                    .show();
        } else {
            loadingPopup.setTitle("请稍后");
            loadingPopup.show();
        }

    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) loadingPopup.smartDismiss();
    }

    @Override
    public ConnectNumListContract.ConnectNumListPresenter createPresenter() {
        return new ConnectNumListContract.ConnectNumListPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void onSucGetConnectList(ConnectNumListEntity list) {
        // A null list, or an empty first page, clears the data and shows the no-data placeholder.
        if (list.getListVos() == null || (list.getListVos().size() == 0 && pageIndex == 1)) {

            emptyView.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.drawable.ic_nodata);
            emptyText.setText("暂无数据,下拉刷新");
            dataList.clear();
            adapter.notifyDataSetChanged();


        } else if (list.getListVos().size() == 0 && pageIndex != 1) {
            // An empty later page keeps the existing rows and marks the footer as having no more
            // data.
            if (dataList.size() > 0) emptyView.setVisibility(View.GONE);
            else {
                emptyView.setVisibility(View.VISIBLE);
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();


        } else {
            // A non-empty response replaces the current rows rather than appending to them, so
            // each page shown stands alone.
            dataList.clear();
            if (emptyView != null)
                emptyView.setVisibility(View.GONE);
            dataList.addAll(list.getListVos());
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onNonet() {
        // The no-network placeholder is shown over the list, but any rows already loaded stay in
        // dataList.
        emptyView.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.drawable.ic_none_net);
        emptyText.setText("暂无网络,下拉刷新");

    }

    private void onBackClick(View view) {
        finish();

    }


}
