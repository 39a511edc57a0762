/*
 * Hosts a four-tab main screen that swaps fragments inside one container, and sets up chat login
 * and vendor push registration. initData registers the activity on EventBus, starts the IM setup
 * through the presenter, builds the fragments and tab views, and may show a permission dialog.
 * Once initImSdk receives the IM bean, it initialises TUIKit and logs in, and a successful login
 * registers a push token for Huawei or OPPO devices. Tab changes, whether from taps or EventBus
 * codes, pass through selectTab to switchFragment, which keeps currentTabIndex in step with the
 * visible fragment. onResume refreshes account data, and getMyAccountInfoSuccess writes it to
 * preferences and the IM profile.
 */
package com.melsafen.yl;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import app.client.main.feature.im.PushVendor;
import d.i.b.a.v4.chat.ChatListenerRegistry;
import d.i.b.a.v4.chat.ChatPushListener;
import d.i.b.a.v4.push.HeytapPushCallback;
import d.i.b.a.v4.push.PushTokenManager;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityMainBinding;
import app.home.HomeFragment;
import app.home.MineFragment;
import app.home.SafeFragment;
import app.home.StoreFragment;
import app.util.SystemToast;
import app.util2.PermissionUtils;
import app.util2.TaggedValue;
import d.i.b.k.util.SpUtils;

import cn.jpush.android.api.JPushInterface;

