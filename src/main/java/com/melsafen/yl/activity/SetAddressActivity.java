/*
 * Lets the user pick a point on a Baidu map and returns it with a typed house number. Once a
 * location permission is granted, a location fix moves the map to zoom 18, reverse-geocodes that
 * point and installs a map-status listener, so each later pan or zoom re-geocodes the new map
 * center. Each geocode result replaces the list of nearby POIs and selects the row at
 * selectedIndex, which copies that POI's coordinates and address into the latitude, longitude and
 * address fields. Confirming posts those fields, the house number and the radio choice on EventBus
 * as a HomeDetailsResponse with tag 11, then closes the screen.
 */
package com.melsafen.yl.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.lifecycle.Lifecycle;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.HomeDetailsResponse;
import com.melsafen.yl.bean.SetAddressEntity;
import com.melsafen.yl.contract.SetAddressContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.solbevo.sdk.view.recyclerview.CommonRefreshRecyclerView;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ItemSetAddressBinding;
import app.ui.binding.ActivitySetAddressBinding;
import app.util2.LogUtils;
import app.util2.TaggedValue;
import d.i.b.k.util.GsonUtils;
import lib.adapter.BaseBindingAdapter;
import lib.view.recycler.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址选择
 */
public class SetAddressActivity extends BaseMvpActivity<SetAddressContract.SetAddressPresenter> implements SetAddressContract.IMainView , OnGetGeoCoderResultListener {
    /**
     * Created on the first showLoading call and reused after that; hideLoading does nothing while
     * it is still null.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Stays null until startLocation runs, which happens only when a location permission is
     * granted, so onDestroy checks it before stopping.
     */
    public LocationClient mLocationClient;//定位服务
    public BaiduMap mBaiduMap;
    /**
     * Shared by every reverse-geocode request; its results come back through
     * onGetReverseGeoCodeResult because initMap registers this activity as its listener.
     */
    public GeoCoder mGeoCoder;
    public UiSettings mUiSettings;
    /**
     * Used only for the first map status set in initMap; the first location fix switches to zoom
     * 18.
     */
    public float zoom = 11f;//地图显示级别
    public MyLocationListener myListener = new MyLocationListener();//定位监听
    /**
     * Its data list is replaced on each geocode result, and selectItem reads rows from it by
     * index.
     */
    public BaseBindingAdapter<SetAddressEntity, ItemSetAddressBinding> adapter;//搜索地址集合适配器
    /**
     * Set only by fillAddress from the chosen POI; while it is empty, confirming shows a toast
     * instead of posting.
     */
    public String address;//实际详细地址
    /**
     * Hold the raw fix first and then the selected POI's coordinates; onConfirmClick posts them as
     * strings.
     */
    public double latitude = 0;//纬度
    public double longitude = 0;//经度
    /**
     * The point of the last geocode request, kept so loading a further page queries the same
     * center rather than the selected POI's position.
     */
    private double centerLatitude = 0;//查询中心纬度
    private double centerLongitude = 0;//查询中心经度
    /**
     * loadPage sets it from the list's one-based page (page 2 gives 1); a finished map move resets
     * it to 0.
     */
    public int pageNum = 0;//搜索结果从第几页开始索引，从0开始
    /**
     * Index into the current result list; a result list no longer than this index leaves the
     * previous address selected.
     */
    public int selectedIndex = 0;//记录选中点位下标
    /**
     * Cleared by the hide-tip button and set again by tapping a row; while false, new results do
     * not re-show the bottom panel.
     */
    public boolean showPanel = true;//标志是否显示底部面板
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public ActivitySetAddressBinding binding;
    @Override
    public View createContentView() {
        binding = ActivitySetAddressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        binding.includeBinding.titleText.setText("设置地址");
        mBaiduMap = binding.mapView.getMap();
        mUiSettings = mBaiduMap.getUiSettings();//获取地图 UI 控制器
        // initMap needs mBaiduMap and mUiSettings fetched above, and it creates the geocoder
        // before requestPermissions can lead to a location fix that uses it.
        initMap();
        initRecyclerView();
        requestPermissions();
        initListener();
    }

