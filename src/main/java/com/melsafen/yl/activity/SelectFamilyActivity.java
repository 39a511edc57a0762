/*
 * Lets the user move a device to another home and create a new home from the same screen. The
 * device code comes from the "id" extra and the home list is requested at once;
 * onSucDeviceHomeList fills the adapter and records as currentHomeCode the home whose isChoose
 * flag is 1. Tapping a row sets selectedHomeCode, and Save calls editDeviceHome only when a
 * selection exists and differs from the current home. A new home's name arrives as event code 7
 * and is stored in homeName before homeAdd, and newHomeSuccess clears the selection and reloads
 * the list.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.adapter.DeviceHomeAdapter;
import app.ui.binding.ActivitySelectFamilyBinding;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.DeviceHomeListEntity;
import com.melsafen.yl.contract.SelectFamilyContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
*页面 选择家
*/
public class SelectFamilyActivity extends BaseMvpActivity<SelectFamilyContract.SelectFamilyPresenter> implements SelectFamilyContract.IMainView
{
	public ActivitySelectFamilyBinding binding;
	public List<DeviceHomeListEntity.ListBean> homes;
	/**
	 * Taken from the "id" extra and handed out by getDeviceCode.
	 */
	public String deviceCode;
	public DeviceHomeAdapter homeAdapter;
	/**
	 * Set from the home list to the entry with isChoose equal to 1; Save compares the user's
	 * choice against it.
	 */
	public String currentHomeCode;
	/**
	 * Set only by tapping a row, cleared after a new home is created, and handed out by
	 * getHomeCode.
	 */
	public String selectedHomeCode;
	/**
	 * Set by event code 7 and read through getHomeName.
	 */
	public String homeName;
	public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
	public LoadingPopupView loadingPopup;

	@Override
	public View createContentView()
	{
		binding = ActivitySelectFamilyBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
		binding.includedFooter.titleText.setText("选择家");
		binding.includedFooter.rightText.setVisibility(View.VISIBLE);
		binding.includedFooter.rightText.setText("保存");
		// Without an intent no device code is read and the home list is not requested.
		if (getIntent() != null)
		{
			deviceCode = getIntent().getStringExtra("id");
			presenter.deviceHomeList();
		}
		homes = new ArrayList<>();
		// The adapter is given the same homes list that onSucDeviceHomeList refills.
		homeAdapter = new DeviceHomeAdapter(SelectFamilyActivity.this);
		homeAdapter.setHomes(homes);
		binding.listView.setAdapter(homeAdapter);
		binding.listView.setOnItemClickListener(
			(parent, view, position, id) -> onHomeItemClicked(parent, view, position, id)
		);
		initListener();
	}

//点击事件 家item
	private void onHomeItemClicked(AdapterView<?> parent, View view, int position, long id)
	{
		homeAdapter.selectItem(position);
		// The code is read from the adapter's item at the tapped position, so it matches the row
		// that selectItem marks.
		selectedHomeCode = ((DeviceHomeListEntity.ListBean) homeAdapter.getItem(position)).getHomeCode();
	}

//初始化监听
	public final void initListener()
	{
			binding.includedFooter.backButton.setOnClickListener(this::onBackClicked);
			binding.includedFooter.rightText.setOnClickListener(this::onSaveClicked);
			binding.footerLayout.setOnClickListener(this::onNewHomeClicked);
	}

	//点击事件 返回
	private void onBackClicked(View v)
	{
		finish();
	}

	//点击事件 保存
	private void onSaveClicked(View v)
	{
		// Save needs a choice that differs from the current home: with current "A", choosing "A"
		// only shows the toast, while choosing "B" calls editDeviceHome.
		if(StringUtils.isEmpty(selectedHomeCode)){
			SystemToast.show("请先修改家");
		}else {
			if (!StringUtils.isEmpty(currentHomeCode) && currentHomeCode.equals(selectedHomeCode)) {
				SystemToast.show("请先修改家");
			} else {
				presenter.editDeviceHome();
			}
		}
	}
	//点击事件 创建家
	private void onNewHomeClicked(View view)
	{
		Intent intent = new Intent(this, SharedComponentsActivity.class);
		intent.putExtra("str","新建家");
		startActivity(intent);
	}
	@Override
	public SelectFamilyContract.SelectFamilyPresenter createPresenter()
	{
		return new SelectFamilyContract.SelectFamilyPresenter();
	}

	@Override
	public String getDeviceCode()
	{
		return deviceCode;
	}

	@Override
	public void onSucDeviceHomeList(final DeviceHomeListEntity entity)
	{
		// An empty list shows the empty header and hides Save, since there is nothing to pick.
		if (entity.getList().size() == 0)
		{
			binding.includedHeader.getRoot().setVisibility(View.VISIBLE);
			binding.includedHeader.emptyImage.setImageResource(R.mipmap.icon_list_empty);
			binding.includedHeader.emptyText.setText("暂无数据");
			binding.includedFooter.rightText.setVisibility(View.GONE);
		}
		else
		{
			binding.includedHeader.getRoot().setVisibility(View.GONE);
			binding.includedFooter.rightText.setVisibility(View.VISIBLE);
			homes.clear();
			homes.addAll(entity.getList());
			homeAdapter.setHomes(homes);
			homeAdapter.notifyDataSetChanged();
			// Every entry is checked, so if several have isChoose 1 the last one becomes
			// currentHomeCode.
			for(DeviceHomeListEntity.ListBean homeItem:homes){
				if(homeItem.getIsChoose()==1){
					currentHomeCode=homeItem.getHomeCode();
				}
			}
		}
	}

	@Override
	public void onSucEditDeviceHome()
	{
		SystemToast.show("修改家成功");
		// Event code 20 carries a String tag for its subscribers before this screen closes.
		EventBus.getDefault().post(new TaggedValue(20,"refreshEquipmentBelongsActivity"));
		finish();
	}
	@Override
	public String getHomeCode()
	{
		return selectedHomeCode;
	}

	@Override
	public String getHomeName()
	{
		return homeName;
	}

	@Override
	public LifecycleProvider<Lifecycle.Event> getLifecycleProvider()
	{
		lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
		return lifecycleProvider;
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaggedValue taggedValue)
	{
		if (taggedValue.getCode() == 7){
			// The tag is cast to String; an empty or null name does not start homeAdd.
			homeName = (String) taggedValue.getTag();
			if(!StringUtils.isEmpty(homeName)){
				presenter.homeAdd();
			}
		}
	}

	@Override
	public void newHomeSuccess()
	{
		homes.clear();
		// The selection is dropped because the list is rebuilt and a stale code could otherwise be
		// saved.
		selectedHomeCode = null;
		// The adapter is emptied at once so no stale rows can be tapped while the new list loads.
		homeAdapter.setHomes(homes);
		homeAdapter.notifyDataSetChanged();
		presenter.deviceHomeList();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void showLoading()
	{
		// Built on the first call and reused afterwards, with only the title reset.
		if (loadingPopup == null)
		{
			final XPopup.Builder builder = new XPopup.Builder(this);
			builder.dismissOnTouchOutside(Boolean.FALSE);
			loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
		}
		else
		{
			loadingPopup.setTitle("加载中");
			loadingPopup.show();
		}
	}

	@Override
	public void hideLoading()
	{
		if (loadingPopup != null)
		{
			loadingPopup.smartDismiss();
		}
	}
}
