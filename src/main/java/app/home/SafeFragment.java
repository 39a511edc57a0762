/*
 * Builds the safety tab: a paged list of the user's devices, a list of goods whose phone numbers
 * can be called, and a scan button in the title bar. initData wires the adapters and the refresh
 * callbacks, then calls autoRefresh, whose handler resets to page 1 and asks the presenter for
 * both lists. getPageNum, getPageSize and getType give the presenter its query values. Results
 * return through deviceListSuccess, which appends devices, and securityGoodsListSuccess, which
 * hands goods to their adapter. Refresh and bus events clear deviceList and set pageNum to 1,
 * while load-more only increments pageNum.
 */
package app.home;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.hmsscankit.ScanUtil;
import com.melsafen.yl.activity.DeviceControlPanelActivity;
import com.melsafen.yl.bean.DeviceListEntity;
import com.melsafen.yl.bean.GoodsListEntity;
import com.melsafen.yl.contract.SafeContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpFragment;
import app.adapter.DeviceListAdapter;
import app.adapter.GoodsListAdapter;
import app.adapter.OnItemClickListener;
import app.ui.binding.FragmentSafeBinding;
import app.util2.TaggedValue;
import com.lxj.xpopup.XPopup;
import com.permissionx.guolindev.PermissionX;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class SafeFragment extends BaseMvpFragment<SafeContract.SafePresenter> implements SafeContract.IMainView {
    public FragmentSafeBinding binding;
    /**
     * This same list instance is given to DeviceListAdapter. The fragment changes it in place and
     * then calls notifyDataSetChanged, and item clicks index into it by position.
     */
    public List<DeviceListEntity.ListBean> deviceList;

    public LifecycleProvider<Lifecycle.Event> provider;

    public DeviceListAdapter deviceAdapter;

    public GoodsListAdapter goodsAdapter;
    /**
     * 1-based page of devices to request. Refresh and bus events set it back to 1, and load-more
     * adds 1.
     */
    public int pageNum = 1;
    /**
     * Request code handed to ScanUtil.startScan together with the activity.
     */
    public int ScanCode = 200;
    /**
     * Created on the first showLoading call and reused after that.
     */
    public LoadingPopupView loadingPopup;

    @Override
    public View createContentView() {
        binding = FragmentSafeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        bindClickListeners();

        binding.footer.titleText.setText("安全");
        binding.footer.backButton.setVisibility(View.GONE);
        binding.footer.rightIcon.setVisibility(View.VISIBLE);

        deviceList = new ArrayList<>();
        deviceAdapter = new DeviceListAdapter(getActivity(), deviceList);
        deviceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens the control panel for the tapped row, passing that device's code under the
                // "deviceCode" extra.
                Intent intent = new Intent(getActivity(), DeviceControlPanelActivity.class);
                intent.putExtra("deviceCode", deviceList.get(position).getDeviceCode());
                startActivity(intent);
            }
        });
        binding.topList.setAdapter(deviceAdapter);
        binding.topList.setLayoutManager(new LinearLayoutManager(getActivity()));

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The reload runs one second after the pull, posted on the layout. It empties the
                // device list before asking for page 1 so the reply is not appended to old rows.
                // finishRefresh is called right after the requests are sent, not when the replies
                // arrive.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        deviceList.clear();
                        deviceAdapter.notifyDataSetChanged();
                        pageNum = 1;
                        if (presenter != null) {
                            presenter.getDeviceList();
                            presenter.getGoodsList();
                        }
                        refreshLayout.finishRefresh();
                    }
                }, 1000);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Moves to the next page before requesting. For example, with pageNum at 1
                        // a load-more asks for page 2 of size 10, and the goods list is fetched
                        // again as well.
                        pageNum++;
                        if (presenter != null) {
                            presenter.getDeviceList();
                            presenter.getGoodsList();
                        }
                        refreshLayout.finishLoadMore();
                    }
                }, 1000);
            }
        });

        goodsAdapter = new GoodsListAdapter(getActivity(), new GoodsListAdapter.onCallPhoneClickInterface() {
            @Override
            public void getPhoneNum(String phone) {
                // The popup shows the number with cancel and call buttons, and back presses or
                // taps outside do not close it. Only the call button goes on to
                // CallConfirmListener and its permission request.
                XPopup.Builder builder = new XPopup.Builder(getActivity());
                builder.dismissOnBackPressed(false);
                builder.dismissOnTouchOutside(false);
                builder.asConfirm("", phone, "取消", "呼叫",
                        new CallConfirmListener(SafeFragment.this, phone), null, false, 0).show();
            }
        });
        binding.bottomList.setAdapter(goodsAdapter);
        binding.bottomList.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Fires the refresh listener above, which does the first load.
        binding.refreshLayout.autoRefresh();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return provider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public SafeContract.SafePresenter createPresenter() {
        return new SafeContract.SafePresenter();
    }

    @Override
    public int getPageNum() {
        return pageNum;
    }

    /**
     * Each device page asks for 10 rows.
     */
    @Override
    public int getPageSize() {
        return 10;
    }

    @Override
    public int getType() {
        return 2;
    }

    /**
     * A null list is ignored. An empty page 1 shows the empty header and returns. An empty later
     * page shows the header only if nothing has loaded yet and stops load-more. A non-empty page
     * hides the header, appends the rows, and stops load-more when getHasNextPage is false. For
     * example, 15 devices arrive as 10 rows with a next page, then 5 rows without one, leaving 15
     * rows and no more loading.
     */
    @Override
    public void deviceListSuccess(DeviceListEntity response) {

        if (response.getList() != null) {
            if (response.getList().size() == 0 && pageNum == 1) {
                binding.header.getRoot().setVisibility(View.VISIBLE);
                return;
            } else if (response.getList().size() == 0 && pageNum != 1) {
                if (deviceList.size() > 0) {
                    binding.header.getRoot().setVisibility(View.GONE);
                } else {
                    binding.header.getRoot().setVisibility(View.VISIBLE);
                }
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            } else {
                if (binding.header != null) {
                    binding.header.getRoot().setVisibility(View.GONE);
                }

                deviceList.addAll(response.getList());
                deviceAdapter.notifyDataSetChanged();
                if (!response.getHasNextPage()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void securityGoodsListSuccess(GoodsListEntity response) {
        // The goods section is shown only when the reply has at least one item, and the adapter
        // gets the new list either way.
        if (response.getList().size() > 0) {
            binding.contentLayout.setVisibility(View.VISIBLE);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
        goodsAdapter.updateList(response.getList(), true);
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly. Other codes are ignored,
     * and none of these codes reloads the goods list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //注意这里必须要是public
    public void onEventMainThread(TaggedValue myDataEvent) {
        // Codes 16, 4 and 21 reset to page 1 and reload devices.
        if (myDataEvent.getCode() == 16) {
            deviceList.clear();
            deviceAdapter.notifyDataSetChanged();
            pageNum = 1;
            if (presenter != null) {
                presenter.getDeviceList();
            }
        } else if (myDataEvent.getCode() == 4) {
            deviceList.clear();
            deviceAdapter.notifyDataSetChanged();
            pageNum = 1;
            presenter.getDeviceList();
        } else if (myDataEvent.getCode() == 21) {
            deviceList.clear();
            deviceAdapter.notifyDataSetChanged();
            pageNum = 1;
            if (presenter != null) {
                presenter.getDeviceList();
            }
        }
    }

    @Override
    public void showLoading() {
        // Only one loading popup is ever built. Later calls reset its title and show it again
        // instead of creating another.
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.dismissOnTouchOutside(false);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        // Does nothing if showLoading has never run.
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initData.
        EventBus.getDefault().unregister(this);
    }

    public final void bindClickListeners() {
        // The right icon in the title bar is the scan button.
        binding.footer.rightIcon.setOnClickListener(this::onScanClick);
    }
    private void onScanClick(View view) {
        requestScanPermissions();
    }

    public final void requestScanPermissions() {
        // Scanning starts once the camera is granted. A denial does nothing and shows no message.
        PermissionX.init(getActivity()).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CHANGE_WIFI_MULTICAST_STATE).request((granted, grantedPermissions, deniedPermissions) -> {
            // This checks the granted list rather than the granted flag, so a refused storage or
            // multicast permission does not block the scan.
            if (grantedPermissions.contains(Manifest.permission.CAMERA)) {
                startScan();
            }
        });
    }

    private void startScan() {
        // Passes no analyzer options. Because the activity starts the scan, the result goes back
        // to the activity rather than to this fragment.
        ScanUtil.startScan(getActivity(), ScanCode, null);
    }
}
