/*
 * Lists the user's saved addresses with pull-to-refresh and opens the add/edit screen or deletes
 * an address after confirmation. Every load goes through presenter.getAddressList, and its outcome
 * lands in onSucGetAddressList, onEmpty or onNonet. Deleting is split across calls: the row click
 * captures the code, confirming stores it in addressCode, the presenter reads it back via
 * getAddressCode, and onSucDeleteAddress reloads. The screen registers with EventBus in initData
 * and unregisters in onDestroy, reloading when a matching event is posted.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AddressAdapter;
import app.adapter.OnItemClickListener;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityMyAddressListBinding;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.AddressDetailEntity;
import com.melsafen.yl.bean.AddressListEntity;
import com.melsafen.yl.contract.MyAddressListContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAddressListActivity extends BaseMvpActivity<MyAddressListContract.MyAddressListPresenter> implements MyAddressListContract.IMainView {
    private ActivityMyAddressListBinding binding;

    /**
     * Page counter: refresh resets it to 1 and load more increments it; onSucGetAddressList uses
     * it to tell a first page from a later one.
     */
    private int pageIndex = 1;
    private LoadingPopupView loadingPopup;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Shared with the adapter, so every change here is followed by a notifyDataSetChanged call.
     */
    private List<AddressDetailEntity> addressList;
    private AddressAdapter adapter;
    private View emptyView;
    private ImageView emptyImage;
    private TextView emptyText;
    /**
     * Null until a delete is confirmed; it then holds the last confirmed code.
     */
    private String addressCode;

    @Override
    public View createContentView() {
        binding = ActivityMyAddressListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus refuses to register the same subscriber twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.emptyState.titleText.setText("我的地址");
        // The empty-state views must exist in this layout, since onEmpty, onNonet and
        // onSucGetAddressList use them without null checks.
        emptyView = findViewById(R.id.emptyLayout);
        emptyImage = emptyView.findViewById(R.id.emptyImage);
        emptyText = emptyView.findViewById(R.id.emptyText);
        addressList = new ArrayList<>();
        binding.emptyState.backButton.setOnClickListener(v -> onBackClick(v));
        // Opens the editor with type "add" and no id, while the edit branch below passes both the
        // address code as "id" and type "edit".
        binding.contentLayout.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyAddressListActivity.this,AddAddressActivity.class);
                intent.putExtra("type","add");
                startActivity(intent);
            }
        });
        adapter = new AddressAdapter(this,addressList);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter reports which child view of the row was tapped, so its id selects
                // delete or edit.
                switch (view.getId()){
                    case R.id.deleteText:
                        final String clickedCode = addressList.get(position).getAddressCode();
                        XPopup.Builder dailogBuilder = new XPopup.Builder(MyAddressListActivity.this)
                                .dismissOnBackPressed(false)
                                .dismissOnTouchOutside(false);
                        // Empty title, confirmation message, then the cancel and confirm labels;
                        // cancelling has no listener and just closes the dialog.
                        dailogBuilder.asConfirm("", "是否确认删除改地址？", "取消",
                                "确认", new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        // The code is read when the row is clicked, not on
                                        // confirm. The result is kept in
                                        // a field because getAddressCode is how the delete request
                                        // obtains it.
                                        addressCode = clickedCode;
                                        presenter.deleteAddress();
                                    }
                                }, null, false, 0).show();
                        break;
                    case R.id.editLayout:
                        Intent intent = new Intent(MyAddressListActivity.this,AddAddressActivity.class);
                        intent.putExtra("id",addressList.get(position).getAddressCode());
                        intent.putExtra("type","edit");
                        startActivity(intent);
                        break;
                }

            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload starts one second after the pull, and finishRefresh runs as soon as
                // the request is sent rather than when its result arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Clearing and resetting to page 1 makes the refresh begin from a blank
                        // first page.
                        addressList.clear();
                        adapter.notifyDataSetChanged();
                        pageIndex = 1;
                        if (presenter != null) {
                            presenter.getAddressList();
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
                        // Load more is switched off below, so this path runs only if it is turned
                        // back on.
                        pageIndex++;
                        if (presenter != null) {
                            presenter.getAddressList();
                        }
                        refreshLayout.finishLoadMore();
                    }

                }, 1000);
            }
        });
        binding.refreshLayout.setEnableLoadMore(false);
        // Triggers the refresh listener, which performs the first load after its one-second delay.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public MyAddressListContract.MyAddressListPresenter createPresenter() {
        return new MyAddressListContract.MyAddressListPresenter();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        // event code 27 reloads the address list
        if (taggedValue.getCode() == 27) {
            // The list is not cleared here because a non-empty result replaces addressList
            // outright.
            presenter.getAddressList();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the destroyed screen receives no further
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEmpty() {
        emptyView.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.mipmap.icon_nodata);
        emptyText.setText("您还没有地址，请先添加");
        addressList.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSucGetAddressList(AddressListEntity addressListEntity) {
        // Four cases: a null list, or an empty list on page 1, shows the empty state and clears
        // rows; an empty list on a later page keeps existing rows and marks no more data; any
        // non-empty list replaces the rows, so page 2 with 3 items leaves exactly those 3.
        if (addressListEntity.getList()==null||(addressListEntity.getList().size()==0&&pageIndex==1)){
            emptyView.setVisibility(View.VISIBLE);
            emptyImage.setImageResource(R.mipmap.icon_nodata);
            emptyText.setText("您还没有地址，请先添加");
            addressList.clear();
            adapter.notifyDataSetChanged();
        }
        else if (addressListEntity.getList().size()==0&&pageIndex!=1){
            if (addressList.size()>0){
                emptyView.setVisibility(View.GONE);
            }else {
                emptyView.setVisibility(View.VISIBLE);
            }

            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        }else {
            addressList.clear();
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
            addressList.addAll(addressListEntity.getList());
            adapter.notifyDataSetChanged();

        }

    }

    @Override
    public void onSucDeleteAddress() {
        // Reloads without resetting pageIndex, and the result replaces the list.
        presenter.getAddressList();

    }

    @Override
    public String getAddressCode() {
        return addressCode;
    }

    @Override
    public void onNonet() {
        // Existing rows are left in place; only the empty panel shows the no-network prompt.
        emptyView.setVisibility(View.VISIBLE);
        emptyImage.setImageResource(R.mipmap.icon_nodata);
        emptyText.setText("暂无网络,下拉刷新");
    }
}
