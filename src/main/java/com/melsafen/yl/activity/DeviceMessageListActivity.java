/*
 * Shows the message history of one device as a paged list of day groups, each holding that day's
 * messages. Device details from the launching Intent fill the header. Pull-to-refresh clears the
 * list and loads page 1, load-more advances pageNum, and both call presenter.messageList() without
 * arguments; the query values are exposed through getDeviceCode, getPageSize, getPageNum and
 * getWarnFlag. Results arrive in messageListSuc, which merges them into messageList, the list
 * shared with WarnMsgAdapter, and redraws. Tapping a group or a row inside it opens
 * MsgDetailActivity for the chosen message.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.WarnMsgListEntity;
import com.melsafen.yl.contract.DeviceMessageListContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.adapter.WarnMsgAdapter;
import app.ui.binding.ActivityDeviceMessageListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 设备消息记录
 */
public class DeviceMessageListActivity extends BaseMvpActivity<DeviceMessageListContract.DeviceMessageListPresenter> implements DeviceMessageListContract.IMainView {

    public ActivityDeviceMessageListBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public LoadingPopupView loadingPopup;
    public String deviceCode;
    public WarnMsgAdapter adapter;
    /**
     * Page to request next. It is reset to 1 on every refresh and raised before each load-more
     * request, so getPageNum already returns the new page when the request is made.
     */
    public int pageNum = 1;
    /**
     * Backing list handed to WarnMsgAdapter by reference. It is only assigned once and is then
     * changed in place, with the adapter notified after each change.
     */
    public List<WarnMsgListEntity.ListBean> messageList;
    public String deviceName;
    public String deviceSerial;
    public String icon;

    @Override
    public View createContentView() {
        binding = ActivityDeviceMessageListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeTitle.titleText.setText("消息记录");
        if (getIntent()!=null) {
            getIntent().getStringExtra("id");
            deviceCode = getIntent().getStringExtra("deviceCode");
            deviceName = getIntent().getStringExtra("deviceName");
            deviceSerial = getIntent().getStringExtra("deviceSerial");
            icon = getIntent().getStringExtra("icon");
        }
        // Loads the device icon into the header avatar, showing the placeholder colour until the
        // image is ready.
        Glide.with(this)
                .load(icon)
                .placeholder(R.color.color_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.avatar);
        binding.countText.setText(deviceName);
        binding.emptyText.setText(deviceSerial);
        messageList = new ArrayList<>();
        adapter = new WarnMsgAdapter(this, messageList);
        adapter.setListener(new WarnMsgAdapter.OnWarnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(DeviceMessageListActivity.this, MsgDetailActivity.class);
                intent.putExtra("deviceCode", messageList.get(position).getList().get(0).getMessageCode());
                startActivity(intent);
            }

            @Override
            public void onChildClick(View v, int position) {
                // The cast needs v to be a direct child of a RecyclerView.
                Intent intent = new Intent(DeviceMessageListActivity.this, MsgDetailActivity.class);
                // position is the day group; the message's own index is the row's place in the group's list.
                intent.putExtra("deviceCode", messageList.get(position).getList().get(((RecyclerView) v.getParent()).getChildAdapterPosition(v)).getMessageCode());
                startActivity(intent);
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Runs 1000 ms later on the refresh layout's view. The list is cleared and redrawn
                // before the request, so old rows never mix with the new page 1. finishRefresh
                // runs right after the request is issued, so the spinner stops without waiting for
                // the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        messageList.clear();
                        adapter.notifyDataSetChanged();
                        pageNum = 1;
                        if (presenter != null) {
                            presenter.messageList();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum is raised before the request so the next page is fetched. finishLoadMore
                // also runs as soon as the request is issued.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pageNum++;
                        if (presenter != null) {
                            presenter.messageList();
                        }
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Fires the refresh listener above, which performs the first page load.
        binding.refreshLayout.autoRefresh();
        initListener();
    }

    @Override
    public DeviceMessageListContract.DeviceMessageListPresenter createPresenter() {
        return new DeviceMessageListContract.DeviceMessageListPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    public final void initListener() {
        binding.includeTitle.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public int getPageSize() {
        // Fixed page size sent with every request.
        return 10;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public int getWarnFlag() {
        // Always 0 here; DeviceWarnMsgListActivity answers 1 to the same contract query.
        return 0;
    }

    /**
     * Handles four cases. A null list, or an empty page 1, shows the empty-state bar. An empty
     * later page ends load-more with no more data. Any other page is merged into messageList.
     */
    @Override
    public void messageListSuc(WarnMsgListEntity data) {
        if (data.getList() != null) {
            if (data.getList().size() == 0 && pageNum == 1) {
                binding.includeBar.getRoot().setVisibility(View.VISIBLE);
                binding.includeBar.emptyImage.setImageResource(R.mipmap.icon_list_empty);
                binding.includeBar.emptyText.setText("暂无数据");
            } else if (data.getList().size() == 0 && pageNum != 1) {
                // The empty bar is hidden only when rows are already on screen; with none, its
                // state is left unchanged.
                if (messageList.size() > 0) {
                    binding.includeBar.getRoot().setVisibility(View.GONE);
                }
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                if (binding.includeBar.getRoot() != null) {
                    binding.includeBar.getRoot().setVisibility(View.GONE);
                }
                // A day can be split across two pages. Example: the shown list ends with day A,
                // and the new page holds day A then day B. Day A's new messages are appended to
                // the existing group, and only day B is added as a new group. Without this, the
                // same day would show as two adjacent groups.
                if (messageList.size() > 0 && messageList.get(messageList.size() - 1).getMessageMonthDay().equals(data.getList().get(0).getMessageMonthDay())) {
                    messageList.get(messageList.size() - 1).getList().addAll(data.getList().get(0).getList());
                    for (int i = 1; i < data.getList().size(); i++) {
                        messageList.add(data.getList().get(i));
                    }
                } else {
                    messageList.addAll(data.getList());
                }
                // One notify for the whole merge, since the last group may have grown and new
                // groups may have been added.
                adapter.notifyDataSetChanged();
            }
        } else {
            binding.includeBar.getRoot().setVisibility(View.VISIBLE);
            binding.includeBar.emptyImage.setImageResource(R.mipmap.icon_list_empty);
            binding.includeBar.emptyText.setText("暂无数据");
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void showLoading() {
        // Same lazy, reused loading popup as on the feedback screen, with outside taps disabled.
        if (this.loadingPopup == null) {
            final XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            this.loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            this.loadingPopup.setTitle("加载中");
            this.loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingPopup != null) {
            this.loadingPopup.smartDismiss();
        }
    }

}
