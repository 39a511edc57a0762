/*
 * Base for the app's screens. On API 21 and above it makes the status and navigation bars
 * transparent with light-bar flags. It then runs the BaseUi hooks and keeps the screen registered
 * in BaseApplication's activity stack for as long as the screen lives. isNetworkAvailable lets
 * subclasses check connectivity and tells the user with a toast when the device is offline.
 */
package app.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.melsafen.demo.mvplibrary.BaseApplication;

import app.util.SystemToast;

/**
 * Base screen. onCreate runs initPresenter, then createContentView, then initData, and adds the
 * screen to the application's activity stack; onDestroy takes it off again.
 */
public abstract class BaseActivity extends AppCompatActivity implements BaseUi {

    public Activity activity;

    /**
     * Returns true only when an active network exists and is connected or connecting. In every
     * other case, including a missing ConnectivityManager, it shows the offline toast and returns
     * false, so each failed check shows a toast.
     */
    public boolean isNetworkAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (mgr != null) {
            NetworkInfo info = mgr.getActiveNetworkInfo();
            if (info != null && info.isConnectedOrConnecting()) {
                return true;
            }
        }
        SystemToast.show("设备当前未联网,请检查网络设置");
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 适配状态栏
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            //设置状态栏颜色
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //设置底部导航栏的颜色
            getWindow().setNavigationBarColor(Color.TRANSPARENT);
            // The light flags are OR-ed into the current visibility bits so that flags already set
            // are kept; they ask for dark icons over the transparent bars.
            int vis = getWindow().getDecorView().getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            getWindow().getDecorView().setSystemUiVisibility(vis);
        }
        // initPresenter runs before the content view is built, so createContentView and initData
        // can use the presenter.
        initPresenter(savedInstanceState);
        activity = this;
        BaseApplication.getActivityStack().addActivity(this);
        View contentView = createContentView();
        // A null from createContentView leaves the content view unset here.
        if (contentView!=null){
            setContentView(contentView);
        }
       initData(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BaseApplication.getActivityStack().removeActivity(this);
    }
}
