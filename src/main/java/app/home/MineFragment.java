/*
 * Drives the account screen, which shows the user's name, a masked phone number or user name, and
 * an avatar. Taps on the avatar, the footer and six grid entries go to other screens. initData
 * registers for bus events, wires the click listeners and asks the presenter for account info,
 * which comes back through getMyAccountInfoSuccess. Every tap first reads the stored "login_ok"
 * flag, and without it a dialog offers to open the login screen. The account reply fills mediaList
 * and the avatar, and a later avatar tap reads mediaList to pick the image to show. Bus events
 * either refetch the account or put the header back to its signed-out look.
 */
package app.home;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.R;
import com.melsafen.yl.activity.LoginActivity;
import com.melsafen.yl.activity.MyAddressListActivity;
import com.melsafen.yl.activity.MyEquipmentListActivity;
import com.melsafen.yl.activity.MyHomeListActivity;
import com.melsafen.yl.activity.MyInfoActivity;
import com.melsafen.yl.activity.MyOrderListActivity;
import com.melsafen.yl.activity.SystemSettingActivity;
import com.melsafen.yl.activity.WebViewActivity;
import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.contract.MineContract;
import com.melsafen.yl.view.dialog.CommonDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpFragment;
import app.ui.binding.FragmentMimeBinding;
import app.util2.IdCardUtils;
import app.util2.ImageLoader;
import app.util2.StringUtils;
import app.util2.TaggedValue;
import d.i.b.k.util.SpUtils;
import app.network.ApiClient;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MineContract.MinePresenter> implements MineContract.IMainView, View.OnClickListener {
    public FragmentMimeBinding binding;
    /**
     * Holds at most one entry, built from the profile photo URL in getMyAccountInfoSuccess. Null
     * means there is no photo, and an avatar tap then shows the default image.
     */
    public List<LocalMedia> mediaList = null; //头像

    /**
     * Reassigned on every getLifecycleProvider call, because each call builds a new provider bound
     * to this fragment.
     */
    public LifecycleProvider<Lifecycle.Event> provider;

    @Override
    public View createContentView() {
        binding = FragmentMimeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if the same subscriber registers twice, so this check lets initData run
        // again without failing. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.footerLayout.setOnClickListener(this);
        binding.iconImage.setOnClickListener(this);
        binding.gridItemThree.setOnClickListener(this);
        binding.gridItemFour.setOnClickListener(this);
        binding.gridItemOne.setOnClickListener(this);
        binding.gridItemTwo.setOnClickListener(this);
        binding.gridItemSix.setOnClickListener(this);
        binding.gridItemFive.setOnClickListener(this);

        // First load of the header. The reply arrives in getMyAccountInfoSuccess, and bus codes 19
        // and 4 repeat this request later.
        presenter.getMyAccountInfo();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return provider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public MineContract.MinePresenter createPresenter() {
        return new MineContract.MinePresenter();
    }

    /**
     * All eight cases share one shape. If the "login_ok" flag in SpUtils is true, the target
     * opens. Otherwise, including when the flag was never stored and so reads as false, a confirm
     * dialog appears and the login screen opens only when the dialog reports click == 1.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.footerLayout://设置
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    getActivity().startActivity(new Intent(getActivity(), SystemSettingActivity.class));
                } else {
                    // The dialog callback gets an int, and any value other than 1 (such as a
                    // cancel) leaves the user on this screen.
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
            case R.id.iconImage://头像
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    // source is typed Object because it holds either an int drawable id or a
                    // String path. With no photo it is R.mipmap.icon_avatar_default; after a reply
                    // with a photo URL it is that URL, read back from mediaList.get(0).
                    if (mediaList == null || mediaList.size() == 0) {
                        source = R.mipmap.icon_avatar_default;
                    } else {
                        source = mediaList.get(0).getPath();
                    }
                    // Opens the XPopup image viewer anchored on the avatar view for source,
                    // loading through SmartGlideImageLoader. The long-press handler below is
                    // empty, so long presses do nothing.
                    new XPopup.Builder(getContext())
                            .asImageViewer(binding.iconImage, source, false,
                                    Color.parseColor("#f1f1f1"), -1, 0,
                                    false, Color.BLACK, new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                        @Override
                                        public void onLongPressed(BasePopupView popupView, int i) {

                                        }
                                    }).show();
                } else {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
            case R.id.gridItemThree://我的地址
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    getActivity().startActivity(new Intent(getActivity(), MyAddressListActivity.class));
                } else {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
            case R.id.gridItemFour://我的设备
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    getActivity().startActivity(new Intent(getActivity(), MyEquipmentListActivity.class));
                } else {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
            case R.id.gridItemOne://我的订单
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    getActivity().startActivity(new Intent(getActivity(), MyOrderListActivity.class));
                } else {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
            case R.id.gridItemTwo://我的户主
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    getActivity().startActivity(new Intent(getActivity(), MyHomeListActivity.class));
                } else {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
            case R.id.gridItemSix://隐私政策
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    // The web screen gets its page from two extras: the URL from
                    // ApiClient.privacyPolicyUrl under "EXTRA_URL" and the title under
                    // "EXTRA_TITLE".
                    Intent intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("EXTRA_URL", ApiClient.privacyPolicyUrl);
                    intent.putExtra("EXTRA_TITLE", "隐私政策");
                    getActivity().startActivity(intent);
                } else {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
            case R.id.gridItemFive://个人信息
                if (SpUtils.getDefault().getBooleanOr("login_ok", false)) {
                    getActivity().startActivity(new Intent(getActivity(), MyInfoActivity.class));
                } else {
                    CommonDialog commonDialog = new CommonDialog(getActivity(), R.style.CommonDialogStyle, new CommonDialog.onDialogClickListener() {
                        @Override
                        public void onclickIntBack(int click) {
                            if (click == 1) {
                                startActivity(new Intent(getActivity(), LoginActivity.class));
                            }
                        }
                    }, "您还未登录，是否去登录？");
                    commonDialog.show();
                }
                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be changed directly. Codes 19 and 4 refetch
     * account info, code 5 restores the signed-out header, and any other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //注意这里必须要是public
    public void onEventMainThread(TaggedValue event) {
        if (event.getCode() == 19) {
            presenter.getMyAccountInfo();
        } else if (event.getCode() == 5) { //退出
            // mediaList is not reset here, so it keeps the last photo entry until the next account
            // reply replaces it.
            ImageLoader.loadRoundedResImage(getContext(), binding.iconImage, R.mipmap.icon_avatar_default);
            binding.primaryText.setText("未登录");
            binding.secondaryText.setText("未登录");
        } else if (event.getCode() == 4) {  //登录
            presenter.getMyAccountInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initData, so the bus no longer holds this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fills the header from the presenter's reply. The second line prefers the user name and falls
     * back to the phone number when the user name is empty. Both values go through
     * IdCardUtils.maskPhone, so a user name is masked the same way a phone number would be.
     */
    @Override
    public void getMyAccountInfoSuccess(GetMyAccountInfoResponse response) {

        binding.primaryText.setText(response.getName());
        if (StringUtils.isEmpty(response.getUserName())) {
            binding.secondaryText.setText(IdCardUtils.maskPhone(response.getPhoneNumber()));
        } else {
            binding.secondaryText.setText(IdCardUtils.maskPhone(response.getUserName()));
        }

        // With a photo URL, mediaList is rebuilt as a one-item list so an avatar tap shows the
        // same picture. Without one, mediaList goes back to null and the default image is shown,
        // so the viewer cannot show a photo the account no longer has.
        if (!StringUtils.isEmpty(response.getProfilePhoto())) {
            mediaList = new ArrayList<>();
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(response.getProfilePhoto());
            localMedia.setPosition(1);
            localMedia.setFileName("wangye");
            mediaList.add(localMedia);
            ImageLoader.loadRoundedImage(getContext(), binding.iconImage, response.getProfilePhoto());
            if (response.getProfilePhoto() != null && !TextUtils.isEmpty(response.getProfilePhoto())) {
                // Copies the photo URL into the current user's face URL in the V2TIM messaging
                // SDK. Both callbacks are empty, so a failure is neither shown nor retried.
                V2TIMUserFullInfo info = new V2TIMUserFullInfo();
                info.setFaceUrl(response.getProfilePhoto());
                V2TIMManager.getInstance().setSelfInfo(info, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError(int code, String desc) {

                    }
                });
            }
        } else {
            mediaList = null;
            ImageLoader.loadRoundedResImage(getContext(), binding.iconImage, R.mipmap.icon_avatar_default);
        }
    }

    /**
     * Image the avatar viewer opens, set in onClick just before each viewer launch. It holds
     * either an Integer resource id or a String path.
     */
    public Object source;
}
