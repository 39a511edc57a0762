/*
 * Lets the user move one device into a different room of its home. On start it registers for
 * EventBus, reads the device code from the "id" extra and asks the presenter for that device's
 * room list. The response fills the list and records which room is currently chosen. A row tap
 * keeps exactly one picked room code in roomCodes. Save calls editDeviceRoom only when that pick
 * differs from the current room or when no room was chosen. Values the contract needs are exposed
 * through the view getters, and EventBus codes 12 and 20 start room creation or a reload.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.lifecycle.Lifecycle;

import app.adapter.RoomListAdapter;
import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityEquipmentBelongsBinding;
import app.util.SystemToast;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.RoomListByDeviceCodeEntity;
import com.melsafen.yl.contract.EquipmentBelongsContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 设备所属
 */

public class EquipmentBelongsActivity extends BaseMvpActivity<EquipmentBelongsContract.EquipmentBelongsPresenter> implements EquipmentBelongsContract.IMainView{
    public ActivityEquipmentBelongsBinding binding;
    public String deviceCode;
    public String roomName;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public RoomListAdapter adapter; // 显示数据列表的适配器
    public List<RoomListByDeviceCodeEntity.RoomListBean> roomList; // 存储数据列表
    public LoadingPopupView loadingPopup;

    public RoomListByDeviceCodeEntity roomListEntity;
    /**
     * Holds at most one code, because the click handler clears it before adding. It is also
     * emptied on every reload so an earlier tap cannot be saved against a new list.
     */
    public List<String> roomCodes = new ArrayList<>();
    /**
     * Only written by the response loop, from rows whose isChoose is 1. It is compared against the
     * pick on save to block a no-op change.
     */
    public String selectedRoomCode; // 原来选中的房间code

