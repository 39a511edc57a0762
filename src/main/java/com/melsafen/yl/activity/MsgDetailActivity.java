/*
 * Shows one device message: its text, date, an optional picture and a list of progress entries.
 * initData reads the "deviceCode" extra as the message code and asks the presenter for the detail,
 * and the presenter reads the code back through getMessageCode. onSucGetMessageDetail fills the
 * views, while onNonet shows a no-network placeholder. The headerSection layout serves as the
 * empty-state panel for both the no-network and the no-data cases.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DeviceMsgDetailEntity;
import com.melsafen.yl.contract.MsgDetailContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.adapter.DeviceProgressAdapter;
import app.ui.binding.ActivityMsgDetailBinding;
import app.util2.ImageLoader;
import app.util2.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MsgDetailActivity extends BaseMvpActivity<MsgDetailContract.MsgDetailPresenter> implements MsgDetailContract.IMainView {

    public String messageCode;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public LoadingPopupView loadingPopup;

    public List<DeviceMsgDetailEntity.ProgressListBean> progressList;
    public DeviceProgressAdapter messageAdapter;

    public ActivityMsgDetailBinding binding;


    private void onBackClicked(View v) {
        this.finish();
    }

    @Override
    public View createContentView() {
        binding = ActivityMsgDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.footerSection.titleText.setText("\u6d88\u606f\u8be6\u60c5");
        if (getIntent() != null) {
            // The request is sent only when an intent exists and the presenter has been created,
            // and it is sent before progressList and the adapter are built.
            this.messageCode = getIntent().getStringExtra("deviceCode");
            if (this.presenter != null) {
                this.presenter.getMessageDetail();
            }
        }
        this.progressList = new ArrayList<>();
        messageAdapter = new DeviceProgressAdapter(this, progressList);
        binding.listView.setAdapter(messageAdapter);
        binding.listView.setLayoutManager(new LinearLayoutManager(this));

        initListener();
    }

    @Override
    public MsgDetailContract.MsgDetailPresenter createPresenter() {
        return new MsgDetailContract.MsgDetailPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // A new provider is created and stored on every call.
        this.lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return this.lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // The popup is created once, then reused; touching outside does not dismiss it.
        if (this.loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            this.loadingPopup = (LoadingPopupView) builder.asLoading("\u52a0\u8f7d\u4e2d").show();
        } else {
            this.loadingPopup.setTitle("\u52a0\u8f7d\u4e2d");
            this.loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (this.loadingPopup != null) {
            this.loadingPopup.smartDismiss();
        }
    }

    public final void initListener() {
        binding.footerSection.backButton.setOnClickListener(v -> onBackClicked(v));
    }

    @Override
    public String getMessageCode() {
        return this.messageCode;
    }

    @Override
    public void onNonet() {
        // Makes the empty-state panel visible with the no-network image and text.
        binding.headerSection.getRoot().setVisibility(View.VISIBLE);
        binding.headerSection.emptyImage.setImageResource(R.drawable.default_nowifi);
        binding.headerSection.emptyText.setText("\u6682\u65e0\u7f51\u7edc");
    }

    @Override
    public void onSucGetMessageDetail(DeviceMsgDetailEntity entity) {
        // Any exception, such as a null entity or a null progress list, is printed and leaves the
        // views partly filled.
        try{
            // Empty message content falls back to a fixed text.
            if(StringUtils.isEmpty(entity.getMessageContent())){
                binding.titleView.setText("\u672a\u53d1\u73b0\u5f02\u5e38");
            }else{
                binding.titleView.setText(entity.getMessageContent());
            }
            binding.subtitleView.setText(entity.getMessageDate());
            // The picture loads only when a URL is present; otherwise the image view is left
            // untouched.
            if(!StringUtils.isEmpty(entity.getBodyPictureUrl())){
                ImageLoader.loadImage(MsgDetailActivity.this,binding.imageView,entity.getBodyPictureUrl());
            }
            // An empty progress list shows the no-data panel. Otherwise the panel is hidden and
            // the entries are appended, so a repeated success would duplicate them.
            if(entity.getProgressList().size() == 0){
                binding.headerSection.getRoot().setVisibility(View.VISIBLE);
                binding.headerSection.emptyImage.setImageResource(R.drawable.default_nodata);
                binding.headerSection.emptyText.setText("\u6682\u65e0\u6570\u636e");
            }else{
                if (binding.headerSection.getRoot() != null){
                    binding.headerSection.getRoot().setVisibility(View.GONE);
                }
                this.progressList.addAll(entity.getProgressList());
                this.messageAdapter.notifyDataSetChanged();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
