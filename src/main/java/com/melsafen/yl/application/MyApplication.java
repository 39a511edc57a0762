/*
 * Sets up the whole process and tears down a user session. onCreate configures the server URL,
 * refresh-view defaults, the X5 web core, an activity lifecycle tracker and a chat push handler,
 * then runs one more init step by reflection. The nested tracker counts started activities to see
 * when the app as a whole moves between foreground and background. It reports each move to the IM
 * offline-push manager, and while the app is in the background it attaches a message listener and
 * an unread watcher that it detaches on return. logout chains IM logout, JPush shutdown, a
 * preferences wipe that keeps the privacy-policy flag, and a fresh start at the login screen.
 */
package com.melsafen.yl.application;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.huawei.hms.push.HmsMessaging;
import com.melsafen.demo.mvplibrary.BaseApplication;
import com.melsafen.yl.MainActivity;
import com.melsafen.yl.activity.LoginActivity;
import com.melsafen.yl.activity.chat.UserInfo;
import com.melsafen.yl.activity.chat.thirdpush.HUAWEIHmsMessageService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TUIKitUtils;
import com.tencent.smtt.sdk.QbSdk;

import app.chat.v4.ChatManager;
import app.chat.v4.ChatPushHandler;
import app.config.UrlConfig;
import app.network.ApiClient;
import app.client.main.feature.im.PushVendor;
import d.i.b.a.v4.chat.ChatListenerRegistry;
import d.i.b.a.v4.chat.ChatUiConfig;
import d.i.b.k.util.SpUtils;
import app.push.PushNotificationConfig;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

public class MyApplication extends BaseApplication {
    /**
     * Assigned in onCreate and read through getInstance; it stays null until onCreate has run.
     */
    public static MyApplication instance;
    /**
     * Created and registered once in onCreate; if it is already set, the existing tracker is
     * registered again without being rebuilt.
     */
    public ActivityLifecycleTracker lifecycleTracker;

    /**
     * Activity周期监控
     */
    public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Number of activities between onStart and onStop. The move from 0 to 1 drives the
         * foreground path and the move back to 0 drives the background path.
         */
        public int startedCount = 0;
        /**
         * Set in onActivityStopped and cleared at the end of every onActivityStarted, so it
         * affects only the single start that follows a configuration-change stop.
         */
        public boolean changingConfig;
        /**
         * Attached to TUIKit only while no activity is started, and detached again on the next
         * foreground transition.
         */
        public IMEventListener imEventListener = new IMEventListener() {
            @Override
            public void onNewMessage(V2TIMMessage msg) {
                // Forwards only when the IM SDK version compares lower than 5.0.1. A version of
                // 4.9.0 gives a negative result and is forwarded; 5.0.1 itself gives 0 and is not.
                if (TUIKitUtils.compareVersion(V2TIMManager.getInstance().getVersion(), "5.0.1") < 0) {
                    ChatManager.getInstance().handleNewMessage(msg);
                }
            }
        };
        /**
         * Registered only while backgrounded, so the badge follows the unread total only while no
         * screen is visible.
         */
        public ConversationManagerKit.MessageUnreadWatcher unreadWatcher = new ConversationManagerKit.MessageUnreadWatcher() {
            @Override
            public void updateUnread(int count) {
                HUAWEIHmsMessageService.updateBadge(BaseApplication.getContext(), count);
            }
        };

