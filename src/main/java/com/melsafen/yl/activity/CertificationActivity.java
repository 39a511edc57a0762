/*
 * Shows and edits the user's real-name details: name, masked ID number, age, sex and birthday.
 * initData registers for EventBus events and requests the account info. The result fills the
 * labels and keeps the unmasked ID in identityCard. The name and ID rows open
 * SharedComponentsActivity, and edited values come back as TaggedValue events: code 22 sets the
 * name, 23 sets the ID plus the age, birthday and sex derived from it, and 5 clears every field.
 * Saving copies the shown name and stored ID into the fields returned by getName and getIdentity,
 * then calls presenter.saveMyAccountRealInfo().
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.contract.CertificationContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ActivityCertificationBinding;
import app.util2.IdCardUtils;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 实名认证  --  证件信息
 */
public class CertificationActivity extends BaseMvpActivity<CertificationContract.CertificationPresenter> implements CertificationContract.IMainView, View.OnClickListener {

    public ActivityCertificationBinding binding;
    public LoadingPopupView loadingView;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * identity and name are only filled at save time, so getIdentity and getName return null
     * before the first save.
     */
    public String identity;
    /**
     * Unmasked ID kept beside the masked label, since the label text cannot serve as the source;
     * saving requires it to be non-empty.
     */
    public String identityCard;
    public String name;

    @Override
    public CertificationContract.CertificationPresenter createPresenter() {
        return new CertificationContract.CertificationPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityCertificationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The guard avoids a second registration, which EventBus rejects with an exception;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //设置头部信息
        binding.toolbarBinding.titleText.setText("实名认证");

        binding.toolbarBinding.rightText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.rightText.setText("保存");
        binding.toolbarBinding.backButton.setOnClickListener(this::onBackClick);
        binding.toolbarBinding.rightText.setOnClickListener(this);
        binding.leftLayout.setOnClickListener(this);
        binding.rightLayout.setOnClickListener(this);

        presenter.getMyAccountInfo();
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
    public String getName() {
        return name;
    }

    @Override
    public String getIdentity() {
        return identity;
    }

    @Override
    public void activityFinish() {
        finish();
    }

    @Override
    public void showLoading() {
        if (loadingView == null) {
            loadingView = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("请稍后")
                    .show();
        } else {
            loadingView.setTitle("请稍后");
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
    public void getMyAccountInfoSuccess(GetMyAccountInfoResponse response) {
        //实名认证信息初始化
        binding.labelThree.setText(response.getName());
        identityCard = response.getIdentityCard();
        binding.labelFive.setText(IdCardUtils.maskIdCard(response.getIdentityCard()));

        binding.labelOne.setText(String.valueOf(response.getAge()));
        // Sex 1 shows 男 and 2 shows 女; any other value leaves the label as it was.
        if (response.getSex() == 1) {
            binding.labelFour.setText("男");
        } else if (response.getSex() == 2) {
            binding.labelFour.setText("女");
        }
        binding.labelTwo.setText(response.getBirthday());
    }

    @Override
    public void onClick(View v) {
        // Both rows open the same editor, and the "str" extra tells it which field to edit.
        switch (v.getId()) {
            case R.id.left_layout:
                Intent i = new Intent(activity, SharedComponentsActivity.class);
                i.putExtra("str", "姓名");
                startActivity(i);
                break;
            case R.id.right_layout:
                Intent i1 = new Intent(activity, SharedComponentsActivity.class);
                i1.putExtra("str", "身份证");
                startActivity(i1);
                break;
            case R.id.tv_name: // the title bar's right text (保存)
                // Only the ID is checked, so the trimmed name may be empty. Both values are copied
                // into name and identity before the request, so the getters return them.
                if (StringUtils.isEmpty(identityCard)) {
                    SystemToast.show("身份证号不能为空");
                    return;
                } else {
                    name = binding.labelThree.getText().toString().trim();
                    identity = identityCard;
                    presenter.saveMyAccountRealInfo();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering after super.onDestroy() stops events from reaching this finished screen.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        //姓名
        if (event.getCode() == 22) {
            // The tag must be a String for codes 22 and 23; an empty string is ignored and the
            // label keeps its value.
            String s = (String) event.getTag();
            if (!StringUtils.isEmpty(s)) {
                binding.labelThree.setText(s);
            }
        } else if (event.getCode() == 23) {//身份证，获取年龄 生日 性别
            String s = (String) event.getTag();
            if (!StringUtils.isEmpty(s)) {
                identityCard = s;
                binding.labelFive.setText(IdCardUtils.maskIdCard(s));
                // parseIdCard supplies birthday, age and sexCode from the raw number. Missing
                // entries become empty text, and a sexCode other than F or M leaves the sex label
                // unchanged.
                Map<String, String> map = IdCardUtils.parseIdCard(s);
                binding.labelTwo.setText(StringUtils.isEmpty(map.get("birthday")) ? "" : map.get("birthday"));
                binding.labelOne.setText(StringUtils.isEmpty(map.get("age")) ? "" : map.get("age"));
                if ("F".equals(map.get("sexCode"))) {
                    binding.labelFour.setText("女");
                } else if ("M".equals(map.get("sexCode"))) {
                    binding.labelFour.setText("男");
                }
            }
        } else if (event.getCode() == 5) {
            // identityCard is cleared along with the labels, so a later save stops at the empty-ID
            // toast.
            binding.labelThree.setText("");
            binding.labelFive.setText("");
            identityCard = "";
            binding.labelOne.setText("");
            binding.labelFour.setText("");
            binding.labelTwo.setText("");
        }

    }

}
