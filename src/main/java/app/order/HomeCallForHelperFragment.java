/*
 * Runs a press-and-hold SOS button and the alert flow behind it. Holding the progress view fills
 * it one step per handler tick. A long-press success asks for location permission and takes one
 * location fix. The fix is stored in fields and exposed through the view-interface getters before
 * presenter.getSos() is called. onSucSos shows a sent message, locks the button for 300 seconds
 * with an Rx timer, speaks a confirmation, and when speech is done looks up the steward and opens
 * a video call. readyForSos is the gate that the touch and long-press handlers share; onSucSosTime
 * and onWaitSos also close it.
 */
package app.order;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.SosTimeEntity;
import com.melsafen.yl.bean.StewardInfoEntity;
import com.melsafen.yl.contract.HomeCallForHelperFragmentContract;
import com.melsafen.yl.view.SOSProgressView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.liteav.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpFragment;
import app.util.SystemToast;
import app.ui.binding.FragmentHomeCallForHelperBinding;
import d.i.b.k.speech.TtsSpeaker;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class HomeCallForHelperFragment extends BaseMvpFragment<HomeCallForHelperFragmentContract.HomeCallForHelperFragmentPresenter> implements HomeCallForHelperFragmentContract.IMainView {
    /**
     * Null until onSucStewardNumber runs; the speech-done callback in onSucSos checks it and its
     * phone before starting a call.
     */
    StewardInfoEntity stewardNumber;
    /**
     * Null until LocationListener accepts its first fix for the current request; the getters unbox
     * these values.
     */
    private Double latitude, longitude;
    private String position;
    private LoadingPopupView loadingPopup;
    /**
     * Set true in startLocating just before the client starts, and cleared by the first accepted
     * callback, so each request produces at most one getSos call.
     */
    private Boolean locating = false;
    private FragmentHomeCallForHelperBinding binding;
    private LocationClient mLocationClient;

    /**
     * 进度最大值
     */
    private int maxProgress = 101;
    /**
     * 是否正在按住，若释放则为false
     */
    private boolean pressing = false;
    /**
     * 当前进度值
     */
    private int progress = 0;

    /**
     * Drives the progress fill; startProgress posts a self-rescheduling runnable here.
     */
    private Handler handler = new Handler();
    private Disposable pendingDisposable;
    /**
     * Set only by a long-press success, and checked in onSucSos so the spoken confirmation follows
     * a request made from this fragment.
     */
    private boolean sosRequested;
    private TtsSpeaker speechHelper;
    private boolean permissionGranted;
    private LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Holds the one active lock timer; startCountdown disposes the previous one so two unlocks
     * can't overlap.
     */
    private Disposable countdownDisposable;
    /**
     * Starts true; it is false while a post-alert or server-reported cooldown runs, and the
     * countdown callback sets it back to true.
     */
    private boolean readyForSos = true;

    private void initListeners() {
        binding.progress.setLongListener(new SOSProgressView.onLongClick() {
            @Override
            public void success() {
                // The long-press can still report success during a cooldown, so the gate is
                // checked again here before any permission or location work.
                if (!readyForSos) {
                    SystemToast.show("每次求救间隔时间为5分钟");
                    return;
                }
                sosRequested = true;
                PermissionX.init(getActivity()).permissions(Manifest.permission.ACCESS_COARSE_LOCATION
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> denied) {
                        // Only coarse location decides whether to go on; startLocating then asks
                        // again and also accepts fine location.
                        if (granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                            permissionGranted = true;
                            startLocating();
                        } else {
                            SystemToast.show("请先获取权限");
                        }
                    }
                });
            }
        });

        // Returning true on ACTION_DOWN consumes the gesture, so the view keeps receiving UP and
        // CANCEL for the same press. During a cooldown each event shows the interval toast and is
        // not consumed.
        binding.progress.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (readyForSos) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:   //点击住
                            pressing = true;
                            // Resetting to 0 makes every new press fill from empty, even after a
                            // bar left at 100 or -1.
                            progress = 0;
                            startProgress();
                            return true;
                        case MotionEvent.ACTION_UP:   //松开
                            pressing = false;
                            return true;
                        case MotionEvent.ACTION_CANCEL:  //滑走
                            pressing = false;
                            return true;
                    }
                    // Other actions, such as ACTION_MOVE, return false and leave pressing
                    // unchanged.
                    return false;
                } else {
                    SystemToast.show("每次求救间隔时间为5分钟");
                    return false;
                }
            }
        });
    }

    /**
     * Each run adds 1 while pressing and reposts itself with a 1 ms delay, so the chain stops at
     * maxProgress (101). Releasing at, say, 40 sets the bar to -1 and ends the chain without
     * reposting. Real tick spacing depends on how busy the main thread is.
     */
    private void startProgress() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (progress < maxProgress) {
                    if (pressing) {
                        progress += 1;
                        handler.postDelayed(this, 1);
                        binding.progress.setProgress(progress);
                    } else {
                        // -1 is the empty state used here, in initData and when the countdown
                        // ends.
                        progress = -1;
                        binding.progress.setProgress(progress);
                    }
                }
            }
        });
    }

    @NonNull
    @Override
    public HomeCallForHelperFragmentContract.HomeCallForHelperFragmentPresenter createPresenter() {
        return new HomeCallForHelperFragmentContract.HomeCallForHelperFragmentPresenter();
    }

    @Override
    public View createContentView() {
        binding = FragmentHomeCallForHelperBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initListeners();
        speechHelper = new TtsSpeaker(getContext());
        // Both requests are asynchronous; stewardNumber may still be null if an alert succeeds
        // first.
        presenter.getStewardNumber();
        presenter.getSosTime();
        binding.progress.setProgress(-1);
    }

    @Override
    public void onSucStewardNumber(StewardInfoEntity stewardNumber) {
        this.stewardNumber = stewardNumber;
    }

    @Override
    public double getLatitude() {
        return latitude;
    }

    @Override
    public double getLongitude() {
        return longitude;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public void onSucSos() {
        binding.message.setText("已成功报警！");
        binding.message.setTextColor(getResources().getColor(R.color.color_sos_sent));

        // 300 seconds is the five-minute interval named in the cooldown toast.
        readyForSos = false;
        startCountdown(300);
        // Recreated lazily in case no speaker exists when the success arrives.
        if (speechHelper == null) {
            speechHelper = new TtsSpeaker(getContext());
        }
        if (sosRequested) {
            speechHelper.speak("您的求救已成功发送 请耐心等待救援 您的求救已成功发送 请耐心等待救援 您的求救已成功发送 请耐心等待救援");
        }
        // The call is started from the speech-done callback, so the video call opens after the
        // spoken confirmation rather than over it.
        speechHelper.setDoneCallback(new TtsSpeaker.DoneCallback() {
            @Override
            public void onFinished() {
                if (stewardNumber != null && stewardNumber.getPhone() != null) {
                    // The steward's phone is used as the user ID for the profile lookup.
                    ProfileManager.getInstance().getUserInfoByUserId(stewardNumber.getPhone(), new ProfileManager.GetUserInfoCallback() {
                        @Override
                        public void onSuccess(UserModel model) {
                            List<UserModel> userModels = new ArrayList<>();
                            userModels.add(model);
                            ((TRTCAVCallImpl) TRTCAVCallImpl.sharedInstance(getActivity())).setWaitingLastActivityFinished(false);
                            // The activity receives the looked-up user wrapped in a one-element
                            // list inside IntentParams.
                            Intent callIntent = new Intent(getActivity(), TRTCVideoCallActivity.class);
                            callIntent.putExtra("type", 2);
                            callIntent.putExtra("user_model", new IntentParams(userModels));
                            startActivity(callIntent);
                        }

                        @Override
                        public void onFailed(int code, String msg) {
                            ToastUtil.toastShortMessage(msg);
                        }
                    });
                } else {
                    ToastUtil.toastShortMessage("电话号码为空");
                }
            }
        });
    }

    /**
     * The value is a count of seconds still locked, fed straight to startCountdown. For example,
     * "120" locks the button, shows the bar at 100 and unlocks after 120 s, while "0" or a
     * negative value changes nothing. Non-numeric text makes parseInt throw NumberFormatException.
     */
    @Override
    public void onSucSosTime(SosTimeEntity sosTimeEntity) {
        int sosTime = Integer.parseInt(sosTimeEntity.getSosTime());
        if (sosTime > 0) {
            readyForSos = false;
            progress = 100;
            binding.progress.setProgress(progress);

            startCountdown(sosTime);
        }
    }

    /**
     * Locks right away, then asks for the remaining time so onSucSosTime can start a countdown
     * with the server's value.
     */
    @Override
    public void onWaitSos() {
        readyForSos = false;
        SystemToast.show("每次求救间隔时间为5分钟");
        presenter.getSosTime();
    }

    /**
     * Only the latitude, longitude and address from a fix are stored; the other values read here
     * are not used further.
     */
    class LocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            double latitude = location.getLatitude();    //获取纬度信息
            double longitude = location.getLongitude();    //获取经度信息
            float radius = location.getRadius();        //获取定位精度
            String coorType = location.getCoorType();
            int errorCode = location.getLocType();
            if (locating) {
                // The fields are assigned before getSos so the getters return this fix.
                HomeCallForHelperFragment.this.latitude = latitude;
                HomeCallForHelperFragment.this.longitude = longitude;
                position = location.getAddrStr();
                presenter.getSos();
                // Clearing the flag and stopping the client ends the one-shot request, and later
                // callbacks are ignored.
                locating = false;
                mLocationClient.stop();
            }
        }
    }

    /**
     * One popup is built on first use and reused afterwards, with its title reset each time.
     */
    @Override
    public void showLoading() {
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(getContext())
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    /**
     * Either location permission is enough. Each call stops any earlier client and builds a new
     * one with a new listener. A scan span of 0 asks for a single fix, and setIsNeedAddress lets
     * getAddrStr fill position.
     */
    private void startLocating() {
        PermissionX.init(getActivity()).permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.INTERNET, Manifest.permission.ACCESS_COARSE_LOCATION).request(new RequestCallback() {
            @Override
            public void onResult(boolean isAllGranted, @NonNull List<String> granted, @NonNull List<String> denied) {
                if (granted.contains(Manifest.permission.ACCESS_COARSE_LOCATION) || granted.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    locating = true;
                    if (mLocationClient != null) {
                        mLocationClient.stop();
                    }
                    mLocationClient = new LocationClient(getContext());
                    LocationClientOption option = new LocationClientOption();
                    //注册监听函数
                    mLocationClient.registerLocationListener(new LocationListener());
                    //设置定位模式
                    option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
                    //设置返回经纬度坐标类型
                    option.setCoorType("bd09ll");
                    //设置发起定位请求的间隔
                    option.setScanSpan(0);
                    //设置是否需要地址信息
                    option.setIsNeedAddress(true);
                    option.SetIgnoreCacheException(false);
                    //设置是否使用gps
                    option.setOpenGps(true);
                    // Options must be applied before start() so the first request uses them.
                    mLocationClient.setLocOption(option);
                    mLocationClient.start();
                } else {
                    ToastUtil.toastShortMessage("请先获取定位权限");
                }
            }
        });
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    /**
     * A new provider is created on every call and replaces the stored one.
     */
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    /**
     * A one-shot timer delivered on the main thread, because the callback updates views. It
     * reopens the gate, empties the bar and restores the hint text; startCountdown(300), for
     * example, unlocks five minutes later.
     */
    private void startCountdown(int seconds) {
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        countdownDisposable = Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        readyForSos = true;
                        progress = -1;
                        binding.progress.setProgress(progress);
                        binding.message.setText("长按3秒发起报警");
                        binding.message.setTextColor(getResources().getColor(R.color.color_sos_hint));
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Disposing the timers keeps their callbacks from touching the binding after destroy, and
        // stopping the client ends any pending location request.
        if (pendingDisposable != null) {
            pendingDisposable.dispose();
            pendingDisposable = null;
        }
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
        if (mLocationClient != null) {
            mLocationClient.stop();
            mLocationClient = null;
        }
        super.onDestroy();
    }

}
