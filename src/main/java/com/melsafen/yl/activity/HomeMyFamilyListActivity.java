/*
 * Lists the user's family members with pull-to-refresh and lets the user phone one of them. A
 * refresh clears the list, resets pageNumber to 1 and asks the presenter for data, while load-more
 * increments pageNumber first. onSucGetConnectList either appends the returned page or shows an
 * empty-state header. Tapping a member with a phone number opens a popup; confirming it requests
 * CALL_PHONE and dials only when that permission is granted.
 */
package com.melsafen.yl.activity;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.FamilyListAdapter;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityHomeMyFamilyListBinding;
import app.util.SystemToast;
import app.util2.StringUtils;
import app.util2.SystemUtils;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.HomeMyFamilyListEntity;
import com.melsafen.yl.contract.HomeMyFamilyListContract;
import com.melsafen.yl.view.dialog.TellPhonePopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的亲人页面
 */
public class HomeMyFamilyListActivity extends BaseMvpActivity<HomeMyFamilyListContract.HomeMyFamilyListPresenter> implements HomeMyFamilyListContract.IMainView {


    public LoadingPopupView loadingPopup;
    public ActivityHomeMyFamilyListBinding binding;
    /**
     * The adapter holds this same list instance, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    public List<HomeMyFamilyListEntity.FamilyNumberVoListBean> familyList;
    public FamilyListAdapter adapter;
    /**
     * Set to 1 on refresh and incremented on load-more, just before getConnectList is called.
     */
    public int pageNumber = 1;
    /**
     * Set in the popup's confirm callback and read later in the permission callback.
     */
    public String phoneNumber;

    @Override
    public View createContentView() {

        binding = ActivityHomeMyFamilyListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {


        binding.includeBinding.titleText.setText("我的家人");
        familyList = new ArrayList<>();
        adapter = new FamilyListAdapter(this, familyList);
        adapter.setItemClickListener((view, position) ->{
            // Members without a phone get a toast instead of the call popup.
            if (StringUtils.isEmpty(familyList.get(position).getPhone())) {

                SystemToast.show("电话号码为空");
            } else {

                XPopup.Builder builder = new XPopup.Builder(this);
                builder.dismissOnTouchOutside(Boolean.TRUE);
                builder.dismissOnBackPressed(Boolean.TRUE);
                builder.enableDrag(true);
                builder.moveUpToKeyboard(Boolean.FALSE);
                builder.isDestroyOnDismiss(true);
                BasePopupView popupView = new TellPhonePopup(HomeMyFamilyListActivity.this, familyList.get(position).getPhone(), "取消", value ->{

                            phoneNumber = familyList.get(position).getPhone();
                            // Dials only if CALL_PHONE is granted and the stored number is not
                            // empty; otherwise a toast is shown.
                            com.permissionx.guolindev.PermissionX.init(HomeMyFamilyListActivity.this).permissions(Manifest.permission.CALL_PHONE).request((granted, permissions, deniedPermissions) ->{
                                if (granted) {

                                    if (StringUtils.isEmpty(phoneNumber)) {

                                        SystemToast.show("电话号码为空");
                                    } else {

                                        SystemUtils.callPhone(HomeMyFamilyListActivity.this, phoneNumber);
                                    }
                                } else {

                                    SystemToast.show("请先获取权限");
                                }
                            });

                        });
                builder.asCustom(popupView);
                popupView.show();

            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                // After a 1000 ms delay the list is cleared before page 1 is requested. Because
                // results are appended, skipping the clear would duplicate rows. finishRefresh
                // runs right after the request is issued, not when its result arrives.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        familyList.clear();
                        adapter.notifyDataSetChanged();

                        pageNumber = 1;
                        if (presenter != null) {
                            presenter.getConnectList();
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
                        // The page is advanced before the request, so the fetch asks for the next
                        // page.
                        pageNumber += 1;
                        if (presenter != null) {
                            presenter.getConnectList();
                        }
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });
        // autoRefresh drives the refresh listener above, which performs the first page load;
        // load-more is then switched off.
        binding.refreshLayout.autoRefresh();
        binding.refreshLayout.setEnableLoadMore(false);
        initListener();
    }

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {

        // Creates a new provider on every call and overwrites the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // The popup is built on the first call and then reused, with its title reset each time it
        // is shown again.
        if (null == loadingPopup) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
            return;
        }
        loadingPopup.setTitle("加载中");
        loadingPopup.show();
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null)
            loadingPopup.smartDismiss();
    }

    public final void initListener() {

        binding.includeBinding.backButton.setOnClickListener((view) -> onBackClick(view));
    }

    @Override
    public HomeMyFamilyListContract.HomeMyFamilyListPresenter createPresenter() {
        return new HomeMyFamilyListContract.HomeMyFamilyListPresenter();
    }

    @Override
    public void onNonet() {

        // The header is shown with the no-network image, while any rows already loaded stay in the
        // list.
        binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
        //没有网络。

        binding.headerBinding.emptyImage.setImageResource(R.mipmap.icon_no_network);
        binding.headerBinding.emptyText.setText("暂无网络,下拉刷新");
    }

    @Override
    public void onSucGetConnectList(HomeMyFamilyListEntity result) {

        // A null list, or an empty first page, shows the empty header. An empty later page marks
        // the end of the data; for example, page 2 returning 0 rows while 10 are already shown
        // hides the header and calls finishLoadMoreWithNoMoreData. Any other page is appended.
        if (result.getFamilyNumberVoList() == null || (result.getFamilyNumberVoList().size() == 0 && pageNumber == 1)) {
            //没有数据。

            binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
            binding.headerBinding.emptyImage.setImageResource(R.mipmap.icon_list_empty);
            binding.headerBinding.emptyText.setText("暂无数据,下拉刷新");
        } else if (result.getFamilyNumberVoList().size() == 0 && pageNumber != 1) {

            if (familyList.size() > 0) {
                //加载更多。
                binding.headerBinding.getRoot().setVisibility(View.GONE);
            } else {

                binding.headerBinding.getRoot().setVisibility(View.VISIBLE);
            }
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            //有数据。
            if (binding.headerBinding.getRoot() != null)
                binding.headerBinding.getRoot().setVisibility(View.GONE);
            // Appends instead of replacing, which is why a refresh clears the list first.
            familyList.addAll(result.getFamilyNumberVoList());
            adapter.notifyDataSetChanged();

        }
    }

    private void onBackClick(View view) {

        finish();
    }
}
