/*
 * Shows two two-column grids of situation options from the presenter: situationLive in the primary
 * grid and situationHouse in the secondary. The user picks one option in each grid. The picks live
 * in hulie and feiliu. They start from items the server already marks with isChoose 1, and
 * updateSelection replaces them on each tap. Saving sends both picks with the home code to the
 * presenter. On success a TaggedValue with code 10 is posted on EventBus and the screen closes.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityFamilyCurrentBinding;
import app.ui.binding.ItemFamilySituationBinding;
import app.util2.TaggedValue;

import androidx.core.content.ContextCompat;

import com.melsafen.yl.bean.HomeSituationListResponse;
import com.melsafen.yl.contract.FamilyCurrentContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.qcloud.tim.uikit.R;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;

import lib.adapter.BaseBindingAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FamilyCurrentActivity extends BaseMvpActivity<FamilyCurrentContract.FamilyCurrentPresenter>
        implements FamilyCurrentContract.IMainView {
    /**
     * Created on the first showLoading call and reused after that.
     */
    public LoadingPopupView loadingPopup;
    public ActivityFamilyCurrentBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public String homeCode;
    // 选中
    public HomeSituationListResponse.SituationBean hulie = null, feiliu = null;
    // 适配器
    public BaseBindingAdapter<HomeSituationListResponse.SituationBean, ItemFamilySituationBinding> huliodapter, feiliuAdapter;
    /**
     * 生命周期提供
     */
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a fresh provider on every call and overwrites the field with it.
        lifecycleProvider =  AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public View createContentView() {
        binding = ActivityFamilyCurrentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 点击
        binding.includedHeader.backButton.setOnClickListener(this::onBackClick);
        binding.includedHeader.rightText.setOnClickListener(this::onSaveClick);
        binding.includedHeader.titleText.setText("家庭现状");
        binding.includedHeader.rightText.setVisibility(View.VISIBLE);
        binding.includedHeader.rightText.setText("保存");
        // The adapters are attached before the request so the grids can take the data list when
        // homeSituationListSuccess runs.
        initAdapter();
        // Read before the list request, so getHomeCode returns it from then on.
        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
        // 获取列表
        presenter.getHomeSituationList();
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onSaveClick(View view) {
        // With no pick in either grid there is nothing to send, so the screen just closes. If only
        // one grid has a pick, the other is passed as null.
        if(hulie == null && feiliu == null){
            finish();
        } else {
            // 发送请求
            presenter.homeSituationEdit(homeCode, hulie, feiliu);
        }
    }


    // 初始化适配器
    public final void initAdapter(){
        huliodapter = new BaseBindingAdapter<HomeSituationListResponse.SituationBean, ItemFamilySituationBinding>() {

            @Override
            public ItemFamilySituationBinding onCreateBinding(ViewGroup parent) {
                return ItemFamilySituationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public void onBindItem(ItemFamilySituationBinding binding, int position, HomeSituationListResponse.SituationBean homeSituationBean) {
                binding.textView.setText(homeSituationBean.label);
                // 设置选中状态
                if (homeSituationBean.isChoose == 0){
                    binding.textView.setBackgroundResource(com.melsafen.yl.R.drawable.bg_situation_unselected);
                    binding.textView.setTextColor(ContextCompat.getColor(binding.textView.getContext(), com.melsafen.yl.R.color.color_confirm));
                } else {
                    binding.textView.setTextColor(ContextCompat.getColor(binding.textView.getContext(), R.color.white));
                    binding.textView.setBackgroundResource(com.melsafen.yl.R.drawable.bg_situation_selected);
                }
                // 添加监听
                binding.getRoot().setOnClickListener(view -> onHulieItemClick(position, homeSituationBean, view));
            }
        };
        // Two columns. Refresh and load more are switched off because the whole list comes in one
        // response.
        binding.primaryRecyclerView.getmRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        binding.primaryRecyclerView.setAdapter(huliodapter);
        binding.primaryRecyclerView.getmRefreshLayout().setEnableLoadMore(false);
        binding.primaryRecyclerView.getmRefreshLayout().setEnableRefresh(false);
        feiliuAdapter = new BaseBindingAdapter<HomeSituationListResponse.SituationBean, ItemFamilySituationBinding>() {

            @Override
            public ItemFamilySituationBinding onCreateBinding(ViewGroup parent) {
                return ItemFamilySituationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public void onBindItem(ItemFamilySituationBinding binding, int position, HomeSituationListResponse.SituationBean homeSituationBean) {
                binding.textView.setText(homeSituationBean.label);
                // 设置选中状态
                if (homeSituationBean.isChoose == 0){
                    binding.textView.setBackgroundResource(com.melsafen.yl.R.drawable.bg_situation_unselected);
                    binding.textView.setTextColor(ContextCompat.getColor(binding.textView.getContext(), com.melsafen.yl.R.color.color_confirm));
                } else {
                    binding.textView.setTextColor(ContextCompat.getColor(binding.textView.getContext(), R.color.white));
                    binding.textView.setBackgroundResource(com.melsafen.yl.R.drawable.bg_situation_selected);
                }
                // 添加监听
                binding.getRoot().setOnClickListener(view -> onFeiliuItemClick(position, homeSituationBean, view));
            }

        };
        binding.secondaryRecyclerView.getmRecyclerView().setLayoutManager(new GridLayoutManager(this, 2));
        binding.secondaryRecyclerView.setAdapter(feiliuAdapter);
        binding.secondaryRecyclerView.getmRefreshLayout().setEnableLoadMore(false);
        binding.secondaryRecyclerView.getmRefreshLayout().setEnableRefresh(false);
    }

    private void onHulieItemClick(int position, HomeSituationListResponse.SituationBean bean, View view){
        // Type 1 selects in the primary grid.
        updateSelection(1, position, bean);
    }

    private void onFeiliuItemClick(int position, HomeSituationListResponse.SituationBean bean, View view){
        // Any type other than 1 selects in the secondary grid.
        updateSelection(2, position, bean);
    }

    // 更新选中
    public final void updateSelection(int type,int position, HomeSituationListResponse.SituationBean bean){
        List<HomeSituationListResponse.SituationBean> list;
        if (type == 1){
            hulie = bean;
            list = huliodapter.getDataList();
        } else {
            feiliu = bean;
            list = feiliuAdapter.getDataList();
        }
        // Stays -1 when nothing was marked, which skips redrawing an old cell.
        int oldPosition = -1;
        for (int i = 0; i < list.size(); i++){
            if (list.get(i).isChoose == 1){
                oldPosition = i;
            }
            list.get(i).isChoose = 0;
        }
        if (type == 1){
            huliodapter.getDataList().get(position).isChoose = 1;
            if (oldPosition >= 0) huliodapter.notifyItemChanged(oldPosition);
            huliodapter.notifyItemChanged(position);
        } else {
            feiliuAdapter.getDataList().get(position).isChoose = 1;
            if (oldPosition >= 0) feiliuAdapter.notifyItemChanged(oldPosition);
            feiliuAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public FamilyCurrentContract.FamilyCurrentPresenter createPresenter() {
        return new FamilyCurrentContract.FamilyCurrentPresenter();
    }

    @Override
    public void showLoading() {
        if (loadingPopup == null){
            XPopup.Builder build = new XPopup.Builder(this);
            // The user cannot dismiss the spinner by tapping outside it.
            build.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) build.asLoading("请稍后").show();
        } else {
            // Reuses the existing popup instead of building another one.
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
    public void homeSituationListSuccess(HomeSituationListResponse resultBean) {
        // Seeds the primary pick with the first item the server marks with isChoose 1. A null
        // list, or one with no marked item, leaves the pick as it was.
        List<HomeSituationListResponse.SituationBean> lx = resultBean.situationLive;
        if (lx != null ){
            for (HomeSituationListResponse.SituationBean temp : lx){
                if (temp.isChoose == 1){
                    hulie = temp;
                    break;
                }
            }
        }
        // Does the same for the secondary pick from situationHouse.
        List<HomeSituationListResponse.SituationBean> lx2 = resultBean.situationHouse;
        if (lx2 != null ){
            for (HomeSituationListResponse.SituationBean temp : lx2){
                if (temp.isChoose == 1){
                    feiliu = temp;
                    break;
                }
            }
        }
        // The grids are filled after both picks are set.
        binding.primaryRecyclerView.setDataList(resultBean.situationLive);
        binding.secondaryRecyclerView.setDataList(resultBean.situationHouse);
    }

    @Override
    public void homeSituationEditSuccess() {
        // Code 10 lets other EventBus subscribers react to the saved change before this screen
        // closes.
        EventBus.getDefault().post(new TaggedValue(10));
        finish();
    }
}
