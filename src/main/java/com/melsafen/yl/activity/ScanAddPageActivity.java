/*
 * Looks up a device from a scanned code and binds it to the account. The code first comes from the
 * "result" intent extra and later from a scan started with ScanUtil; each time it is kept in
 * scanResult and presenter.findDevice is called. findDeviceSuc stores the returned entity and
 * shows its icon, name and serial; the bind tap is ignored until that entity exists, and the
 * getters the bind request relies on read from it. A successful bind posts event code 16 and
 * closes the screen, while a failed lookup shows a dialog with the error text.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityScanAddPageBinding;
import app.util2.TaggedValue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.FindDeviceEntity;
import com.melsafen.yl.contract.ScanAddPageContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

/**
*页面 添加设备
*/
public class ScanAddPageActivity extends BaseMvpActivity<ScanAddPageContract.ScanAddPagePresenter> implements ScanAddPageContract.IMainView
{
	public ActivityScanAddPageBinding binding;
	/**
	 * Null until the first findDeviceSuc; getDeviceSerial, getValidateCode and getDeviceType all
	 * read it.
	 */
	public FindDeviceEntity deviceEntity;
	/**
	 * Handed out by getDeviceStr; starts from the intent extra and is replaced by each successful
	 * scan.
	 */
	public String scanResult;
	public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
	public LoadingPopupView loadingPopup;

	//获取布局
	@Override
	public View createContentView()
	{
		binding = ActivityScanAddPageBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		binding.includedToolbar.titleText.setText("扫一扫");
		scanResult = getIntent().getStringExtra("result");
		//返回按钮
		binding.includedToolbar.backButton.setOnClickListener(
			(v) -> onBackClicked(v)
		);
		binding.statusText.setOnClickListener(
			(v) -> onBindClicked(v)
		);
		//扫一扫
		binding.timeText.setOnClickListener(
			(v) -> onScanClicked(v)
		);
		// The first lookup uses the code passed in by the caller.
		presenter.findDevice();
	}

	//点击事件 返回
	private void onBackClicked(View v)
	{
		finish();
	}

	//点击事件 扫一扫
	private void onScanClicked(View v)
	{
		// Request code 11002 is the value matched in onActivityResult to tell this scan apart.
		ScanUtil.startScan(this, 11002, null);
	}

	//点击事件 绑定设备
	private void onBindClicked(View v)
	{
		// Guards the getters that read deviceEntity, which would throw if no lookup had succeeded
		// yet.
		if (deviceEntity != null)
		{
			presenter.bindDevice();
		}
	}

	@Override
	public ScanAddPageContract.ScanAddPagePresenter createPresenter()
	{
		return new ScanAddPageContract.ScanAddPagePresenter();
	}

	//扫描二维码页面返回
	@Override
	public void onActivityResult(
		int requestCode, int resultCode, Intent data)
	{
		// A cancelled scan or missing data returns here, before super.onActivityResult is reached.
		if (resultCode != RESULT_OK || null == data)
		{
			return;
		}
		if (requestCode == 11002)
		{
			// The scan result is read as an HmsScan parcelable stored under "SCAN_RESULT".
			HmsScan res = data.getParcelableExtra("SCAN_RESULT");
			if (res != null)
			{
				//scanResult=表示当前码id
				scanResult = res.getShowResult();
				// deviceEntity is not cleared here, so the device from the last successful lookup
				// stays in place until the new lookup succeeds.
				presenter.findDevice();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void findDeviceSuc(FindDeviceEntity deviceEntity)
	{
		this.deviceEntity = deviceEntity;
		// The placeholder colour shows while the icon loads, and DiskCacheStrategy.ALL keeps both
		// the original and the resized image on disk.
		Glide.with(this)
			.load(deviceEntity.getDeviceIco())
			.placeholder(R.color.color_image_placeholder)
			.diskCacheStrategy(DiskCacheStrategy.ALL)
			.into(binding.iconImage);
		binding.valueText.setText(deviceEntity.getDeviceName());
		binding.nameText.setText(deviceEntity.getDeviceSerial());
	}

	@Override
	public void findDeviceFail(String errorMsg)
	{
		final XPopup.Builder builder = new XPopup.Builder(ScanAddPageActivity.this);
		// The dialog is destroyed on dismiss, so a new one is built for each failure.
		builder.isDestroyOnDismiss(true);
		// The confirm handler is empty, so both buttons only close the dialog.
		builder.asConfirm("提示", errorMsg, "取消", "知道了", new OnConfirmListener()
			{
				@Override
				public void onConfirm()
				{
				}
			}, null, false).show();
	}

	@Override
	public void bindDeviceSuc(FindDeviceEntity findDeviceEntity)
	{
		// Event code 16 is posted before finish so subscribers hear of the bind while this screen
		// closes.
		EventBus.getDefault().post(new TaggedValue(16));
		finish();
	}

	@Override
	public String getDeviceSerial()
	{
		// Called only after the deviceEntity check in onBindClicked, since a null entity would
		// throw here.
		return deviceEntity.getDeviceSerial();
	}

	@Override
	public String getDeviceStr()
	{
		return scanResult;
	}

	@Override
	public String getValidateCode()
	{
		return deviceEntity.getValidateCode();
	}

	@Override
	public String getDeviceType()
	{
		return deviceEntity.getDeviceType();
	}

	@Override
	public LifecycleProvider<Lifecycle.Event> getLifecycleProvider()
	{
		// Each call makes a new provider and overwrites the field.
		lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
		return lifecycleProvider;
	}

	@Override
	public void showLoading()
	{
		// Built lazily on the first call, then reused with its title reset.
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