    @Override
    public SetAddressContract.SetAddressPresenter createPresenter() {
        return new SetAddressContract.SetAddressPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a new provider on each call and also stores it in the field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }
    /**
     * 初始化监听
     */
    public void initListener() {
        binding.includeBinding.backButton.setOnClickListener(this::onBackClick);
        binding.textTwo.setOnClickListener(this::onHideTipClick);
        // Confirm is bound to the titleText view of this page's own layout, not the one in the
        // included header.
        binding.titleText.setOnClickListener(this::onConfirmClick);
    }
    /**
     * 确定保存地址
     */
    private void onConfirmClick(View v) {
        // Checks run in order: no selected address first, then an empty house-number field; only
        // when both pass is the event posted.
        if (TextUtils.isEmpty(address)){
            SystemToast.show("暂未获取定位地址");
        }else if(TextUtils.isEmpty(binding.editText.getText())){
            SystemToast.show("请输入门牌号");
        }else {
            HomeDetailsResponse addressEntity = new HomeDetailsResponse();

            // The house number is appended right after the POI address with no separator, so an
            // address ending in "Road" plus "3-201" becomes "Road3-201".
            addressEntity.setAddress(address+binding.editText.getText().toString());
            // Coordinates go out as decimal strings built by concatenation, e.g. 39.9 becomes
            // "39.9".
            addressEntity.setLatitude(latitude+"");
            addressEntity.setLongitude(longitude+"");
            // A checked firstRadio maps to isLive 1; anything else maps to 0.
            if (binding.firstRadio.isChecked()){
                addressEntity.setIsLive(1);
            }else {
                addressEntity.setIsLive(0);
            }
            // The event is posted before finish, carrying tag 11 and the filled entity.
            EventBus.getDefault().post(new TaggedValue(11, addressEntity));
            finish();
        }
    }
    /**
     * 返回
     */
    private void onBackClick(View v) {
        finish();
    }

    /**
     * 隐藏底部提示面板
     */
    private void onHideTipClick(View v) {
        // Also remembered in showPanel, so later geocode results keep the panel hidden until a row
        // is tapped.
        showPanel = false;
        binding.scrollView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        // Keeps one popup instance so repeated calls do not stack dialogs; the title is set again
        // each time the same instance is reshown.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asLoading("加载中")//提示内容
                    .show();
        } else {
            loadingPopup.setTitle("加载中");//提示内容
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    /**
     * 请求权限
     */
    public final void requestPermissions() {
        // Network, storage, Wi-Fi and location permissions are requested together, but the
        // callback looks only at the two location permissions.
        com.permissionx.guolindev.PermissionX.init(this)
                .permissions(Manifest.permission.ACCESS_NETWORK_STATE,
                        Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE)
                .request(new com.permissionx.guolindev.callback.RequestCallback() {
                    @Override
                    public void  onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
                        // Location starts once either location permission is granted; otherwise
                        // the map stays at zoom 11 with no address, so confirming only shows a
                        // toast.
                        if (grantedList.contains(Manifest.permission.ACCESS_COARSE_LOCATION)
                                || grantedList.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
                            startLocation();
                        } else {
                            SystemToast.show("您拒绝了定位权限");
                        }
                    }
                });
    }

    /**
     * 开始定位
     */
    public void startLocation() {
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        // 定位初始化
        mLocationClient = new LocationClient(this);
        // 通过LocationClientOption设置LocationClient相关参数
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 0 asks the Baidu client for a single fix rather than periodic updates.
        option.setScanSpan(0);//设置发起定位请求的间隔,ms
        mLocationClient.setLocOption(option);// 设置locationClientOption
        mLocationClient.registerLocationListener(myListener);// 注册LocationListener监听器
        // start is called only after the options and the listener are set; fixes arrive in
        // myListener.onReceiveLocation.
        mLocationClient.start();
    }

