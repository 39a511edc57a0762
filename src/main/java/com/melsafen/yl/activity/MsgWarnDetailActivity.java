/*
 * Shows one warning message with its handling history and lets the user phone a service number or
 * mark the message as handled. initData reads "deviceCode" from the intent and asks the presenter
 * for the detail, which it hands back through getMessageCode. The reply arrives in
 * onSucGetMessageDetail, which keeps the entity, fills the views and feeds its progress entries
 * into the list the adapter draws from. Both action buttons test the kept entity's warnStatus,
 * where 0 means unhandled. After a successful status change, onSucModifyMsgStatus empties the list
 * and fetches the detail again.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.AnimatedAdapter;
import app.adapter.CommonViewHolder;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityMsgWarnDetailBinding;
import app.util.SystemToast;
import app.util2.ImageLoader;
import app.util2.SystemUtils;
import app.util2.StringUtils;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DeviceMsgDetailEntity;
import com.melsafen.yl.contract.MsgWarnDetailContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class MsgWarnDetailActivity extends BaseMvpActivity<MsgWarnDetailContract.MsgWarnDetailPresenter> implements MsgWarnDetailContract.IMainView {
    private ActivityMsgWarnDetailBinding binding;
    private LoadingPopupView loadingPopup;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Backing list handed to the adapter; rows appear only after it is changed and the adapter is
     * notified.
     */
    private List<DeviceMsgDetailEntity.ProgressListBean> progressList;
    private AnimatedAdapter<DeviceMsgDetailEntity.ProgressListBean> adapter;
    /**
     * Taken from the intent's "deviceCode" extra and returned by getMessageCode, so it can be null
     * when the extra is absent.
     */
    private String deviceCode;
    /**
     * Stays null until the first detail reply; both action handlers treat null as "already
     * handled".
     */
    private DeviceMsgDetailEntity detailEntity;
    private String servicePhone;

    @Override
    public View createContentView() {
        binding = ActivityMsgWarnDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.emptyState.titleText.setText("消息详情");
        if (getIntent() != null) {
            deviceCode = getIntent().getStringExtra("deviceCode");
            if (presenter != null) {
                // The reply handler fills progressList and adapter, which are created below, so it
                // relies on the result arriving after initData has finished.
                presenter.getMessageDetail();
            }
        }
        progressList = new ArrayList<>();
        adapter = new AnimatedAdapter<DeviceMsgDetailEntity.ProgressListBean>(this, R.layout.item_deviceprocess, progressList) {
            @Override
            public void convert(CommonViewHolder holder, DeviceMsgDetailEntity.ProgressListBean progressListBean) {
                // An empty or null operator shows the description alone; otherwise operator
                // "admin" with description "done" shows "[admin] done".
                if (TextUtils.isEmpty(progressListBean.getOperator())) {
                    holder.setText2(R.id.desText, progressListBean.getDescription());
                } else {
                    holder.setText2(R.id.desText, "[" + progressListBean.getOperator() + "] " + progressListBean.getDescription());

                }
                holder.setText2(R.id.timeText, progressListBean.getCreateDate());

            }
        };
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        initListener();
    }

    @Override
    public MsgWarnDetailContract.MsgWarnDetailPresenter createPresenter() {
        return new MsgWarnDetailContract.MsgWarnDetailPresenter();
    }


    public final void initListener() {
        binding.emptyState.backButton.setOnClickListener(v -> onBackClick(v));
        // The title text starts the phone call and the status text requests the status change.
        binding.titleText.setOnClickListener(v -> onCallClick(v));
        binding.statusText.setOnClickListener(v -> onModifyClick(v));

    }

    private void onBackClick(View v) {
        finish();
    }

    private void onCallClick(View v) {
        // Dialling needs a loaded entity with status 0 and a non-empty phone; any tap before the
        // detail arrives falls through to the "already handled" toast.
        if (detailEntity != null && detailEntity.getWarnStatus() == 0) {
            if (StringUtils.isEmpty(servicePhone)) {
                SystemToast.show("电话号码为空");
            } else {
                SystemUtils.callPhone(this,servicePhone);
            }

        }
        else {
            SystemToast.show("此消息已处理");
        }


    }

    private void onModifyClick(View v) {
        if (detailEntity != null && detailEntity.getWarnStatus() == 0) {
            // Reached only when detailEntity is non-null, which getModifyMessageCode depends on.
            presenter.modifyMsgStatus();
        }
        else {
            SystemToast.show("此消息已处理");
        }
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a new provider on every call and overwrites the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // The popup is built once and then reused, only re-titled and shown again.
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

    @Override
    public String getMessageCode() {
        return deviceCode;
    }

    @Override
    public void onSucGetMessageDetail( DeviceMsgDetailEntity entity) {
        detailEntity = entity;
        binding.priceText.setText(entity.getMessageContent());
        binding.countText.setText(entity.getMessageDate());
        if (StringUtils.isEmpty(entity.getBodyPictureUrl())) {
            ImageLoader.loadResImage(this,binding.avatar,R.mipmap.delivered);
        }
        else {
            ImageLoader.loadImage(this,binding.avatar,entity.getBodyPictureUrl());
        }

        servicePhone = entity.getServiceTelephone();
        // Status 0 makes the status button blue and tappable; any other value greys it out and
        // turns off its clicks.
        if (entity.getWarnStatus() == 0){
            binding.statusText.setTextColor(getResources().getColor(R.color.blue));
            binding.statusText.setBackground(getResources().getDrawable(R.drawable.text_bg1));
            binding.statusText.setClickable(true);
        }
        else {
            binding.statusText.setTextColor(getResources().getColor(R.color.gray));
            binding.statusText.setBackground(getResources().getDrawable(R.drawable.text_bg2));
            binding.statusText.setClickable(false);
        }
        // The progress list is assumed non-null; an empty list shows the empty-state panel instead
        // of rows.
        if (entity.getProgressList().size()==0){
            binding.toolbar.getRoot().setVisibility(View.VISIBLE);
            binding.toolbar.emptyImage.setImageResource(R.mipmap.icon_emptydate);
            binding.toolbar.emptyText.setText("暂无数据");
        }else {
            binding.toolbar.getRoot().setVisibility(View.GONE);
            // Entries are appended rather than replacing the list, so the list has to be cleared
            // before a second fetch, as onSucModifyMsgStatus does.
            progressList.addAll(entity.getProgressList());
            adapter.notifyDataSetChanged();

        }


    }

    @Override
    public void onSucModifyMsgStatus() {
        SystemToast.show("处理成功");
        // Clearing first keeps the refetched entries from doubling the history already shown.
        progressList.clear();
        adapter.notifyDataSetChanged();
        if (presenter != null) {
            presenter.getMessageDetail();
        }
        // The button is greyed at once instead of waiting for the refetched status.
        binding.statusText.setTextColor(getResources().getColor(R.color.gray));
        binding.statusText.setBackground(getResources().getDrawable(R.drawable.text_bg2));
        binding.statusText.setClickable(false);
    }

    @Override
    public String getModifyMessageCode() {
        return detailEntity.getMessageCode();
    }

    @Override
    public int getWarnStatus() {
        // The new status sent with a change is always 1, which differs from the unhandled value 0
        // tested above; the remark and person flag below are fixed as well.
        return 1;
    }

    @Override
    public String getStatusRemark() {
        return "人为因素，无需处理";
    }

    @Override
    public int getPersonFlag() {
        return 1;
    }

    @Override
    public void onNonet() {
        binding.toolbar.getRoot().setVisibility(View.VISIBLE);
        binding.toolbar.emptyImage.setImageResource(R.mipmap.icon_nonet);
        binding.toolbar.emptyText.setText("暂无网络");
    }
}
