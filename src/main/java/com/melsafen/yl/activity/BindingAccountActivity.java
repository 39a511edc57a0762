/*
 * Lists the accounts bound to a home and opens a member detail screen for the tapped one. initData
 * wires the back button, builds the list and reads EXTRA_HOME_CODE, then calls
 * presenter.getPersonList(). getPersonListSuccess hands the response list to the view. Each row
 * shows an avatar, the formatted phone followed by the remark or name, and a role label derived
 * from isSystem. A tap sends FamilyMenberDetailActivity the home code, the row's userCode and
 * whether the remark may be changed.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.BindingAccountListResponse;
import com.melsafen.yl.contract.BindingAccountContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ItemBindingAccountListBinding;
import app.ui.binding.ActivityBindingAccountBinding;
import app.util2.ImageLoader;
import app.util2.PhoneUtils;
import app.util2.RoleUtils;
import app.util2.StringUtils;
import lib.adapter.BaseBindingAdapter;
import lib.view.recycler.decoration.DividerItemDecoration;

public class BindingAccountActivity extends BaseMvpActivity<BindingAccountContract.BindingAccountPresenter> implements BindingAccountContract.IMainView {

    public ActivityBindingAccountBinding binding;
    /**
     * Replaced by a fresh provider on each getLifecycleProvider call.
     */
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public LoadingPopupView loadingView;
    public String homeCode;

    @Override
    public BindingAccountContract.BindingAccountPresenter createPresenter() {
        return new BindingAccountContract.BindingAccountPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityBindingAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initListener();

        binding.toolbarBinding.titleText.setText("绑定账号");

        setupRecyclerView();

        // Null when the extra is missing. It is returned by getHomeCode and passed on unchanged to
        // the detail screen.
        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
        presenter.getPersonList();
    }

    public void initListener() {
        binding.toolbarBinding.backButton.setOnClickListener(this::onBackClick);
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
    public String getHomeCode() {
        return homeCode;
    }

    @Override
    public void showLoading() {
        // The popup is created once, then re-titled and re-shown on later calls.
        if (loadingView == null) {
            loadingView = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingView.setTitle("加载中");
            loadingView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.smartDismiss();
        }
    }

    @Override
    public void getPersonListSuccess(BindingAccountListResponse response) {
        // The whole list is replaced with the response rows; refresh and load-more are switched
        // off in setupRecyclerView.
        binding.recyclerView.setDataList(response.list);
    }

    public final void setupRecyclerView() {
        //设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 0, 2, ContextCompat.getColor(this, R.color.gray7));
        binding.recyclerView.getmRecyclerView().addItemDecoration(itemDecoration);

        BaseBindingAdapter<BindingAccountListResponse.ResultBean, ItemBindingAccountListBinding> adapter = new BaseBindingAdapter<BindingAccountListResponse.ResultBean, ItemBindingAccountListBinding>() {
            @Override
            public void onBindItem(ItemBindingAccountListBinding binding, int position, BindingAccountListResponse.ResultBean record) {
                // 加载头像
                String cover = record.photoUrl;
                if (StringUtils.isEmpty(cover)) {
                    ImageLoader.loadRoundedResImage(binding.imageIcon.getContext(), binding.imageIcon, R.mipmap.icon_default1);
                } else {
                    ImageLoader.loadRoundedImage(binding.imageIcon.getContext(), binding.imageIcon, cover);
                }
                // 显示 名字和手机号
                String phone = record.phone;
                // The remark wins over the name. With an empty remark and name "Li", the title is
                // the formatted phone followed directly by "Li", with no separator. A null name
                // adds nothing.
                String name = record.remark;
                if (TextUtils.isEmpty(name)) {
                    name = record.name;
                }
                binding.textTitle.setText(PhoneUtils.formatPhone(phone) + (name == null ? "" : name));
                binding.textSubtitle.setText(RoleUtils.getRoleName(record.isSystem));
                //item点击
                binding.getRoot().setOnClickListener(v -> {
                    onItemClick(record, position, v);
                });
            }

            private void onItemClick(BindingAccountListResponse.ResultBean record, int position, View v) {
                openMemberDetail(record, position);
            }

            @Override
            public ItemBindingAccountListBinding onCreateBinding(ViewGroup parent) {
                return ItemBindingAccountListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }
        };

        binding.recyclerView.setAdapter(adapter);
        //禁用下拉刷新和上拉加载
        binding.recyclerView.getmRefreshLayout().setEnableLoadMore(false);
        binding.recyclerView.getmRefreshLayout().setEnableRefresh(false);
    }

    public final void openMemberDetail(BindingAccountListResponse.ResultBean record, int position) {
        Intent intent = new Intent(activity, FamilyMenberDetailActivity.class);
        intent.putExtra("EXTRA_HOME_CODE", homeCode);
        intent.putExtra("EXTRA_USER_CODE", record.userCode);
        // The remark may be changed for every account except isSystem "1". A null isSystem also
        // gives true, because the constant is the one compared.
        intent.putExtra("EXTRA_CHENGE_REMARK", !"1".equals(record.isSystem));
        startActivity(intent);
    }
}
