/*
 * Edits one room of a home: its area, its name and which devices belong to it. The home and room
 * codes from the intent drive presenter.roomDetail. roomDetailSuccess then rebuilds checkedMap,
 * the per-device selection keyed by device code, from the response. Tapping a device flips both
 * that map and the item in the list, and Save sends the selected codes. An area change from the
 * dialog, or a name change arriving over EventBus, goes through editMyRoom. Each successful edit
 * reloads the room detail, so the map and views are rebuilt from a fresh load.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityRoomConfigBinding;
import app.ui.binding.ItemRoomDeviceBinding;
import app.util.SystemToast;
import app.util2.ImageLoader;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.RoomDetailsResponse;
import com.melsafen.yl.contract.RoomConfigContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import lib.adapter.BaseBindingAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoomConfigActivity extends BaseMvpActivity<RoomConfigContract.RoomConfigPresenter> implements RoomConfigContract.IMainView
{
    public ActivityRoomConfigBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public String homeCode;
    public String roomCode;
    public String roomName;
    public String roomMeasure;
    public RoomDetailsResponse roomDetail;
    public com.melsafen.yl.view.EditDialog editDialog;
    /**
     * Maps each device code to its selected flag. onBindItem, countCheckedDevices and saveDevices
     * all read it, so it needs an entry for every device shown in the list.
     */
    public HashMap<String, Boolean> checkedMap = new HashMap<>();
    public BaseBindingAdapter<RoomDetailsResponse.DeviceBean, ItemRoomDeviceBinding> deviceAdapter;


    @Override
    public View createContentView()
    {
        binding = ActivityRoomConfigBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        // Registers only once even if initData runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.header.titleText.setText("设置房间");
        binding.header.rightText.setVisibility(View.VISIBLE);
        binding.header.rightText.setText("保存");
        setupDeviceAdapter();

        // Both codes are passed unchanged to every presenter call on this screen.
        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
        roomCode = getIntent().getStringExtra("EXTRA_ROOM_CODE");
        presenter.roomDetail(homeCode, roomCode);

        binding.header.backButton.setOnClickListener((v) -> onBackClick(v));
        binding.header.rightText.setOnClickListener((v) -> onSaveClick(v));
        binding.itemTwo.setOnClickListener((v) -> openRoomEdit(v));
        binding.itemOne.setOnClickListener((v) -> showEditDialog(v));

    }

    private void onBackClick(View view)
    {
        finish();
    }
    private void onSaveClick(View view)
    {
        saveDevices();
    }
    private void openRoomEdit(View view)
    {
        // Only a title string is passed to the editor screen; the room codes are not sent.
        Intent intent = new Intent(activity, SharedComponentsActivity.class);
        intent.putExtra("str", "编辑房间");
        startActivity(intent);
    }
    private void showEditDialog(View view)
    {
        // The dialog is created once with the area known at that time. setContent then refreshes
        // it with the current roomMeasure on every open, since the area can change after a reload.
        if (editDialog == null) {
            createEditDialog(roomMeasure);
        }
        editDialog.setContent(roomMeasure);
        editDialog.show();
        // Clearing FLAG_ALT_FOCUSABLE_IM and requesting an always-visible soft input makes the
        // keyboard come up for the dialog's edit field when it opens.
        editDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        editDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider()
    {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public RoomConfigContract.RoomConfigPresenter createPresenter()
    {
        return new RoomConfigContract.RoomConfigPresenter();
    }

    public final int countCheckedDevices()
    {
        int total = 0;

        // Example: entries {A=true, B=false, C=true} give a count of 2.
        for (Map.Entry<String, Boolean> entry : checkedMap.entrySet()) {
            if (entry.getValue()) {
                total++;
            }
        }
        return total;
    }
    /**
     * 创建编辑对话框
     *
     * @param content 编辑内容
     */
    public final void createEditDialog(String content)
    {
        editDialog = new com.melsafen.yl.view.EditDialog(this, R.style.CommonDialogStyle, new com.melsafen.yl.view.EditDialog.onDialogClickListener() {
            @Override
            public void onclickIntBack(String val)
            {
                // The entered text becomes the new area, while the current roomName is sent
                // unchanged.
                presenter.editMyRoom(homeCode, val, roomCode, roomName);
            }
        }, content);
        // Back presses and outside taps do not dismiss the dialog.
        editDialog.setCancelable(false);
        editDialog.setCanceledOnTouchOutside(false);
    }
    public final void setupDeviceAdapter()
    {
        deviceAdapter = new BaseBindingAdapter<RoomDetailsResponse.DeviceBean, ItemRoomDeviceBinding>() {

            @Override
            public ItemRoomDeviceBinding onCreateBinding(ViewGroup parent)
            {
                return ItemRoomDeviceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }

            @Override
            public void onBindItem(ItemRoomDeviceBinding binding, int position, RoomDetailsResponse.DeviceBean device)
            {
                // The icon URL is kept as the view's tag, so a rebind with the same icon skips
                // reloading the image.
                if (!device.icon.equals(binding.thumbnailView.getTag())) {
                    binding.thumbnailView.setTag(device.icon);
                    ImageLoader.loadImage(binding.thumbnailView.getContext(), binding.thumbnailView, device.icon);
                }
                binding.titleView.setText(device.deviceName);

                // A device with a position shows that position next to an icon; an empty position
                // hides both.
                if (TextUtils.isEmpty(device.position)) {
                    binding.subtitleView.setText("");
                    binding.iconView.setVisibility(View.GONE);
                }
                else {
                    binding.subtitleView.setText(device.position);
                    binding.iconView.setVisibility(View.VISIBLE);
                }

                // The overlay follows checkedMap rather than device.isChoose; toggleDevice keeps
                // the two in step.
                if (checkedMap.get(device.deviceCode)) {
                    binding.overlayView.setVisibility(View.VISIBLE);
                }
                else {
                    binding.overlayView.setVisibility(View.GONE);
                }

                binding.getRoot().setOnClickListener(v -> onDeviceClick(device, position, v));
            }

            private void onDeviceClick(RoomDetailsResponse.DeviceBean device, int position, View view)
            {
                toggleDevice(device, position);
            }
        };
        binding.refreshList.setAdapter(deviceAdapter);
        // Paging and pull-to-refresh are off; the list contents are replaced only by setDataList
        // in roomDetailSuccess.
        binding.refreshList.getmRefreshLayout().setEnableLoadMore(false);
        binding.refreshList.getmRefreshLayout().setEnableRefresh(false);
    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void roomDetailSuccess(RoomDetailsResponse data)
    {
        // The map is cleared before the null check, so a null response leaves no device selected
        // for saving.
        checkedMap.clear();
        if (data == null) {
            return;
        }

        roomDetail = data;
        // A null area becomes "", so showMeasure and the dialog receive an empty string instead of
        // null.
        roomMeasure = data.roomMeasure == null ? "" : data.roomMeasure;
        roomName = data.roomName;

        binding.itemTwo.setContent(roomName);
        showMeasure(roomMeasure);
        binding.refreshList.setDataList(roomDetail.device);

        if (roomDetail.device != null) {
            for (RoomDetailsResponse.DeviceBean item : roomDetail.device) {
                // isChoose 1 marks a device as being in this room; any other value counts as not
                // selected.
                checkedMap.put(item.deviceCode, item.isChoose == 1);
            }
        }

        // The count is taken at load time, so toggles do not change this text until the next
        // reload.
        binding.emptyText.setText("已添加" + countCheckedDevices() + "台设备");
    }
    public final void showMeasure(String measure)
    {
        if (!TextUtils.isEmpty(measure)) {
            // An area of "18", for example, shows as "18m²"; an empty area shows nothing.
            binding.itemOne.setContent(measure + "m²");
        }
        else {
            binding.itemOne.setContent("");
        }
    }
    public final void saveDevices()
    {
        final List<String> deviceCodeList = new ArrayList<>();

        // The codes come out in HashMap iteration order, not list order.
        for (Map.Entry<String, Boolean> entry : checkedMap.entrySet())
        {
            String deviceCode = entry.getKey();
            boolean checked = entry.getValue();

            if (checked) {
                deviceCodeList.add(deviceCode);
            }
        }

        // On success, editRoomDeviceSuccess reloads the room detail.
        presenter.editRoomDevice(homeCode, deviceCodeList, roomCode);
    }
    public final void toggleDevice(RoomDetailsResponse.DeviceBean device, int position)
    {
        // Deselecting clears the item's position, and selecting sets it to this room's name, so
        // the subtitle updates at once. The decision reads device.isChoose, while the write goes
        // through the adapter's list at the given position.
        if (device.isChoose == 1) {
            deviceAdapter.getDataList().get(position).isChoose = 0;
            deviceAdapter.getDataList().get(position).position = "";
            checkedMap.put(device.deviceCode, false);
        }
        else {
            deviceAdapter.getDataList().get(position).isChoose = 1;
            deviceAdapter.getDataList().get(position).position = roomName;
            checkedMap.put(device.deviceCode, true);
        }
        // Redraws only this row, which picks up the new overlay and subtitle.
        deviceAdapter.notifyItemChanged(position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event)
    {
        // Only code 13 is handled, and its tag is cast to a String.
        if (event.getCode() == 13)
        {
            String name = (String) event.getTag();
            if (!StringUtils.isEmpty(name)) {
                // roomName is updated before the request, so editMyRoomSuccess can compare it with
                // the last loaded roomDetail.roomName.
                roomName = name;
                //编辑房间
                presenter.editMyRoom(homeCode, roomMeasure, roomCode, name);
            }
        }
    }

    //编辑房间成功
    @Override
    public void editMyRoomSuccess()
    {
        SystemToast.show("保存成功");

        // A rename, for example from "Bedroom" to "Study", differs from roomDetail.roomName and
        // posts a TaggedValue with code 14. An area-only edit keeps the name and posts nothing.
        if (roomDetail == null || !TextUtils.equals(roomName, roomDetail.roomName)) {
            EventBus.getDefault().post(new TaggedValue(14));
        }
        // The reload replaces roomDetail, so the next comparison uses the new name.
        presenter.roomDetail(homeCode, roomCode);
    }
    //编辑设备
    @Override
    public void editRoomDeviceSuccess()
    {
        presenter.roomDetail(homeCode, roomCode);
    }


    public LoadingPopupView loadingPopup;

    @Override
    public void showLoading()
    {
        if (loadingPopup == null)
        {
            // The popup is built once and reused with its title reset; taps outside it do not
            // close it.
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("请稍后").show();
        }
        else {
            loadingPopup.setTitle("请稍后");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading()
    {
        if (loadingPopup != null) {loadingPopup.smartDismiss();}
    }
}
