/*
 * Shows one account-relation screen in one of two modes, chosen by the "str" extra. In "add" mode
 * it asks the presenter for the scanned account's info; in "del" mode it asks for an existing
 * relation's detail. Each presenter result arrives through an onSuc callback, which stores the
 * response in confirmInfo or connectDetail and fills the views, while the view getters hand
 * userCode, relationId, the remark and the urgent flag back to the contract. An edited remark
 * comes back from another screen as an EventBus event. Every successful save or removal posts a
 * TaggedValue with code 24.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityAddconsetBinding;
import app.util.SystemToast;
import app.util2.ImageLoader;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.ConfirmAccInfoResponse;
import com.melsafen.yl.bean.ConnectDetailResponse;
import com.melsafen.yl.contract.AddConSetContract;
import com.melsafen.yl.view.dialog.MyBotPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class AddConSetActivity extends BaseMvpActivity<AddConSetContract.AddConSetPresenter>
        implements
        AddConSetContract.IMainView
{

    /**
     * Set in createContentView; initData and every listener use it, so the layout must be inflated
     * before initData runs.
     */
    private ActivityAddconsetBinding binding;

    /**
     * Set only in "add" mode by onSucConfirmAccountInfo, and stays null until that callback brings
     * non-null data.
     */
    private ConfirmAccInfoResponse confirmInfo;
    /**
     * Set only in "del" mode by onSucMyAccountRelationDetail; its urgent flag is overwritten after
     * each successful urgent save.
     */
    private ConnectDetailResponse connectDetail;
    private LoadingPopupView loadingPopup;
    private String dialogMessage;
    /**
     * Holds the loaded photo string, or null when the response has none, so the avatar viewer can
     * fall back to the default image.
     */
    private Object profilePhoto;
    /**
     * Either "add" or "del"; any other value loads nothing, and taps on section1 do nothing.
     */
    private String action;
    /**
     * Read from the "id" extra and 0 when that extra is absent.
     */
    private int relationId;
    private String userCode;
    /**
     * Changed only by the switch listener and turned into 1 or 0 by getUrgentFlag.
     */
    private boolean urgent;
    /**
     * Set only by an EventBus event with code 17 carrying a non-empty remark; stays null until
     * then.
     */
    private String relationRemark;

    @Override
    public View createContentView()
    {
        binding = ActivityAddconsetBinding.inflate( getLayoutInflater() );
        return binding.getRoot();
    }

    @Override
    public void initData (
            Bundle savedInstanceState
    )
    {
        //注册EventBus
        if ( !EventBus.getDefault().isRegistered( this ) )
            EventBus.getDefault().register( this );

        if ( getIntent() != null )
        {
            action = getIntent().getStringExtra( "str" );
            userCode = getIntent().getStringExtra( "userCode" );
            relationId = getIntent().getIntExtra( "id" , 0 );
            switch ( action )
            {
                // Add mode shows the switch right away and hides the status badge, then asks for
                // the scanned account's info.
                case "add":
                    binding.switchButton.setVisibility( View.VISIBLE );
                    binding.subtitleView.setVisibility( View.GONE );
                    binding.section2.setBackgroundResource( R.drawable.connect_num_list_addview_bg );
                    binding.titleView.setText( "+添加联系人" );
                    binding.titleView.setTextColor( getResources().getColor( R.color.color_confirm ) );
                    binding.statusView.setVisibility( View.GONE );
                    presenter.confirmAccountInfo();
                    break;
                // Del mode leaves the switch, save button and section1 visibility to
                // onSucMyAccountRelationDetail, which decides them by bindFlag.
                case "del":
                    binding.section2.setBackgroundResource( R.drawable.connect_num_list_addview_bg_f03f2d );
                    binding.titleView.setText( "删除关联" );
                    binding.titleView.setTextColor( getResources().getColor( R.color.color_status_text ) );
                    binding.statusView.setVisibility( View.VISIBLE );
                    presenter.getMyAccountRelationDetail();
                    break;
            }
        }

        binding.footer.titleText.setText( "详情页" );
        binding.switchButton.setThumbColorRes( R.color.color_switch_thumb );
        binding.switchButton.setBackDrawableRes( R.drawable.miui_back_drawable );
        // Keeps urgent in step with the switch, so the getter always reports the switch's last
        // state.
        binding.switchButton.setOnCheckedChangeListener( new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged (
                    CompoundButton button ,
                    boolean isChecked
            )
            {
                urgent = isChecked;
            }
        } );
        initListener();
    }

    @Override
    public String getBindUserCode ()
    {
        // Valid only after onSucConfirmAccountInfo has stored confirmInfo, which happens in "add"
        // mode.
        return confirmInfo.getUserCode();
    }

    @Override
    public int getId ()
    {
        return relationId;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider ()
    {
        return AndroidLifecycle.createLifecycleProvider( this );
    }

    @Override
    public String getRelationRemark ()
    {
        return relationRemark;
    }

    @Override
    public int getUrgentFlag ()
    {
        // Example: switch on gives 1, switch off gives 0.
        return urgent ? 1 : 0;
    }

    @Override
    public String getUserCode ()
    {
        return userCode;
    }

    @Override
    public void hideLoading ()
    {
        // loadingPopup is created lazily by showLoading, so null means no loading popup has been
        // shown yet.
        if ( loadingPopup != null )
            loadingPopup.smartDismiss();
    }

    public final void initListener ()
    {
        //返回
        binding.footer.backButton.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick (
                    View v
            )
            {
                killMyself();
            }
        } );

        //编辑备注
        binding.row.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick (
                    View v
            )
            {
                // Editing is refused only for a deleted relation (bindFlag 2) in del mode; in add
                // mode, or before the detail arrives, the remark screen opens and the result
                // returns as an event with code 17.
                if ( "del".equals( action ) && ( connectDetail != null && connectDetail.getBindFlag() == 2 ) )
                {
                    SystemToast.show( "已删除的账号不能修改备注" );
                }
                else
                {
                    Intent intent = new Intent( activity , SharedComponentsActivity.class );
                    intent.putExtra( "str" , "账号备注" );
                    activity.startActivity( intent );
                }
            }
        } );

        binding.avatar.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick (
                    View v
            )
            {
                // With no photo string, the viewer shows the default avatar resource instead.
                if ( profilePhoto == null )
                {
                    new XPopup.Builder( AddConSetActivity.this )
                            .asImageViewer( binding.avatar , R.mipmap.icon_avatar_default , new SmartGlideImageLoader() ).show();
                }
                else
                {
                    new XPopup.Builder( AddConSetActivity.this )
                            .asImageViewer( binding.avatar , profilePhoto , new SmartGlideImageLoader() ).show();
                }
            }
        } );

        //加为联系人，发起请求，为了保存关联，删除关联
        binding.section1.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick (
                    View v
            )
            {
                // In add mode section1 saves the relation; in del mode it first asks for
                // confirmation.
                switch ( action )
                {
                    case "add":
                        if ( confirmInfo != null && confirmInfo != null )
                        {
                            presenter.saveAccountRelation();
                        }
                        else
                        {
                            SystemToast.show( "扫码获取信息失败，请返回重新扫码" );
                        }
                        break;
                    case "del":
                        // Embeds the text shown in detailView, which is the user name in add mode
                        // and the bound phone in del mode.
                        dialogMessage = "将关联账号" +
                                binding.detailView.getText().toString().trim()
                                + "删除关联，同时将删除与该账号的聊天记录及该账号产生的所有数据";
                        XPopup.Builder builder = new XPopup.Builder( AddConSetActivity.this );
                        builder.dismissOnTouchOutside( true );
                        builder.dismissOnBackPressed( true );
                        builder.enableDrag( true );
                        builder.moveUpToKeyboard( false );
                        builder.isDestroyOnDismiss( true );
                        BasePopupView view = new MyBotPopup( AddConSetActivity.this , dialogMessage , "删除关联" ,
                                R.color.color_confirm , "取消" , new MyBotPopup.OnSelectListener()
                        {
                            @Override
                            public void onSelect (
                                    String state
                            )
                            {
                                // Removal runs for whatever state string MyBotPopup passes to
                                // onSelect.
                                presenter.removeAccountRelation();
                            }
                        } );
                        builder.asCustom( view );
                        view.show();
                        break;
                }
            }
        } );

        binding.footer.rightText.setOnClickListener( new View.OnClickListener()
        {
            @Override
            public void onClick (
                    View v
            )
            {
                // The urgent flag from the loaded detail or the last save. Tapping save before the
                // detail arrives throws NullPointerException.
                boolean state = connectDetail.getUrgentFlag() != 0;
                // The remark is sent only after it has been edited, because relationRemark is set
                // only by the code 17 event.
                if ( !StringUtils.isEmpty( relationRemark ) )
                {
                    presenter.saveAccountRelationRemark();
                }
                // (!urgent) == state holds when the switch differs from the stored flag. Example:
                // stored flag 1 gives state true; switching off makes urgent false, so true ==
                // true and the urgent save runs. It runs only for an active relation (bindFlag 1)
                // whose switch is editable (urgentEnable 0).
                if ( connectDetail.getBindFlag() == 1 && ( !urgent == state ) &&
                        connectDetail.getUrgentEnable() == 0 )
                {
                    presenter.saveAccountRelationUrgent();
                }
            }
        } );

    }

    @Override
    public void killMyself ()
    {
        finish();
    }

    @Override
    public void onDestroy ()
    {
        super.onDestroy();
        // Pairs with the registration in initData, so a destroyed screen stops receiving events.
        EventBus.getDefault().unregister( this );
    }

    @Subscribe( threadMode = ThreadMode.MAIN )
    public void onEventMainThread (
            TaggedValue event
    )
    {
        //账号备注修改后的回传
        if ( event.getCode() == 17 )
        {
            // The tag is cast to String; an empty remark is ignored, and the previous remark and
            // hint stay.
            String remark = (String) event.getTag();
            if ( !StringUtils.isEmpty( remark ) )
            {
                relationRemark = remark;
                binding.hintView.setText( relationRemark );
            }
        }
    }

    @Override
    public void onSucConfirmAccountInfo (
            ConfirmAccInfoResponse data
    )
    {
        // Null data leaves confirmInfo null, so a later tap on section1 shows the rescan toast
        // instead of saving.
        if ( data != null )
        {
            this.confirmInfo = data;
            if ( !StringUtils.isEmpty( data.getProfilePhoto() ) )
            {
                profilePhoto = data.getProfilePhoto();
                ImageLoader.loadRoundedImage( this , binding.avatar , data.getProfilePhoto() );
            }
            else
            {
                profilePhoto = null;
                ImageLoader.loadRoundedResImage( this , binding.avatar , R.mipmap.icon_avatar_default );
            }
            binding.valueView.setText( data.getName() );
            binding.detailView.setText( data.getUserName() );

            // urgentEnable 1 locks the urgent switch, as in "del" mode.
            if ( data.getUrgentEnable() == 0 )
            {
                binding.switchButton.setClickable( true );
            }
            else if ( data.getUrgentEnable() == 1 )
            {
                binding.switchButton.setClickable( false );
            }
        }
    }

    @Override
    public AddConSetContract.AddConSetPresenter createPresenter ()
    {
        return new AddConSetContract.AddConSetPresenter();
    }

    @Override
    public void onSucMyAccountRelationDetail (
            ConnectDetailResponse data
    )
    {
        if ( data != null )
        {
            this.connectDetail = data;
            if ( !StringUtils.isEmpty( data.getProfilePhoto() ) )
            {
                profilePhoto = data.getProfilePhoto();
                ImageLoader.loadRoundedImage( this , binding.avatar , data.getProfilePhoto() );
            }
            else
            {
                profilePhoto = null;
                ImageLoader.loadRoundedResImage( this , binding.avatar , R.mipmap.icon_avatar_default );
            }
            binding.valueView.setText( data.getBindName() );
            binding.detailView.setText( data.getBindPhone() );

            // bindFlag 1 is an active relation with an editable switch and a save button; bindFlag
            // 2 is deleted, shown read-only with the urgent flag as text and with section1 hidden.
            // Other values change none of these views.
            if ( data.getBindFlag() == 1 )
            {
                binding.switchButton.setVisibility( View.VISIBLE );
                binding.subtitleView.setVisibility( View.GONE );
                binding.footer.rightText.setVisibility( View.VISIBLE );
                binding.footer.rightText.setText( "保存" );
                binding.statusView.setText( "已关联" );
                binding.statusView.setTextColor( getResources().getColor( R.color.color_confirm ) );
                binding.statusView.setBackgroundResource( R.drawable.content_yes );
                binding.section1.setVisibility( View.VISIBLE );
                binding.switchButton.setChecked( data.getUrgentFlag() != 0 );
                if ( data.getUrgentEnable() == 0 )
                    binding.switchButton.setClickable( true );
                else if ( data.getUrgentEnable() == 1 )
                    binding.switchButton.setClickable( false );
            }
            else if ( data.getBindFlag() == 2 )
            {
                binding.switchButton.setVisibility( View.GONE );
                binding.subtitleView.setVisibility( View.VISIBLE );
                binding.footer.rightText.setVisibility( View.GONE );
                binding.statusView.setText( "已删除" );
                binding.statusView.setTextColor( getResources().getColor( R.color.color_status_text ) );
                binding.statusView.setBackgroundResource( R.drawable.content_no );
                binding.section1.setVisibility( View.GONE );
                binding.subtitleView.setText( data.getUrgentFlag() == 0 ? "否" : "是" );
            }

            // Only the hint shows the server remark; relationRemark stays unset, so saving does
            // not resend it unless it was edited.
            binding.hintView.setText( data.getRelationRemark() );
        }
    }

    @Override
    public void onSucRemoveAccountRelation ()
    {
        SystemToast.show( "删除关联成功" );
        // The event is posted after finish; subscribers on other screens still receive it.
        killMyself();
        EventBus.getDefault().post( new TaggedValue( 24 ) );
    }

    @Override
    public void onSucSaveAccountRelation ()
    {
        SystemToast.show( "添加关联成功" );
        killMyself();
        EventBus.getDefault().post( new TaggedValue( 24 ) );
    }

    @Override
    public void onSucSaveAccountRelationRemark ()
    {
        SystemToast.show( "修改备注成功" );
        EventBus.getDefault().post( new TaggedValue( 24 ) );
    }

    @Override
    public void onSucSaveAccountRelationUrgent ()
    {
        SystemToast.show( "修改紧急联系人成功" );
        // Syncs the stored flag with the switch, so a second save tap without toggling does not
        // send the urgent change again.
        connectDetail.setUrgentFlag( getUrgentFlag() );
        EventBus.getDefault().post( new TaggedValue( 24 ) );
    }

    @Override
    public void showLoading ()
    {
        // One popup is built on the first call and reused afterwards by retitling and showing it
        // again.
        if ( loadingPopup == null )
        {
            XPopup.Builder builder = new XPopup.Builder( AddConSetActivity.this );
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
