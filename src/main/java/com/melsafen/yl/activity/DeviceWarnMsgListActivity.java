/*
 * Shows the alarm records of one device as a paged list of day groups, with each row holding a
 * nested list of that day's alarms. Paging matches the message history screen: refresh clears
 * warnMsgList and loads page 1, load-more raises pageNum, both call presenter.getWarnMsgList(),
 * and onSucGetWarnMsgList merges each page into warnMsgList for the outer AnimatedAdapter. Every
 * outer bind builds a fresh inner adapter over the group's alarms. Tapping a group header opens
 * MsgDetailActivity for its first message, and tapping an alarm's expand area opens
 * MsgWarnDetailActivity for that alarm. onNonet switches the empty-state bar to a no-network
 * message.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.WarnMsgListEntity;
import com.melsafen.yl.contract.DeviceWarnMsgListContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.adapter.AnimatedAdapter;
import app.adapter.CommonViewHolder;
import app.ui.binding.ActivityDeviceWarnmsgListBinding;
import app.util2.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Exposes paging and filter values through its getters and receives results through
 * onSucGetWarnMsgList and onNonet.
 */
public class DeviceWarnMsgListActivity extends BaseMvpActivity<DeviceWarnMsgListContract.DeviceWarnMsgListPresenter> implements DeviceWarnMsgListContract.IMainView {

    public ActivityDeviceWarnmsgListBinding binding;
    public LoadingPopupView loadingPopup;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public String deviceCode;
    /**
     * Outer adapter over warnMsgList, with one row per day group.
     */
    public AnimatedAdapter<WarnMsgListEntity.ListBean> adapter;
    /**
     * Only assigned once in initData, then changed in place; the anonymous adapters also read it
     * to find the last row.
     */
    public List<WarnMsgListEntity.ListBean> warnMsgList;
    /**
     * Page to request next: reset to 1 on refresh and raised before each load-more request.
     */
    public int pageNum = 1;
    public String deviceName;
    public String deviceSerial;
    public String icon;

