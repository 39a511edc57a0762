/*
 * Shows a paged list of devices in one of two categories, chosen from a bottom sheet, and opens a
 * detail or warning-record screen for a tapped item. initData builds the adapter over
 * equipmentList and wires the pull-to-refresh layout, whose callbacks reset or advance pageNum and
 * then ask the presenter to load. The view contract exposes pageNum, pageSize and getListType for
 * that request, and results come back through onSucGetMyEquipmentList. The emptyText label also
 * stands for the current category: the selector writes it and item clicks read it to pick the
 * target screen. An EventBus event with code 21 triggers a reload, and the subscription ends in
 * onDestroy.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.BaseMvpActivity;
import app.adapter.EquipmentListAdapter;
import app.adapter.OnItemClickListener;
import app.ui.binding.ActivityMyEquipmentListBinding;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.MyEquipmentListEntity;
import com.melsafen.yl.contract.MyEquipmentListContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class MyEquipmentListActivity extends BaseMvpActivity<MyEquipmentListContract.MyEquipmentListPresenter>
        implements MyEquipmentListContract.IMainView {

    // MARK: - Variables：非页面控件的变量
    public List<MyEquipmentListEntity.ListBean> equipmentList;
    public EquipmentListAdapter adapter;
    /**
     * Category for each request: "1" for the first entry of typeNames and "2" for the second.
     * initData sets it to "1", and after that only the type selector changes it.
     */
    public String listType;
    public LoadingPopupView loadingPopup;
    /**
     * Labels for the bottom-sheet selector. Index 0 is also the text the item click compares
     * against when choosing between the detail screen and the warning-record screen.
     */
    public String[] typeNames;
    /**
     * One-based page index. Pull-to-refresh resets it to 1 and load-more adds one before each
     * request, and onSucGetMyEquipmentList uses it to tell a first page from a later one.
     */
    public int pageNum = 1;

    // MARK: - View Binding
    public ActivityMyEquipmentListBinding binding;
    /**
     * Holds the last provider built by getLifecycleProvider; each call replaces it.
     */
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    // BaseMvpActivity实现，在基类中被调用
    @Override
    public MyEquipmentListContract.MyEquipmentListPresenter createPresenter() {
        return new MyEquipmentListContract.MyEquipmentListPresenter();
    }


    @Override
    public View createContentView() {
        binding = ActivityMyEquipmentListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle onSaveInstance) {
        // EventBus throws if the same subscriber registers twice, so registration is skipped when
        // initData runs again on a registered instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.footer.titleText.setText("设备");
        typeNames = new String[]{"我的设备", "关联设备"};
        // The label starts on the first category, matching the listType of "1" set below.
        binding.emptyText.setText(typeNames[0]);

        listType = "1";
        equipmentList = new ArrayList<>();
        // The adapter gets this same list object, so clear and addAll calls elsewhere change what
        // it shows once notifyDataSetChanged runs. The cast holds because the list was just
        // created as an ArrayList.
        adapter = new EquipmentListAdapter(this, (ArrayList<MyEquipmentListEntity.ListBean>) equipmentList);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The category is read from the label text, not from listType. For example, after
                // picking 关联设备 the label no longer equals typeNames[0], so a tap opens
                // WarningRecordActivity with the device's code, name, serial and icon.
                if ("我的设备".equals(binding.emptyText.getText().toString().trim())) {
                    Intent intent = new Intent(activity, EquipmentDetailActivity.class);
                    intent.putExtra("id", equipmentList.get(position).getDeviceCode());
                    MyEquipmentListActivity.this.startActivity(intent);
                } else {
                    Intent intent = new Intent(MyEquipmentListActivity.this, WarningRecordActivity.class);
                    intent.putExtra("deviceCode", equipmentList.get(position).getDeviceCode());
                    intent.putExtra("deviceName", equipmentList.get(position).getDeviceName());
                    intent.putExtra("deviceSerial", equipmentList.get(position).getDeviceSerial());
                    intent.putExtra("icon", equipmentList.get(position).getIcon());
                    MyEquipmentListActivity.this.startActivity(intent);
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshLayout) {
                // After a 1000 ms delay the rows are cleared and redrawn empty before the request,
                // so rows from the previous category do not stay on screen. pageNum goes back to 1
                // so the response is handled as a first page.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        equipmentList.clear();
                        adapter.notifyDataSetChanged();
                        pageNum = 1;
                        if (presenter != null) {
                            presenter.getMyEquipmentList();
                        }
                        // The refresh indicator is stopped right after the request is issued,
                        // without waiting for onSucGetMyEquipmentList.
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Moves to the next page before asking for it, for example from 1 to 2.
                        pageNum++;
                        if (presenter != null) {
                            presenter.getMyEquipmentList();
                        }

                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // Load-more is switched off, so only the refresh path, the type selector and the event
        // handler request data.
        binding.refreshLayout.setEnableLoadMore(false);


        // Starts the first load through the refresh callback above.
        binding.refreshLayout.autoRefresh();

        initListener();
    }

    public final void initListener() {
        binding.footer.backButton.setOnClickListener(this::onBackClick);
        binding.content.setOnClickListener(this::showTypeSelector);
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a new provider bound to this activity on every call and also stores it in the
        // field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }


    // Release event bus
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        // Only events with code 21 reload, and the reload keeps the current pageNum and listType.
        if (event.getCode() == 21) {
            if (presenter != null) {
                presenter.getMyEquipmentList();
            }
        }
    }

    @Override
    public void onSucGetMyEquipmentList(MyEquipmentListEntity data) {
        // Three cases are handled. A null list, or an empty first page, shows the empty
        // placeholder held in the toolbar include. An empty later page marks the end of the data.
        // Any other response replaces the shown rows; for example, a first page with 3 items takes
        // the last branch and leaves 3 rows.
        if (data.getList() == null || (data.getList().size() == 0 && pageNum == 1)) {
            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
            binding.toolbar.emptyImage.setImageResource(R.mipmap.icon_empty_data);
            binding.toolbar.emptyText.setText("暂无数据,下拉刷新");
            equipmentList.clear();
            adapter.notifyDataSetChanged();
        } else if (data.getList().size() == 0 && pageNum != 1) {
            // The placeholder's visibility is decided from the rows shown before they are cleared
            // below.
            if (equipmentList.size() > 0) {
                binding.toolbar.getRoot().setVisibility(View.GONE);
            } else {
                binding.toolbar.getRoot().setVisibility(View.VISIBLE);

            }
            //没有更多数据了
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            equipmentList.clear();
            adapter.notifyDataSetChanged();
        } else {
            // The list is replaced, not appended to, so only the latest response's items are
            // shown.
            equipmentList.clear();
            if (binding.toolbar.getRoot() != null) {
                binding.toolbar.getRoot().setVisibility(View.GONE);
            }
            equipmentList.addAll(data.getList());
            adapter.notifyDataSetChanged();
        }

    }


    private void onBackClick(View view) {
        finish();
    }


    private void showTypeSelector(View view) {
        final XPopup.Builder loadingPopupBuilder = new XPopup.Builder(this);
        // Because the popup is destroyed on dismiss, a new one is built for each tap on the
        // content view.
        loadingPopupBuilder.isDestroyOnDismiss(true);
        loadingPopupBuilder.asBottomList("设备列表", typeNames, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                // The refresh is started before listType is updated. The presenter is only called
                // from the refresh runnable, which is posted with a 1000 ms delay, so it runs
                // after this method has set listType.
                binding.emptyText.setText(text);
                binding.refreshLayout.autoRefresh();
                // Position 0 maps to "1" and any other position maps to "2".
                if (position == 0) {
                    listType = "1";
                } else {
                    listType = "2";
                }
            }
        }).show();
    }

    /**
     * 显示加载
     */
    @Override
    public void showLoading() {
        // The popup is built once and then reused; later calls only reset its title and show it
        // again.
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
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

    @Override
    public int pageSize() {
        // Fixed page size of 10 items, exposed through the view contract.
        return 10;
    }

    /**
     * 返回列表类型  1我的设备 2关联设备
     */
    @Override
    public String getListType() {
        return listType;
    }

    @Override
    public int pageNum() {
        return pageNum;
    }

}