    /**
     * 定位监听
     */
    public class MyLocationListener extends BDAbstractLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Ignores a missing fix or a missing map view.
            if (location == null || binding.mapView == null) {
                return;
            }
            //更新经纬度
            LogUtils.logError("TXLivePlayer", GsonUtils.toJsonWithNulls(location));
            // The raw fix stays as the coordinates only until a POI row is selected and
            // fillAddress overwrites them.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .latitude(location.getLatitude())//纬度
                    .longitude(location.getLongitude())//经度
                    .build();
            // Updates the location marker data; moving the camera is done separately below.
            mBaiduMap.setMyLocationData(locData);
            //移动地图
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            MapStatus.Builder builder = new MapStatus.Builder();
            //设置缩放中心点；缩放比例；
            builder.target(point).zoom(18.0f);
            // Animates the camera to the fix at zoom 18.
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            //显示中央标志
            binding.imageView.setVisibility(View.VISIBLE);
            binding.textOne.setVisibility(View.VISIBLE);
            // The status listener is installed only after a fix, so map moves before then do not
            // trigger geocoding.
            setupMapListener();
            // Geocodes the raw fix with the current pageNum, which is 0 on a fresh screen.
            reverseGeocode(latitude, longitude);
        }
    }

    /**
     * 初始化地图相关配置
     */
    public final void initMap() {
        mGeoCoder = GeoCoder.newInstance();//初始化地理编码搜索模块
        mGeoCoder.setOnGetGeoCodeResultListener(this);
        mUiSettings.setEnlargeCenterWithDoubleClickEnable(true); //设置双击放大地图的时候，放大点保持不动（以地图中心为中心点放大）,默认情况，地图以双击的点为中心进行放大
        MyLocationConfiguration.LocationMode mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;//定位图标的显示方式
        mBaiduMap.setMyLocationEnabled(true);//显示定位图层
        //构造缩放状态
        MapStatus.Builder builder = new MapStatus.Builder();
        // Sets only the zoom level, 11, with no target, so the map keeps its default center until
        // the first fix.
        builder.zoom(zoom);//设置地图显示级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 根据经纬度翻译地址
     */
    public void reverseGeocode(double latitude, double longitude) {
        // Recorded before the request so loadPage can ask for further pages around this same
        // point.
        centerLatitude = latitude;
        centerLongitude = longitude;
        LatLng point = new LatLng(latitude, longitude);
        // Asks for POIs within a 5000 m radius of the point, returning result page pageNum.
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption().location(point).newVersion(1).radius(5000).pageNum(pageNum);
        // Asynchronous; the POI list arrives in onGetReverseGeoCodeResult.
        mGeoCoder.reverseGeoCode(reverseGeoCodeOption);//翻译地址
    }

    /**
     * 初始化地址列表
     */
    public final void initRecyclerView() {
        //设置间距
        // 分割线
        DividerItemDecoration decoration = new DividerItemDecoration(this, 0, 2, androidx.core.content.ContextCompat.getColor(this, R.color.color_divider));
        binding.listView.getmRecyclerView().addItemDecoration(decoration);
        //初始化列表
        adapter = new BaseBindingAdapter<SetAddressEntity, ItemSetAddressBinding>() {

            @Override
            public ItemSetAddressBinding onCreateBinding(ViewGroup parent) {
                return ItemSetAddressBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public void onBindItem(ItemSetAddressBinding binding, int position, SetAddressEntity item) {
                // The POI name goes in the subtitle view and its address in the title view.
                binding.subtitleView.setText(item.getPoiInfo().name);
                binding.titleView.setText(item.getPoiInfo().address);
                // The icon follows selectedIndex, not the entity's hasSelect flag, so selectItem
                // updates selectedIndex before it notifies rows.
                if (position==selectedIndex){
                    binding.iconView.setImageResource(R.mipmap.icon_address_selected);
                }else{
                    binding.iconView.setImageResource(R.mipmap.icon_address_normal);
                }
                binding.getRoot().setOnClickListener(v -> {
                    onItemClick(position, v);
                });
            }

            private void onItemClick(int position, View v) {
                // Tapping a row shows the panel again and clears the hidden state before selecting
                // the row.
                showPanel = true;
                binding.scrollView.setVisibility(View.VISIBLE);
                selectItem(position);
            }
        };
        binding.listView.setAdapter(adapter);
        //监听加载更多
        binding.listView.setOnLoadListener(new CommonRefreshRecyclerView.OnLoadListener() {
            @Override
            public void loadPage(int page) {
                // The list counts pages from 1 while the geocoder counts from 0, so page 1 becomes
                // pageNum 0.
                pageNum = page - 1;
                // The first page restarts the selection at the top row; later pages keep the
                // previous index.
                if (pageNum == 0) {
                    selectedIndex = 0;
                }
                // Queries the stored request center, not the currently selected POI.
                reverseGeocode(centerLatitude, centerLongitude);
            }
        });
    }

    /**
     * 选中指定条目
     */
    public final void selectItem(int position) {
        // The address is filled even when the row is already selected, so each geocode result
        // refreshes the displayed address through this call.
        SetAddressEntity address = adapter.getDataList().get(position);
        fillAddress(address);
        // Same row as before: the flags and icons are left as they are.
        if (position == selectedIndex) {
            return;
        }
        int originalPosition = selectedIndex;
        selectedIndex = position;
        // Remembers the last flagged row and leaves only position flagged. Moving from row 0 to
        // row 3 redraws rows 0 and 3. Fresh results have no flagged row, so originalPosition stays
        // the previous selectedIndex.
        for (int i = 0; i < adapter.getDataList().size(); i++) {
            if (adapter.getDataList().get(i).isHasSelect()) {
                originalPosition = i;
            }
            adapter.getDataList().get(i).setHasSelect(position == i);
        }
        adapter.notifyItemChanged(originalPosition);
        adapter.notifyItemChanged(selectedIndex);
    }

    /**
     * 填充地址
     */
    public final void fillAddress(SetAddressEntity address) {
        // Replaces the raw fix with the POI's own location, so confirming posts the POI's point.
        longitude = address.getPoiInfo().location.longitude;
        latitude = address.getPoiInfo().location.latitude;
        this.address = address.getPoiInfo().address;
        // The POI name is shown in textOne and textFour, and its address in textThree.
        binding.textOne.setText(address.getPoiInfo().name);
        binding.textFour.setText(address.getPoiInfo().name);
        binding.textThree.setText(address.getPoiInfo().address);
    }

    /**
     * 监听地图状态变化
     */
    public final void setupMapListener() {
        // Only the finish callback acts; the other callbacks just log.
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            /**
             * 手势操作地图，设置地图状态等操作会触发该回调
             */
            @Override
            public void onMapStatusChange(MapStatus status) {
                LogUtils.logError("TXLivePlayer", "onMapStatusChange");
            }
            /**
             * 地图状态改变开始时的回调
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status) {
                LogUtils.logError("TXLivePlayer", "onMapStatusChangeStart");
            }

            /**
             * 地图状态改变开始时的回调
             */
            @Override
            public void onMapStatusChangeStart(MapStatus status, int reason) {
                LogUtils.logError("TXLivePlayer", "onMapStatusChangeStart");
            }

            /**
             * 地图状态改变结束后的回调
             */
            @Override
            public void onMapStatusChangeFinish(MapStatus status) {
                // A finished move starts a fresh search from page 0 and row 0, so the first
                // returned POI becomes the selected address once results arrive.
                pageNum = 0;
                selectedIndex = 0;//选中屏幕中心点位
                LatLng target = status.target;
                reverseGeocode(target.latitude, target.longitude);
                // The pin bounce runs alongside the request and does not wait for its result.
                animateMarker();
            }
        });
    }

    /**
     * 执行针头动画
     */
    public final void animateMarker() {
        // Lifts the pin 25 px; with REVERSE and 3 repeats it plays four 600 ms legs (up, down, up,
        // down), about 2.4 s in all, and ends back at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(binding.imageView, "translationY", 0, -25f);
        objectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator.setRepeatCount(3);
        objectAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        objectAnimator.setDuration(600);
        objectAnimator.start();
    }

    /**
     * This class never requests forward geocoding, so the callback has no work.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed or missing result leaves the current list, selection and address unchanged.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            return;
        }
        //对结果进行加工
        List<SetAddressEntity> addressEntities = toEntities(result.getPoiList());
        binding.listView.setDataList(addressEntities);
        //选中下标条目，默认第一条
        if (selectedIndex < adapter.getDataList().size()) {
            selectItem(selectedIndex);
        }
        // The panel is shown after each result unless the user has hidden it.
        if (showPanel) {
            binding.scrollView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 返回地址集合
     */
    public final List<SetAddressEntity> toEntities(List<PoiInfo> poiList) {
        List<SetAddressEntity> data = new ArrayList<>();
        // A null POI list yields an empty list rather than null, so setDataList and the size check
        // in the caller still work.
        if (poiList != null) {
            for (PoiInfo info : poiList) {
                SetAddressEntity e = new SetAddressEntity(false, info);
                data.add(e);
            }
        }
        return data;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The map view's lifecycle is forwarded from the activity here and in onResume and
        // onDestroy.
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The location client exists only if a location permission was granted.
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(myListener);
            mLocationClient.stop();
        }
        mBaiduMap.clear();
        mGeoCoder.destroy();
        binding.mapView.onDestroy();
    }
}