        @Override
        public void onActivityCreated(Activity activity, Bundle bundle) {
            Log.i("TAG", "onActivityCreated bundle: " + bundle);
            if (bundle != null) {//被触发进程的恢复机制
                // A non-null bundle means the activity is being restored from saved state.
                // MainActivity is launched in addition, and NEW_TASK is required because the
                // launch goes through the application context, not an activity.
                Intent restart = new Intent(activity, MainActivity.class);
                restart.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(restart);
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            startedCount++;
            Log.e("foregroundActivities++", startedCount + "");
            // Runs only on the 0 to 1 transition, and only if the last stop was not part of a
            // configuration change such as a rotation.
            if (startedCount == 1 && !changingConfig) {
                // 应用切换到前台
                Log.i("TAG", "application enter foreground");
                V2TIMManager.getOfflinePushManager().doForeground(new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("TAG", "doForeground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("TAG", "doForeground err = " + code + ", desc = " + desc);
                    }
                });
                // The background-only listener and watcher are detached before ChatManager is told
                // the app is in the foreground.
                TUIKit.removeIMEventListener(imEventListener);
                ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
                ChatManager.getInstance().onAppForeground();
            }
            // Cleared on every start, so a configuration change suppresses the foreground path
            // only once.
            changingConfig = false;
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
            startedCount--;
            Log.e("foregroundActivities--", startedCount + "");
            // Reached when the last started activity stops. changingConfig is not consulted here,
            // so a rotation of the only visible activity also passes through this branch.
            if (startedCount == 0) {
                // 应用切换到后台
                Log.i("TAG", "application enter background");
                // The unread total read at this moment is handed to doBackground along with the
                // background state.
                int totalUnreadCount = ConversationManagerKit.getInstance().getUnreadTotal();
                V2TIMManager.getOfflinePushManager().doBackground(totalUnreadCount, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        Log.i("TAG", "doBackground success");
                    }

                    @Override
                    public void onError(int code, String desc) {
                        Log.e("TAG", "doBackground err = " + code + ", desc = " + desc);
                    }
                });
                // Attached after the background state is reported, and kept until the next
                // foreground transition removes them.
                TUIKit.addIMEventListener(imEventListener);
                ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
            }
            // Recorded after the count check so the next onActivityStarted can tell a
            // configuration-change restart from a real return to the app.
            changingConfig = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }

    /**
     * Startup order matters here. instance is set first so getInstance works for the steps below.
     * The server URL is configured before the other init steps. The tracker is registered in
     * onCreate, which runs before any activity of the process is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        androidx.multidex.MultiDex.install(this);
        initUrlConfig();
        initXGmessager();
        initRefreshCreators();
        initX5Environment();
        // Both branches register the tracker; the null check only avoids building a second one.
        if (lifecycleTracker == null) {
            lifecycleTracker = new ActivityLifecycleTracker();
            registerActivityLifecycleCallbacks(lifecycleTracker);
        } else {
            registerActivityLifecycleCallbacks(lifecycleTracker);
        }
        // Registered before any screen: a push opened in a new process reaches MainActivity
        // before its IM setup (initTUIKit) runs.
        ChatListenerRegistry.getInstance().listener = new ChatPushHandler(this);
        // Runs last; a reflective failure inside it is logged and does not stop startup.
        initTUIKitLive();
    }

    /**
     * The server the app talks to is its own URL setting (UrlConfig, kept in preferences): read at
     * start and handed to ApiClient. A setting changed later takes effect at the next start.
     */
    public final void initUrlConfig() {
        UrlConfig.getInstance().init(this);
        ApiClient.setServerUrl(UrlConfig.getInstance().getCurrentUrl());
    }

    /**
     * onCreate does not call this. It initializes the map SDK, one-tap login, JPush, notification
     * setup and Bugly in that order, and JPush debug mode is set before its init call.
     */
    public void initSdks() {
        SDKInitializer.initialize(getApplicationContext());
        JVerificationInterface.init(getApplicationContext());   //一键登录
        JVerificationInterface.setDebugMode(false);
        JPushInterface.setDebugMode(false);
        JPushInterface.init(getApplicationContext());
        PushNotificationConfig.setupPushNotification(getApplicationContext(), true, true);

        Bugly.init(BaseApplication.getApp(), "YOUR_BUGLY_APP_ID", false);
    }

    public final void initXGmessager() {
    }

    public final void initX5Environment() {
        /*  x5内核初始化接口  */
        HashMap<String, Object> map = new HashMap<>();
        map.put("use_speedy_classloader", true);
        map.put("use_dexloader_service", true);
        QbSdk.initTbsSettings(map);
        // The TBS settings map is applied before this call so it takes effect for the core load
        // started here. Both callbacks only log, and onViewInitFinished logs the boolean it
        // receives.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
                Log.e("腾讯X5", " onCoreInitFinished");
            }

            @Override
            public void onViewInitFinished(boolean b) {
                Log.e("腾讯X5", " onViewInitFinished is " + b);
            }
        });
        // 允许非 wifi 网络下载 X5 内核
        QbSdk.setDownloadWithoutWifi(true);
    }

    /**
     * 直播
     */
    public final void initTUIKitLive() {
        try {
            // Looks up the class by name at runtime and then a public init(MyApplication, String,
            // String) on it.
            Class<?> classz = Class.forName("d.i.b.a.v4.n");
            Method method = classz.getMethod("init", MyApplication.class, String.class, String.class);
            // The null receiver means init must be static; it is called with this application and
            // two string arguments.
            method.invoke(null, this, "", "");
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            TUIKitLog.e("错误", "initTUIKitLive error: " + e.getMessage());
        }
    }

    /**
     * 退出登录
     */
    public void logout() {
        // IM logout is asynchronous. UserInfo is cleared in its callback, which may run after this
        // method has already opened the login screen.
        logoutIM();
        // Clears the JPush alias with sequence 0 and then stops push, so this device stops
        // receiving pushes tied to the account.
        JPushInterface.setAlias(this, 0, "");
        JPushInterface.stopPush(this);
        // The privacy-policy consent is read before the wipe and written back after it, so it is
        // the one preference carried across logout.
        boolean flag = SpUtils.getDefault().getBoolean("privacy_policy");
        SpUtils.getDefault().clear2(true);
        SpUtils.getDefault().putBoolean2("privacy_policy", flag);
        // Every open activity is finished first. LoginActivity is then started in a new task,
        // which the application context requires, with a logout extra that marks this kind of
        // start.
        BaseApplication.getActivityManager().finishAll();
        Intent intent = new Intent(this, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("logout", true);
        startActivity(intent);
    }

    /**
     * 退出IM
     */
    public void logoutIM() {
        // clearUserInfo runs on both success and error, so the local login state is reset even
        // when the IM logout fails.
        TUIKit.logout(new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                clearUserInfo();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                clearUserInfo();
            }
        });
    }

    /**
     * 清除用户信息
     */
    private void clearUserInfo() {
        UserInfo.getInstance().setUserId("");
        UserInfo.getInstance().setLoggedIn(false);
    }

    /**
     * 下拉刷新控件Creators
     */
    public final void initRefreshCreators() {
        // These creators apply to each SmartRefreshLayout built after this call that has no header
        // or footer of its own. The header takes colorPrimary as its primary color and white as
        // its second color.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);
            return new ClassicsHeader(context);
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter classicsFooter = new ClassicsFooter(context);
            classicsFooter.setDrawableSize(20.0F);
            return classicsFooter;
        });
    }

    /**
     * 初始化TUIKit
     */
    public void initTUIKit(int sdkAppId) {
        // 初始化TUIKit
        TUIKit.init(this, sdkAppId, new ChatUiConfig().build());
        // Push is turned on through HMS only on devices that PushVendor reports as Huawei.
        if (PushVendor.isHuawei()) {
            HmsMessaging.getInstance(this).turnOnPush()
                    .addOnCompleteListener(new com.huawei.hmf.tasks.OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(com.huawei.hmf.tasks.Task<Void> task) {
                            task.isSuccessful();
                        }
                    });
        }
    }

    /**
     * Returns the instance stored by onCreate; before the Application has been created it returns
     * null.
     */
    public static MyApplication getInstance() {
        return instance;
    }
}