    @Override
    public View createContentView() {
        binding = ActivityDeviceWarnmsgListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeHeader.titleText.setText("报警记录");
        if (getIntent()!=null) {
            getIntent().getStringExtra("id");
            deviceCode = getIntent().getStringExtra("deviceCode");
            deviceName = getIntent().getStringExtra("deviceName");
            deviceSerial = getIntent().getStringExtra("deviceSerial");
            icon = getIntent().getStringExtra("icon");
        }
        Glide.with(this)
                .load(icon)
                .placeholder(R.color.color_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(binding.image);
        binding.countText.setText(deviceName);
        // The serial number goes into the header's titleText, which is a different view from
        // includeHeader.titleText set above.
        binding.titleText.setText(deviceSerial);
        warnMsgList = new ArrayList<>();
        adapter = new AnimatedAdapter<WarnMsgListEntity.ListBean>(DeviceWarnMsgListActivity.this, R.layout.item_device_message_list, warnMsgList) {
            @Override
            public void convert(CommonViewHolder holder, WarnMsgListEntity.ListBean item) {
                holder.setText2(R.id.warn_date, item.getMessageMonthDay());
                // The divider is hidden only on the last group. Each page load calls
                // notifyDataSetChanged, so the former last row is rebound and gets its divider
                // back once a new page is appended.
                if (holder.getLayoutPosition() == warnMsgList.size() - 1) {
                    holder.setVisible(R.id.divider, false);
                } else {
                    holder.setVisible(R.id.divider, true);
                }
                RecyclerView warnMsg = (RecyclerView) holder.findView(R.id.warn_msg);
                // A new LayoutManager and inner adapter are created on every bind, so a recycled
                // row never keeps the previous group's alarms. The inner adapter is given
                // item.getList() itself, so alarms merged into that list appear on the next bind.
                warnMsg.setLayoutManager(new LinearLayoutManager(DeviceWarnMsgListActivity.this));
                AnimatedAdapter<WarnMsgListEntity.ListBean.ListBeanX> adapter1 = new AnimatedAdapter<WarnMsgListEntity.ListBean.ListBeanX>(DeviceWarnMsgListActivity.this, R.layout.item_device_message_content_list, item.getList()) {
                    @Override
                    public void convert(CommonViewHolder t, WarnMsgListEntity.ListBean.ListBeanX x) {
                        // Binds one alarm: its time and content text, a fixed arrow image, and a
                        // tap target that opens that alarm's detail.
                        t.setText2(R.id.device_warn_time, x.getMessageTime());
                        t.setText2(R.id.device_warn_content, x.getMessageContent());
                        ImageView image = (ImageView) t.findView(R.id.next_page);
                        ImageLoader.loadResImage(context, image, R.mipmap.icon_device_message);
                        t.setOnClick(R.id.device_warn_expand, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent = new Intent(DeviceWarnMsgListActivity.this, MsgWarnDetailActivity.class);
                                // The alarm's message code is sent under the "deviceCode" extra
                                // key, as in every detail launch on these screens.
                                intent.putExtra("deviceCode", x.getMessageCode());
                                startActivity(intent);
                            }
                        });
                    }
                };
                warnMsg.setAdapter(adapter1);
                holder.setOnClick(R.id.device_warn_title, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(DeviceWarnMsgListActivity.this, MsgDetailActivity.class);
                        // Uses the group's first alarm, so the group's list must not be empty.
                        intent.putExtra("deviceCode", item.getList().get(0).getMessageCode());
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
                // Runs 1000 ms later. The list is cleared and redrawn before page 1 is requested,
                // and finishRefresh runs without waiting for the response.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        warnMsgList.clear();
                        adapter.notifyDataSetChanged();
                        pageNum = 1;
                        if (presenter != null) {
                            presenter.getWarnMsgList();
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
                        // Raised before the request so the presenter's query uses the next page;
                        // finishLoadMore runs as soon as the request is issued.
                        pageNum++;
                        if (presenter != null) {
                            presenter.getWarnMsgList();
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

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public DeviceWarnMsgListContract.DeviceWarnMsgListPresenter createPresenter() {
        return new DeviceWarnMsgListContract.DeviceWarnMsgListPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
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

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    @Override
    public int getWarnFlag() {
        // Always 1; DeviceMessageListActivity returns 0 for the same query.
        return 1;
    }

    /**
     * The first condition sends non-empty pages, and any page after the first, into the upper
     * branch. Only a null list or an empty page 1 reach the else. Trace: a null list on page 1
     * shows the empty bar, and a null list on page 3 ends load-more. An empty page 1 shows the
     * empty bar, and an empty page 3 ends load-more. A non-empty page is merged.
     */
    @Override
    public void onSucGetWarnMsgList(WarnMsgListEntity data) {
        if (data.getList() != null && (data.getList().size() != 0 || pageNum != 1)) {
            // Reached only with an empty list on a page above 1. The empty bar is hidden when rows
            // are already on screen.
            if (data.getList().size() == 0 && pageNum != 1) {
                if (warnMsgList.size() > 0) {
                    binding.includeBar.getRoot().setVisibility(View.GONE);
                }
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                if (binding.includeBar.getRoot() != null) {
                    binding.includeBar.getRoot().setVisibility(View.GONE);
                }
                // Joins a day split across two pages. If the list ends with day A and the new page
                // holds day A then day B, day A's alarms go into the existing group and only day B
                // becomes a new group.
                if (warnMsgList.size() > 0 && warnMsgList.get(warnMsgList.size() - 1).getMessageMonthDay().equals(data.getList().get(0).getMessageMonthDay())) {
                    warnMsgList.get(warnMsgList.size() - 1).getList().addAll(data.getList().get(0).getList());
                    for (int i = 1; i < data.getList().size(); i++) {
                        warnMsgList.add(data.getList().get(i));
                    }
                } else {
                    warnMsgList.addAll(data.getList());
                }
                // One notify covers both the grown last group and any appended groups; this rebind
                // also refreshes each row's divider.
                adapter.notifyDataSetChanged();
            }
        } else {
            // Only a null list on a later page gets here, and it is handled like an empty one.
            if (pageNum != 1) {
                if (warnMsgList.size() > 0) {
                    binding.includeBar.getRoot().setVisibility(View.GONE);
                }
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                // A null list or an empty page 1: the empty-state image and text are shown.
                binding.includeBar.getRoot().setVisibility(View.VISIBLE);
                binding.includeBar.emptyImage.setImageResource(R.mipmap.icon_list_empty);
                binding.includeBar.emptyText.setText("暂无数据");
            }
        }
    }

    public final void initListener() {
        binding.includeHeader.backButton.setOnClickListener(this::onBackClick);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onNonet() {
        // Only the empty-state bar changes; warnMsgList and its rows stay as they are.
        binding.includeBar.getRoot().setVisibility(View.VISIBLE);
        binding.includeBar.emptyImage.setImageResource(R.mipmap.icon_no_network);
        binding.includeBar.emptyText.setText("暂无网络");
    }

}
