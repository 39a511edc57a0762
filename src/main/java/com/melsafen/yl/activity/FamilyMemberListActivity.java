/*
 * Lists the members of one family, named by the home code from the intent, and opens screens to
 * add a member or view one. The presenter fetches the list on start. It fetches it again whenever
 * a TaggedValue with code 15 arrives on EventBus. The activity listens for these events from
 * initData until onDestroy. Tapping a member opens FamilyMenberDetailActivity in read-only mode
 * with the home and user codes.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ItemFamilyListBinding;
import app.ui.binding.ActivityFamilyMemberListBinding;
import app.util2.ImageLoader;
import app.util2.IdCardUtils;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.FamilyMemberListResponse;
import com.melsafen.yl.contract.FamilyMemberListContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

import lib.adapter.BaseBindingAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyMemberListActivity extends BaseMvpActivity<FamilyMemberListContract.FamilyMemberPresenter>
        implements FamilyMemberListContract.IMainView {
    public LoadingPopupView loadingPopup;
    public ActivityFamilyMemberListBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public String homeCode;
    /**
     * 生命周期提供
     */
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider =  AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public View createContentView() {
        binding = ActivityFamilyMemberListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 事件总线
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        binding.includedHeader.backButton.setOnClickListener(this::onBackClick);
        binding.includedHeader.titleText.setText("家庭成员");
        initAdapter();
        binding.titleText.setOnClickListener(this::onAddClick);
        // 获取代码
        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
        // 发起请求
        presenter.getHomePerson();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onAddClick(View view) {
        Intent intent = new Intent(activity, AddFamilyMemberActivity.class);
        // The add screen gets the same home code this list was opened with.
        intent.putExtra("EXTRA_HOME_CODE", homeCode);
        startActivity(intent);
    }

    @Override
    public FamilyMemberListContract.FamilyMemberPresenter createPresenter() {
        return new FamilyMemberListContract.FamilyMemberPresenter();
    }

    @Override
    public void showLoading() {
        if (loadingPopup == null){
            XPopup.Builder build = new XPopup.Builder(this);
            build.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) build.asLoading("请稍后").show();
        } else {
            loadingPopup.setTitle("请稍后");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }


    @Override
    public String getHomeCode() {
        return homeCode;
    }

    @Override
    public void homePersonSuccess(FamilyMemberListResponse result) {
        // Replaces the whole list with the response.
        binding.recyclerView.setDataList(result.list);
    }

    /**
     * Builds the member list adapter. Refresh and load more are off because the whole list arrives
     * in one response.
     */
    public final void initAdapter(){
        BaseBindingAdapter<FamilyMemberListResponse.ResultBean, ItemFamilyListBinding> adapter = new BaseBindingAdapter<FamilyMemberListResponse.ResultBean, ItemFamilyListBinding>() {

            @Override
            public ItemFamilyListBinding onCreateBinding(ViewGroup parent) {
                return ItemFamilyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public void onBindItem(ItemFamilyListBinding binding, int position, FamilyMemberListResponse.ResultBean userDataBean) {
                // 判断是否是图片
                if (StringUtils.isEmpty(userDataBean.photoUrl)){
                    ImageLoader.loadRoundedResImage(binding.imageView.getContext(), binding.imageView, R.mipmap.icon_member_default);
                } else {
                    ImageLoader.loadRoundedImage(binding.imageView.getContext(), binding.imageView, userDataBean.photoUrl);
                }
                // 设置名称
                binding.textOne.setText(userDataBean.name);
                // 设置手机
                binding.textTwo.setText(IdCardUtils.maskPhone(userDataBean.phone));
                // 设置角色名字
                binding.textThree.setText(userDataBean.getSysName());
                // 添加点击的监听
                binding.getRoot().setOnClickListener(view -> onMemberItemClick(userDataBean, view));
            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.getmRefreshLayout().setEnableLoadMore(false);
        binding.recyclerView.getmRefreshLayout().setEnableRefresh(false);
    }

    // 成员点击
    private void onMemberItemClick(FamilyMemberListResponse.ResultBean resultBean, View view){
        openMemberDetail(resultBean);
    }

    /**
     * 打开家庭成员的详情
     */
    public final void openMemberDetail(FamilyMemberListResponse.ResultBean resultBean){
        Intent intent = new Intent(this, FamilyMenberDetailActivity.class);
        intent.putExtra("EXTRA_HOME_CODE", homeCode);
        intent.putExtra("EXTRA_USER_CODE", resultBean.userCode);
        // 查看详情
        intent.putExtra("EXTRA_CHENGE_REMARK", false);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so the bus holds no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        // Only code 15 triggers a reload; all other codes are ignored here.
        if (event.getCode() == 15) {
            presenter.getHomePerson();
        }
    }
}
