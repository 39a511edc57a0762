/*
 * Shows one family member's details, fetched by the presenter for the home and user codes from the
 * intent, and can edit the member's account remark. When the intent flag EXTRA_CHENGE_REMARK is
 * true, the remark row shows an arrow and opens an edit screen. onEventMainThread takes remark
 * text from a TaggedValue with code 17, stores it in relationRemark and asks the presenter to save
 * it. After the save succeeds it posts code 18 and reloads the details.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityFamilyMenberDetailBinding;
import app.util.SystemToast;
import app.util2.ImageLoader;
import app.util2.RoleUtils;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.FamilyMemberDetailResponse;
import com.melsafen.yl.contract.FamilyMenberDetailContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyMenberDetailActivity extends BaseMvpActivity<FamilyMenberDetailContract.FamilyMenberDetailPresenter>
        implements FamilyMenberDetailContract.IMainView {
    public LoadingPopupView loadingPopup;
    public ActivityFamilyMenberDetailBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * memberId stays null until the first detail response fills it. relationRemark stays null
     * until a code-17 event carries non-empty text.
     */
    public String homeCode,userCode, memberId, relationRemark;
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
        binding = ActivityFamilyMenberDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 事件总线
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // 添加点击
        binding.includeBinding.backButton.setOnClickListener(this::onBackClick);
        binding.includeBinding.titleText.setText("详情页");
        // 获取家庭代码
        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
        userCode = getIntent().getStringExtra("EXTRA_USER_CODE");
        // Defaults to false, so without this extra the remark row stays read-only.
        boolean isChange = getIntent().getBooleanExtra("EXTRA_CHENGE_REMARK", false);
        // 发送请求
        presenter.getPersonDetail();
        if (isChange){
            binding.itemThree.setShowArrow(true);
            binding.itemThree.setOnClickListener(this::onRemarkClick);
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    // 修改备注
    private void onRemarkClick(View view){
        // Only a title string is passed. The remark text itself is taken from code-17 events in
        // onEventMainThread.
        Intent intent = new Intent(activity, SharedComponentsActivity.class);
        intent.putExtra("str", "账号备注");
        activity.startActivity(intent);
    }

    @Override
    public FamilyMenberDetailContract.FamilyMenberDetailPresenter createPresenter() {
        return new FamilyMenberDetailContract.FamilyMenberDetailPresenter();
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
    public String getUserCode() {
        return userCode;
    }

    @Override
    public String getRelationRemark() {
        return relationRemark;
    }

    @Override
    public String getId() {
        return memberId;
    }

    @Override
    public void personDetailSuccess(FamilyMemberDetailResponse result) {
        // A null response leaves the screen as it was and memberId unchanged.
        if (result == null) return;
        memberId = result.id;
        if (StringUtils.isEmpty(result.photoUrl)){
            // An empty photo URL falls back to the bundled default avatar.
            ImageLoader.loadRoundedResImage(this, binding.imageView, R.mipmap.icon_avatar_default);
        } else {
            ImageLoader.loadRoundedImage(this, binding.imageView, result.photoUrl);
        }
        binding.itemOne.setContent(result.phone);
        binding.itemTwo.setContent(result.name);
        // isSystem is shown as a role name through RoleUtils.
        binding.itemFour.setContent(RoleUtils.getRoleName(result.isSystem));
        binding.itemThree.setContent(result.remark);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        if (event.getCode() == 17) {
            // The tag is cast to String, so a code-17 event must carry a String or null tag. Null
            // or empty text is ignored and nothing is saved.
            String remark = (String) event.getTag();
            if (!TextUtils.isEmpty(remark)) {
                // Set before the save call because getRelationRemark returns this field.
                relationRemark = remark;
                // 发送请求
                presenter.saveAccountRelationRemark();
            }
        }
    }

    @Override
    public void saveAccountRelationRemarkSuccess(String result) {
        SystemToast.show("提交成功");
        // Code 18 is posted for other subscribers. The detail is then fetched again so the remark
        // row shows the saved value.
        EventBus.getDefault().post(new TaggedValue(18));
        // 获取详情
        presenter.getPersonDetail();
    }
}
