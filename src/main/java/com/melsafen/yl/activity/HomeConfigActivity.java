/*
 * Shows one home's details as a list of rows and, when selfType is 1, lets the user open related
 * screens or edit the home. initData reads the home code and selfType from the intent, registers
 * with EventBus and asks the presenter for details, and homeDetailSuccess then fills the rows.
 * Each edit builds a new HomeDetailsResponse into updatedDetails and then calls
 * presenter.homeEdit(). The measure comes from the dialog, the name from a code 8 event and the
 * location from a code 11 event. getHomeDetailsResponse returns updatedDetails, and a successful
 * edit posts a code 9 event and reloads the details.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityHomeConfigBinding;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.HomeDetailsResponse;
import com.melsafen.yl.contract.HomeConfigContract;
import com.melsafen.yl.view.EditDialog;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class HomeConfigActivity extends BaseMvpActivity<HomeConfigContract.HomeConfigPresenter> implements HomeConfigContract.IMainView {

    public ActivityHomeConfigBinding binding;

    /**
     * Read once from the intent extras in initData and passed on to child screens and to every
     * built edit.
     */
    public String homeCode;
    /**
     * Null until the first homeDetailSuccess, so handlers that read it either guard against null
     * or are only reachable after it is set.
     */
    public HomeDetailsResponse homeDetails;
    /**
     * Only the value 1 enables the row actions and the arrows; the default from the intent is 0.
     */
    public int selfType;
    public EditDialog editDialog;
    public LoadingPopupView loadingPopup;
    /**
     * Pending edit returned by getHomeDetailsResponse; it stays null until an edit is built.
     */
    public HomeDetailsResponse updatedDetails;


    @Override
    public View createContentView() {

        binding = ActivityHomeConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // initData from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.includeBinding.titleText.setText("");
        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
        selfType = getIntent().getIntExtra("EXTRA_SELF", 0);
        // Requested before the listeners are attached; until the result arrives, homeDetails stays
        // null.
        presenter.getHomeDetail();
        binding.includeBinding.backButton.setOnClickListener((view) -> onBackClick(view));           //返回
        binding.itemFive.setOnClickListener((view) -> onHomeNameClick(view));          //家的名称，可修改
        binding.itemFour.setOnClickListener((view) -> onFamilyClick(view));           //我的家人
        binding.itemSix.setOnClickListener((view) -> onRoomClick(view));            //房间管理
        binding.itemTwo.setOnClickListener((view) -> onMeasureClick(view));            //家的测量，可编辑修改
        binding.itemThree.setOnClickListener((view) -> onCurrentFamilyClick(view));          //现居家庭
        binding.itemOne.setOnClickListener((view) -> onAddressClick(view));             //当前居住地址
    }

    @Override
    public HomeConfigContract.HomeConfigPresenter createPresenter() {
        return new HomeConfigContract.HomeConfigPresenter();
    }

    private void onAddressClick(View view) {
        //当前居住地址
        if (selfType == 1) {
            startActivity(new Intent(this,SetAddressActivity.class));
        }
    }


    public void saveHomeMeasure(String measure) {
        // Empty input is ignored. Every other field is copied from homeDetails, which is loaded
        // because the dialog only opens once homeDetails is set.
        if (!StringUtils.isEmpty(measure)) {

            updatedDetails = buildDetails(homeDetails.getHomeName(), homeDetails.getHomeSituation(), measure, homeDetails.getLatitude(),
                    homeDetails.getLongitude(), homeDetails.getIsLive(),
                    homeDetails.getAddress(), homeCode);

            presenter.homeEdit();
        }
    }

    @Override
    public String getHomeCode() {
        return homeCode;
    }

    @Override
    public HomeDetailsResponse getHomeDetailsResponse() {
        return updatedDetails;
    }

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {

        // Creates a new provider on every call and overwrites the field.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    private void onCurrentFamilyClick(View view) {
        //现居家庭
        if (selfType == 1) {

            Intent intent = new Intent(activity, FamilyCurrentActivity.class);
            intent.putExtra("EXTRA_HOME_CODE", homeCode);
            startActivity(intent);
        }
    }

    private void onMeasureClick(View view) {

        //家的测量，可编辑修改
        if (selfType == 1 && homeDetails != null) {

            // The dialog is created lazily on the first click and reused afterwards. Later opens
            // reset its text to the currently loaded measure.
            if (editDialog == null) {

                showEditDialog(homeDetails.getHomeMeasure());
            }
            if (homeDetails != null) {
                editDialog.setContent(homeDetails.getHomeMeasure());
            }
            editDialog.show();
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the dialog's text field take the input method,
            // and the soft input mode opens the keyboard together with the dialog.
            editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

    /**
     * Every field comes from the arguments except the id, which is copied from homeDetails only
     * when it is loaded. Without homeDetails the id is left unset.
     */
    public final HomeDetailsResponse buildDetails(String homeName, String homeSituation, String homeMeasure, String latitude, String longitude, int isLive, String address, String myHomeCode) {

        HomeDetailsResponse homeDetailsResponse = new HomeDetailsResponse();
        if (homeDetails != null) {
            homeDetailsResponse.setId(homeDetails.getId());
        }
        homeDetailsResponse.setHomeName(homeName);
        homeDetailsResponse.setHomeSituation(homeSituation);
        homeDetailsResponse.setHomeMeasure(homeMeasure);
        homeDetailsResponse.setLatitude(latitude);
        homeDetailsResponse.setLongitude(longitude);
        homeDetailsResponse.setIsLive(isLive);
        homeDetailsResponse.setAddress(address);
        homeDetailsResponse.setMyHomeCode(myHomeCode);
        return homeDetailsResponse;
    }

    public final void showEditDialog(String value) {

        // The callback sends the entered text to saveHomeMeasure. Back presses and outside touches
        // are disabled below, so this listener is the way the value comes back.
        editDialog = new EditDialog(this, R.style.CommonDialogStyle, new EditDialog.onDialogClickListener() {

            @Override
            public void onclickIntBack(String value) {
                saveHomeMeasure(value);
            }
        }, value);
        editDialog.setCancelable(false);
        editDialog.setCanceledOnTouchOutside(false);
    }

    private void onRoomClick(View view) {
        //房间管理
        if (selfType == 1) {

            Intent intent = new Intent(activity, RoomListActivity.class);
            intent.putExtra("EXTRA_HOME_CODE", homeCode);
            // Falls back to an empty name if the details have not loaded yet.
            intent.putExtra("EXTRA_HOME_NAME", homeDetails == null ? "" : homeDetails.getHomeName());
            startActivity(intent);
        }

    }

    private void onFamilyClick(View view) {
        //我的家人
        if (selfType == 1) {

            Intent intent = new Intent(activity, FamilyMemberListActivity.class);
            intent.putExtra("EXTRA_HOME_CODE", homeCode);
            startActivity(intent);
        }

    }

    private void onHomeNameClick(View view) {
        //家的名称，可修改
        if (selfType == 1) {

            // Only the label extra is passed, with no home code.
            Intent intent = new Intent(activity, SharedComponentsActivity.class);
            intent.putExtra("str", "家的名称");
            activity.startActivity(intent);
        }
    }

    private void onBackClick(View view) {

        finish();
    }

    @Override
    public void showLoading() {
        // The popup is built on the first call and then reused, with its title reset each time it
        // is shown again.
        if (null == loadingPopup) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading("请稍后").show();
            return;
        }
        loadingPopup.setTitle("请稍后");
        loadingPopup.show();
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null)
            loadingPopup.smartDismiss();
    }

    @Override
    public void homeDetailSuccess(HomeDetailsResponse result) {

        if (result != null) {
            homeDetails = result;
            binding.includeBinding.titleText.setText(homeDetails.getHomeName());
            // Arrows show on each row only when selfType is 1, matching the rows whose clicks do
            // anything.
            binding.itemFive.setShowArrow(selfType == 1);
            binding.itemFour.setShowArrow(selfType == 1);
            binding.itemSix.setShowArrow(selfType == 1);
            binding.itemTwo.setShowArrow(selfType == 1);
            binding.itemThree.setShowArrow(selfType == 1);
            binding.itemOne.setShowArrow(selfType == 1);
            binding.itemFive.setContent(homeDetails.getHomeName());
            // The counts are turned into strings by concatenating with an empty string.
            binding.itemFour.setContent(homeDetails.getPersonCount() + "");
            binding.itemSix.setContent(homeDetails.getRoomCount() + "");
            // An empty measure leaves the row's earlier content unchanged instead of showing a
            // bare "m²".
            if (!TextUtils.isEmpty(homeDetails.getHomeMeasure())) {
                binding.itemTwo.setContent(homeDetails.getHomeMeasure() + "m²");
            }
            binding.itemThree.setContent(homeDetails.getHomeSituation());

            if (homeDetails.getIsLive() == 1 && !TextUtils.isEmpty(homeDetails.getAddress())) {

                // The 5-character suffix gets its own colour. For address "AB" the text is
                // "AB(现住址)" with length 7, so grey covers 0 to 2 and the darker colour covers 2 to
                // 7.
                SpannableString spannableString = new SpannableString(homeDetails.getAddress() + "(现住址)");
                ForegroundColorSpan  colorSpan = new ForegroundColorSpan(Color.parseColor("#929292"));
                spannableString.setSpan(colorSpan, 0, spannableString.length() - 5, spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan  colorSpan1 = new ForegroundColorSpan(Color.parseColor("#333333"));
                spannableString.setSpan(colorSpan1, spannableString.length() - 5, spannableString.length(), spannableString.SPAN_EXCLUSIVE_EXCLUSIVE);

                binding.itemOne.getContentView().setText(spannableString);
            } else {

                binding.itemOne.setContent(homeDetails.getAddress());
            }
        }
    }

    @Override
    public void homeEditSuccess() {
        // Other subscribers are told through code 9 that the home changed, and the reload then
        // refreshes this screen's rows.
        EventBus.getDefault().post(new TaggedValue(9));
        presenter.getHomeDetail();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {

        if (taggedValue.getCode() == 10) {
            presenter.getHomeDetail();

        } else if (taggedValue.getCode() == 8) {

            // The cast throws if a code 8 event carries a non-String tag. Ignored until homeDetails
            // is loaded.
            String tag = (String) taggedValue.getTag();
            if (!StringUtils.isEmpty(tag) && homeDetails != null) {

                updatedDetails = buildDetails(tag, homeDetails.getHomeSituation(), homeDetails.getHomeMeasure(), homeDetails.getLatitude(),
                        homeDetails.getLongitude(), homeDetails.getIsLive(),
                        homeDetails.getAddress(), homeCode);

                presenter.homeEdit();
            }
        } else if (taggedValue.getCode() == 11) {

            // Throws if a code 11 tag is not a HomeDetailsResponse. Only the latitude, longitude,
            // live flag and address are taken from it.
            HomeDetailsResponse tag = (HomeDetailsResponse) taggedValue.getTag();
            if (tag != null && homeDetails != null) {
                updatedDetails = buildDetails(homeDetails.getHomeName(), homeDetails.getHomeSituation(), homeDetails.getHomeMeasure(), tag.getLatitude(),
                        tag.getLongitude(), tag.getIsLive(),
                        tag.getAddress(), homeCode);
                presenter.homeEdit();
            }
        } else if (taggedValue.getCode() == 15) {

            presenter.getHomeDetail();
        }
    }

}