    @Override
    public View createContentView() {
        binding = ActivityEquipmentBelongsBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.footer.titleText.setText("设备所属");
        binding.footer.rightText.setVisibility(View.VISIBLE);
        binding.footer.rightText.setText("保存");
        // The room request is sent only when an intent exists, so deviceCode is set before the
        // presenter can ask for it.
        if(getIntent() != null){
            deviceCode = getIntent().getStringExtra("id");
            presenter.roomListByDeviceCode(); // 获取房间列表
        }

        // The adapter is bound to roomList here. Later responses refill this same list and call
        // notifyDataSetChanged instead of creating a new adapter.
        roomList = new ArrayList<>();
        adapter = new RoomListAdapter(this);
        adapter.setRooms(roomList);
        binding.listView.setAdapter(adapter);

        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.selectItem(position); // 选中该项
                // Clearing first keeps a single choice. For example, tapping row 3 and then row 1
                // leaves only row 1's room code.
                roomCodes.clear();
                String roomCode = ((RoomListByDeviceCodeEntity.RoomListBean) adapter.getItem(position)).getRoomCode();
                roomCodes.add(roomCode);
            }
        });

        initListener();

    }

    public final void initListener(){
        // 监听返回键
        binding.footer.backButton.setOnClickListener(this::onBackClick);
        // 监听保存
        binding.footer.rightText.setOnClickListener(this::onSaveClick);
        // 监听所属家庭
        binding.panel.setOnClickListener(this::onSelectFamilyClick);
        // 监听新建房间
        binding.container.setOnClickListener(this::onCreateRoomClick);
    }

    @Override
    public EquipmentBelongsContract.EquipmentBelongsPresenter createPresenter() {
        return new EquipmentBelongsContract.EquipmentBelongsPresenter();
    }

    @Override
    public String getDeviceCode() {
        return deviceCode;
    }

    @Override
    public String getHomeCode() {
        // Depends on a room-list response having set roomListEntity.
        return roomListEntity.getHomeCode();
    }

    @Override
    public List<String> getRoomCode() {
        return roomCodes;
    }

    @Override
    public String getRoomName() {
        return roomName;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a fresh provider on each call and also keeps the latest one in the field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public void showLoading() {
        // The popup is built once and reused; later calls only reset its title and show it again.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        BasePopupView popupView = loadingPopup;
        if (popupView != null) {
            popupView.smartDismiss();
        }
    }

    @Override
    public void onSucRoomListByDeviceCode(RoomListByDeviceCodeEntity entity) {
        roomListEntity = entity;
        binding.titleText.setText(entity.getHomeName()); //家庭名称

        // An empty list shows the placeholder header and hides the save text, so nothing can be
        // saved. The list view keeps whatever it held before.
        if (entity.getRoomList().size() == 0) {
            binding.header.getRoot().setVisibility(View.VISIBLE);
            binding.header.emptyImage.setImageResource(R.mipmap.icon_list_empty);
            binding.header.emptyText.setText("暂无数据");
            binding.footer.rightText.setVisibility(View.GONE);
        } else {
            binding.header.getRoot().setVisibility(View.GONE);
            binding.footer.rightText.setVisibility(View.VISIBLE);
            roomList.clear();
            roomList.addAll(entity.getRoomList());
            adapter.setRooms(roomList);
            adapter.notifyDataSetChanged();

            // The loop does not stop at the first match, so if several rows are flagged 1, the
            // last one sets selectedRoomCode.
            for (RoomListByDeviceCodeEntity.RoomListBean list: roomList){
                if (list.getIsChoose() == 1){ // 是否选中  1：选中
                    selectedRoomCode = list.getRoomCode();
                }
            }
        }
    }

    @Override
    public void addMyRoomSuccess() {
        // After a room is added, both the list and the pick are cleared before the refetch. This
        // way the new room appears in a fresh list and no stale pick survives.
        roomList.clear();
        roomCodes.clear();
        adapter.setRooms(roomList);
        adapter.notifyDataSetChanged();
        presenter.roomListByDeviceCode(); // 获取房间列表
    }

    @Override
    public void onSucEditDeviceRoom() {
        SystemToast.show("修改房间成功");
        // Posts code 21 with a text tag for other EventBus subscribers. This screen stays open.
        EventBus.getDefault().post(new TaggedValue(21, "refreshMyEquipmentListActivity"));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** 返回按钮 */
    private void onBackClick(View view) {
        finish();
    }

    /** 点击保存 */
    private void onSaveClick(View view) {
        // Example: if the current room is "A", picking "A" shows a toast and sends nothing, while
        // picking "B" calls editDeviceRoom. If no room was chosen before, any pick is saved, and
        // with no pick at all only the toast appears.
        if (roomCodes != null && roomCodes.size() > 0){
            if (!StringUtils.isEmpty(selectedRoomCode)){
                if (selectedRoomCode.equals(roomCodes.get(0))){ // 选中的房间code和原来选中的房间code相等，
                    SystemToast.show("请先修改房间");
                }else { // 不相等
                    presenter.editDeviceRoom();
                }
            }else {// 原来没选择房间
                presenter.editDeviceRoom();
            }

        }else {
            SystemToast.show("请先修改房间");
        }

    }

    /** 所属家庭 */
    private void onSelectFamilyClick(View view) {
        Intent intent = new Intent(EquipmentBelongsActivity.this, SelectFamilyActivity.class);
        intent.putExtra("id", deviceCode);
        startActivity(intent);
    }

    /** 新建房间 */
    private void onCreateRoomClick(View view) {
        // A room can be created only after a loaded list supplies a home code. The new room's name
        // comes back later as an EventBus code 12 message.
        if (roomListEntity != null && !StringUtils.isEmpty(roomListEntity.getHomeCode())){
            Intent intent = new Intent(activity, SharedComponentsActivity.class);
            intent.putExtra("str", "新建房间");
            startActivity(intent);
        }else {
            SystemToast.show("请先选择所属家");
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue message) {
        if (message.getCode() == 12) { // 新建房间
            if (!StringUtils.isEmpty((String) message.getTag())){
                // The name is stored before addMyRoom so getRoomName returns it to the presenter.
                // An empty tag is ignored and nothing is added.
                roomName = (String) message.getTag();
                presenter.addMyRoom();
            }
        }else if (message.getCode() == 20) { // 刷新数据
            // Same reset as addMyRoomSuccess: the list and pick are cleared, then the list is
            // fetched again.
            roomList.clear();
            roomCodes.clear();
            adapter.setRooms(roomList);
            adapter.notifyDataSetChanged();
            presenter.roomListByDeviceCode(); // 获取房间列表
        }
    }
}
