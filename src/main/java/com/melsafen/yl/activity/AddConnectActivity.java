/*
 * Shows the account's relation QR code and lets the user scan another account's code. The QR code
 * is requested from the presenter on start and whenever the list view is tapped, and its URL comes
 * back through setData, where Glide loads it. Tapping the label asks for camera and storage
 * permissions. The permission result starts the scanner, and the scan result closes this screen
 * and opens AddConSetActivity in "add" mode with the scanned text as userCode.
 */
package com.melsafen.yl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityAddconnectBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.melsafen.yl.R;
import com.melsafen.yl.contract.AddConnectContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

public class  AddConnectActivity extends BaseMvpActivity<AddConnectContract.AddConnectPresenter>
        implements
        AddConnectContract.IMainView
{

    private ActivityAddconnectBinding binding;
    /**
     * Overwritten on each getLifecycleProvider call with a newly created provider.
     */
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    private LoadingPopupView loadingPopup;

    @Override
    public View createContentView ()
    {
        binding = ActivityAddconnectBinding.inflate( getLayoutInflater() );
        return binding.getRoot();
    }

    @Override
    public void initData (
            Bundle savedInstanceState
    )
    {
        binding.header.titleText.setText( "添加家庭成员" );
        presenter.getAccountRelationQRCode();
        initListener();
    }

    @Override
    public AddConnectContract.AddConnectPresenter createPresenter ()
    {
        return new AddConnectContract.AddConnectPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider ()
    {
        this.lifecycleProvider = AndroidLifecycle.createLifecycleProvider( this );
        return lifecycleProvider;
    }


    @Override
    public void hideLoading ()
    {
        if ( loadingPopup != null )
            loadingPopup.smartDismiss();
    }

    public final void initListener ()
    {
        binding.header.backButton.setOnClickListener( this::onBackClick );
        binding.label.setOnClickListener( this::onScanClick );
        binding.list.setOnClickListener( this::onQrCodeClick );
    }

    // 扫描二维码：先申请相机与存储权限
    private void onScanClick (
            View view
    )
    {
        // The same request code is used for the permission request and the scan, so both callbacks
        // recognise it.
        androidx.core.app.ActivityCompat.requestPermissions( this , new String[]{ Manifest.permission.CAMERA , Manifest.permission.READ_EXTERNAL_STORAGE } ,
                940921 );
    }

    private void onBackClick (
            View view
    )
    {
        finish();
    }

    private void onQrCodeClick (
            View view
    )
    {
        presenter.getAccountRelationQRCode();
    }

    @Override
    public void onActivityResult (
            int requestCode ,
            int resultCode ,
            Intent data
    )
    {
        super.onActivityResult( requestCode , resultCode , data );
        if ( resultCode == RESULT_OK && data != null )
        {
            if ( requestCode == 940921 )
            {
                // showResult is the decoded text of the scanned code and is passed on as the
                // userCode extra.
                HmsScan obj = data.getParcelableExtra( ScanUtil.RESULT );
                if ( obj != null )
                {
                    // This screen finishes before the next one starts, so going back from
                    // AddConSetActivity does not return here.
                    finish();
                    Intent intent = new Intent( activity , AddConSetActivity.class );
                    intent.putExtra( "str" , "add" );
                    // AddConSetActivity reads "str" to choose add mode and "userCode" to identify
                    // the scanned account; no "id" is passed, so its relationId stays 0.
                    intent.putExtra( "userCode" , obj.showResult );
                    startActivity( intent );
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult (
            int requestCode ,
            String[] permissions ,
            int[] grantResults
    )
    {
        super.onRequestPermissionsResult( requestCode , permissions , grantResults );
        if ( requestCode == 940921 )
        {

            // The camera, requested first, must be granted. If it is denied, nothing happens and
            // the scan does not start.
            if ( grantResults.length == 2 &&
                    grantResults[ 0 ] == PackageManager.PERMISSION_GRANTED )
            {
                ScanUtil.startScan( this , 940921 , null );
            }
        }
    }

    @Override
    public void setData (
            String url
    )
    {
        // With no disk cache and the memory cache skipped, each setData loads the URL fresh
        // instead of reusing an older image.
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .dontAnimate()
                .placeholder( R.mipmap.icon_image_loading )
                .error( R.mipmap.icon_image_error )
                .diskCacheStrategy( DiskCacheStrategy.NONE );
        options.skipMemoryCache( true );
        Glide.with( AddConnectActivity.this ).load( url ).apply( options ).into( binding.icon );
    }

    @Override
    public void showLoading ()
    {
        // One popup is built on the first call and reused afterwards.
        if ( loadingPopup == null )
        {
            XPopup.Builder builder = new XPopup.Builder( AddConnectActivity.this );
            builder.dismissOnTouchOutside( false );
            loadingPopup = (LoadingPopupView) builder.asLoading( "加载中" ).show();
        }
        else
        {
            loadingPopup.setTitle( "加载中" );
            loadingPopup.show();
        }
    }
}