import com.google.android.material.tabs.TabLayout;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.ml.scan.HmsScan;
import com.melsafen.yl.activity.ScanAddPageActivity;
import com.melsafen.yl.activity.chat.UserInfo;
import com.melsafen.yl.activity.chat.thirdpush.HUAWEIHmsMessageService;
import com.melsafen.yl.application.MyApplication;
import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.bean.ImBean;
import com.melsafen.yl.contract.MainContract;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<MainContract.MainPresenter> implements MainContract.IMainView {

    public ActivityMainBinding binding;
    /**
     * Request code that onActivityResult compares against to recognise an HMS scan result.
     */
    public int scanRequestCode = 200;

    /**
     * Time in milliseconds of the back press that last showed the exit hint. Starting at 0 means
     * the first press always shows the hint.
     */
    public long lastBackPressTime = 0;

    /**
     * Index into fragments of the fragment now shown. It starts at 0 to match the only fragment
     * that initFragments adds.
     */
    public int currentTabIndex = 0;

    /**
     * Positions 0 to 3 match the tab positions, so a tab index can be used directly as a list
     * index.
     */
    public List<Fragment> fragments;
    /**
     * Set by initImSdk; loginTuiKit reads its user signature, so it is null until that call.
     */
    public ImBean imBean;

    /**
     * Static entry point used by the tab listener so that every tab change goes through
     * switchFragment.
     */
    public static void selectTab(MainActivity activity, int position) {
        activity.switchFragment(position);
    }

    public static Activity getActivity(MainActivity activity) {
        return activity.activity;
    }

    @Override
    public View createContentView() {
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    /**
     * Replaced with a new provider on every getLifecycleProvider call.
     */
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws when the same subscriber registers twice, so registration happens only
        // if it has not already been done.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Starts the IM setup; loginTuiKit depends on imBean, which is set by initImSdk.
        presenter.getImSDkID();
        JPushInterface.resumePush(this);

        setTabTitle(MainActivity.this.currentTabIndex);
        // Initialize fragment list
        initFragments();
        // Set TabSelectedListener
        setTabSelectedListener();
        // Create TabView (with icon and text)
        binding.tabLayout.getTabAt(0).setCustomView(createTabView("商城", R.drawable.new_yl_shangcheng));
        // Assumes the layout declares at least four tabs, because getTabAt returns null for a
        // missing index. The labels and icons follow the same order as the fragments list. When
        // tab 0 is selected on the next line, switchFragment returns early because currentTabIndex
        // is already 0.
        binding.tabLayout.getTabAt(1).setCustomView(createTabView("安全", R.drawable.new_zhye));
        binding.tabLayout.getTabAt(2).setCustomView(createTabView("消息", R.drawable.new_xz));
        binding.tabLayout.getTabAt(3).setCustomView(createTabView("我的", R.drawable.new_wd));

        // Default select the first item
        binding.tabLayout.getTabAt(0).select();
        // The dialog appears when the user is not logged in or when either the camera or the
        // microphone permission is missing. The checks stop at the first one that fails.
        if (!PermissionUtils.isLoggedIn(this) || !PermissionUtils.checkPermission(this, Manifest.permission.CAMERA) || !PermissionUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
            XPopup.Builder builder = new XPopup.Builder(this);
            // With back-press and outside-touch dismissal turned off, only the two buttons can
            // close the dialog.
            builder.dismissOnBackPressed(Boolean.FALSE);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            builder.asConfirm("开启通知", "需要打开通知、相机、麦克风权限才能收到推送消息", "取消", "确定", new OnConfirmListener() {
                @Override
                public void onConfirm() {
                    Intent mIntent = new Intent();
                    // Needed because the settings screen is started from a listener callback and
                    // must open in its own task.
                    mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // API 9 and above use the public app-details settings action with a package
                    // URI. Older releases fall back to launching the settings app's legacy details
                    // class by name.
                    if (Build.VERSION.SDK_INT >= 9) {
                        mIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        mIntent.setData(Uri.fromParts("package", getPackageName(), null));
                    } else if (Build.VERSION.SDK_INT <= 8) {
                        mIntent.setAction(Intent.ACTION_VIEW);
                        mIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
                        mIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                    }
                    startActivity(mIntent);
                }
            }, new OnCancelListener() {
                // Cancelling closes the dialog and does nothing more; the dialog is not shown
                // again during this initData run.
                @Override
                public void onCancel() {

                }
            }, false, 0).show();

        }
        //未读消息
        ConversationManagerKit.getInstance().addUnreadWatcher(new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                int total = 0;
                total = count;
                String ss_msg_num = total + "";
                // Every change in the unread count is passed straight to the launcher badge.
                HUAWEIHmsMessageService.updateBadge(MainActivity.this, count);
            }
        });
        GroupChatManagerKit.getInstance();
        JPushInterface.resumePush(this);
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Creates a new provider bound to this activity's lifecycle on each call.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }


    @Override
    public void getMyAccountInfoSuccess(GetMyAccountInfoResponse data) {
        // The phone number is stored if present; otherwise the user name is stored. For example, a
        // phone of "" and a user name of "abc" store "abc".
        SpUtils.getDefault().putString2("USERINFO_PHONE", TextUtils.isEmpty(data.getPhoneNumber()) ? data.getUserName() : data.getPhoneNumber());
        SpUtils.getDefault().putString2("USERINFO_NAME", data.getName());
        SpUtils.getDefault().putString2("USERINFO_USERNAME", data.getUserName());
        // The avatar is pushed to the IM profile only when it is non-empty. Both results of the
        // update are ignored.
        if (data.getProfilePhoto() != null && !TextUtils.isEmpty(data.getProfilePhoto())) {
            V2TIMUserFullInfo v2TIMUserFullInfo = new V2TIMUserFullInfo();
            v2TIMUserFullInfo.setFaceUrl(data.getProfilePhoto());
            V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, new V2TIMCallback() {
                @Override
                public void onSuccess() {
                }

                @Override
                public void onError(int code, String desc) {
                }

            });
        }
    }

    /**
     * Initialize fragment list
     */
    public final void initFragments() {
        // Each call builds new fragment instances, so the list and any fragments already shown
        // would no longer match if this ran twice.
        fragments = new ArrayList<>();
        // Add four fragments
        fragments.add(new StoreFragment());   // 0 Shop
        fragments.add(new SafeFragment());  // 1 Safe
        fragments.add(new HomeFragment()); // 2 Info (Messages)
        fragments.add(new MineFragment());    // 3 Me

        // Default show the first fragment
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments restored from saved state are replaced by the fresh ones above.
        for (Fragment restored : getSupportFragmentManager().getFragments()) {
            // After the activity is recreated, the fragment manager restores the old fragments
            // into the container. Removing them keeps them from stacking under the new instance of
            // tab 0.
            if (restored.getId() == binding.frameContainer.getId()) {
                transaction.remove(restored);
            }
        }
        // Only tab 0 is attached now; the other tabs are added the first time switchFragment
        // visits them.
        transaction.add(binding.frameContainer.getId(), fragments.get(0));
        transaction.commit();
    }

    /**
     * Switch fragment - using hide/show method to avoid repeated creation
     */
    public final void switchFragment(int position) {
        // If clicking the same tab, do not switch
        if (currentTabIndex == position) {
            // This also skips the title update, which is already correct for the current tab.
            return;
        }

        // The header title is updated before the fragment transaction is built.
        setTabTitle(position);

        // Switch: hide current fragment, show target fragment
        Fragment targetFragment = fragments.get(position);
        // For example, the first switch from 0 to 2 adds the fragment for tab 2, hides the one for
        // tab 0, shows the one for tab 2 and sets currentTabIndex to 2. A later return to tab 0
        // only hides and shows, so each fragment keeps its state.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // If target fragment is not added yet, add it
        if (!targetFragment.isAdded()) {
            // Added only on the first visit; after that the fragment stays attached and is toggled
            // with hide and show.
            transaction.add(binding.frameContainer.getId(), targetFragment);
        }

        // Hide current fragment, show target fragment
        transaction.hide(fragments.get(currentTabIndex));
        transaction.show(fragments.get(position));

        // Update current selected position index
        currentTabIndex = position;

        // No commit happens while the activity is finishing. commitAllowingStateLoss avoids the
        // IllegalStateException that a plain commit throws after the state has been saved.
        if (!isFinishing()) {
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void initImSdk(ImBean imBean) {
        // The app id is saved in preferences under "sdkId" before TUIKit is initialised with it.
        SpUtils.getDefault().putInt2("sdkId", imBean.getAppId());//初始化ImID
        this.imBean = imBean;
        // TUIKit has to be initialised before loginTuiKit calls TUIKit.login.
        MyApplication.getInstance().initTUIKit(imBean.getAppId());
        loginTuiKit();
    }

    @Override
    public MainContract.MainPresenter createPresenter() {
        return new MainContract.MainPresenter();
    }

    /**
     * Create TabView
     *
     * @param title Tab title
     * @param iconResId Icon resource ID
     * @return TabView
     */
    public final View createTabView(String title, int iconResId) {
        // The view is inflated without a parent, so layout params on the root element of the XML
        // are not applied.
        View tabView = LayoutInflater.from(activity).inflate(R.layout.layout_tab_item, null);
        TextView tvTitle = tabView.findViewById(R.id.tv_title);
        ImageView ivIcon = tabView.findViewById(R.id.iv_icon);

        tvTitle.setText(title);
        // A color state list lets the label color follow the tab's selected state without code in
        // the listener.
        tvTitle.setTextColor(getResources().getColorStateList(R.color.tab_text_selector));
        ivIcon.setImageResource(iconResId);

        return tabView;
    }

    /**
     * Set TabSelectedListener - switch fragment when selecting Tab
     */
    public final void setTabSelectedListener() {
        // onTabSelected fires only when the selection changes. Reselecting the current tab does
        // nothing, which matches the early return in switchFragment.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // After selection, switch fragment
                selectTab(MainActivity.this, tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * imBean must be set first, so this only works after initImSdk. The IM user id is the value
     * stored under "phone". Push registration happens only after a successful login, and login
     * errors are shown as a toast.
     */
    public final void loginTuiKit() {
        String phone = SpUtils.getDefault().getString("phone");
        String imUserSig = imBean.getUserSig();
        TUIKit.login(phone, imUserSig, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                UserInfo.getInstance().setLoggedIn(true);
                // Only Huawei and OPPO devices register a push token; other vendors skip push
                // registration.
                if (PushVendor.isHuawei()) {
                    // 判断设备是否支持HMS core
                    boolean isHuaweiMobileServicesAvailable = HuaweiApiAvailability
                            .getInstance()
                            .isHuaweiMobileServicesAvailable(getActivity(MainActivity.this)) == 0;
                    if (isHuaweiMobileServicesAvailable) {
                        // HMS getToken blocks, so the request runs on a separate thread rather
                        // than in the login callback.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    String appId = "YOUR_HMS_APP_ID";
                                    String token = HmsInstanceId.getInstance(MainActivity.this).getToken(appId,
                                            "HCM");
                                    // An empty token is neither stored nor uploaded, and a failed
                                    // request leaves push unregistered without notice.
                                    if (!TextUtils.isEmpty(token)) {
                                        PushTokenManager.getInstance().setToken(token);
                                        // register token to tim
                                        PushTokenManager.getInstance().uploadTokenToTIM();
                                    }
                                } catch (ApiException e) {
                                    // token request failed; ignored
                                }
                            }
                        }.start();

                    } else {
                        // Shown when the device is Huawei but HMS Core is unavailable; no token is
                        // requested in that case.
                        SystemToast.show("HMS code不可用，请更新或重新下载");
                    }
                } else if (PushVendor.isHeytap()) {
                    // 注册OPPO push
                    HeytapPushCallback callback = new HeytapPushCallback();
                    // The notification channel is created before the OPPO push SDK is initialised
                    // and registered.
                    callback.createNotificationChannel2(MainActivity.this);
                    HeytapPushManager.init(MyApplication.getInstance(), true);
                    HeytapPushManager.register(MyApplication.getInstance(),
                            "YOUR_OPPO_APP_KEY",
                            "YOUR_OPPO_APP_SECRET",
                            callback);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                SystemToast.show("聊天登录失败，请稍后重试");
            }
        });

    }

    /**
     * Set header tab name based on currently selected tab
     */
    public final void setTabTitle(int position) {
        // Positions outside 0 to 3 leave the header title unchanged.
        switch (position) {
            case 0: // Shop
                binding.headerSection.titleText.setText("商城");
                break;
            case 1: // Safe
                binding.headerSection.titleText.setText("安全");
                break;
            case 2: // Info (Messages)
                binding.headerSection.titleText.setText("消息");
                break;
            case 3: // Me
                binding.headerSection.titleText.setText("我的");
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that are not RESULT_OK, or that have no data, skip both the scan handling and
        // the call to super.
        if (resultCode == RESULT_OK && data != null) {
            if (requestCode == scanRequestCode) {
                // Get HMS scan result object
                HmsScan hmsScan = data.getParcelableExtra("SCAN_RESULT");
                if (hmsScan != null) {
                    String result = hmsScan.getShowResult();
                    Intent intent = new Intent(this, ScanAddPageActivity.class);
                    intent.putExtra("result", result);
                    startActivity(intent);
                }
            }

            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onDestroy() {
        // Conversation data is torn down and the EventBus subscription removed before the base
        // class finishes destroying the activity.
        ConversationManagerKit.getInstance().destroyConversation();
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue msg) {
        // Code 31 selects tab 3 and code 32 selects tab 1. Selecting a tab triggers the tab
        // listener, which switches the fragment; any other code is ignored.
        if (msg.getCode() == 31) {
            binding.tabLayout.getTabAt(3).select();
        } else if (msg.getCode() == 32) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long currentTime = System.currentTimeMillis();
            // This is a double-press exit. For example, a press at 10000 ms with the last value 0
            // gives a difference over 2000, so the hint is shown and the event is consumed. A
            // press at 11500 ms gives 1500, so finish is called and the event still goes on to
            // super.
            if (currentTime - lastBackPressTime > 2000) {
                SystemToast.show("再按一次退出程序");
                lastBackPressTime = currentTime;
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume inspect the offline-push flag of the newest
        // launch.
        setIntent(intent);
        // Runs the IM setup again, which ends in a new TUIKit login.
        presenter.getImSDkID();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Account data is fetched again on every resume, so getMyAccountInfoSuccess overwrites the
        // stored values each time.
        presenter.getMyAccountInfo();
        //推送监听
        // 判断是否为离线推送消息，如果是，交给已注册的监听处理 Intent
        Intent intent = getIntent();
        // onNewIntent calls setIntent, so getIntent returns the latest intent. The flag is acted on
        // only when a listener is registered.
        if (intent.getBooleanExtra("is_offline_push", false)) {
            ChatPushListener listener
                    = ChatListenerRegistry.getInstance().getListener();
            if (listener != null) {
                listener.handleIntent(getIntent());
            }
        }

    }

}
