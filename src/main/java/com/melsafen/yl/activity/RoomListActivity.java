/*
 * Shows the rooms of one home in a list and lets the user open a room's settings or start creating
 * a new room. initData registers with EventBus, builds the adapter, reads the home code and name
 * from the intent and asks the presenter for the room list, which myRoomListSuccess pushes into
 * the list. A new room is added when event code 12 arrives with a non-empty name: the name is
 * stored in roomName before presenter.addMyRoom runs, and addMyRoomSuccess fetches the list again.
 * Event code 14 also reloads the list. The presenter calls take no arguments, so homeCode and
 * roomName reach the contract only through getHomeCode and getRoomName.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.lifecycle.Lifecycle;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ItemMyHomeBinding;
import app.ui.binding.ActivityRoomListBinding;
import app.util2.DensityUtils;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import com.melsafen.yl.bean.RoomListResponse;
import com.melsafen.yl.contract.RoomListContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import lib.adapter.BaseBindingAdapter;

import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
*页面 房间列表
*/
public class RoomListActivity extends BaseMvpActivity<RoomListContract.RoomListPresenter> implements RoomListContract.IMainView
{
	public ActivityRoomListBinding binding;
	/**
	 * Built once in initAdapter; rows are filled through binding.recyclerView.setDataList rather
	 * than through this field.
	 */
	public BaseBindingAdapter<RoomListResponse.ResultBean, ItemMyHomeBinding> roomListAdapter;
	/**
	 * Read from the EXTRA_HOME_CODE intent extra, returned by getHomeCode and forwarded unchanged
	 * to RoomConfigActivity when a room is opened.
	 */
	public String homeCode;
	public String homeName;
	/**
	 * Only written by event code 12, and only with a non-empty name, so getRoomName returns null
	 * until such an event arrives.
	 */
	public String roomName;
	public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
	public LoadingPopupView loadingPopup;

	//获取布局
	@Override
	public View createContentView()
	{
		binding = ActivityRoomListBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		// EventBus throws if the same subscriber registers twice, so the check lets initData run
		// again without failing.
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
		// The adapter must be attached before the request below, so that myRoomListSuccess always
		// has a list to fill.
		initAdapter();
		homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
		homeName = getIntent().getStringExtra("EXTRA_HOME_NAME");
		if (!TextUtils.isEmpty(homeName))
		{
			// With an empty or missing name the layout's default title stays.
			binding.includedHeader.titleText.setText(homeName + "家的房间");
		}
		binding.includedHeader.backButton.setOnClickListener(this::onBackClicked);
		binding.emptyText.setOnClickListener(this::onCreateRoomClicked);
		// Runs last, after homeCode is set, because the presenter gets the home only through
		// getHomeCode.
		presenter.getMyRoomList();
	}

	//点击事件 返回
	private void onBackClicked(View view)
	{
		finish();
	}

	//点击事件 创建房间
	private void onCreateRoomClicked(View view)
	{
		Intent intent = new Intent(activity, SharedComponentsActivity.class);
		// The title for the shared screen is passed under the "str" key.
		intent.putExtra("str", "新建房间");
		startActivity(intent);
	}

	@Override
	public RoomListContract.RoomListPresenter createPresenter()
	{
		return new RoomListContract.RoomListPresenter();
	}

	@Override
	public void addMyRoomSuccess()
	{
		// Event code 10 goes to other subscribers before this screen reloads its own list.
		EventBus.getDefault().post(new TaggedValue(10));
		presenter.getMyRoomList();
	}

	@Override
	public String getHomeCode()
	{
		return homeCode;
	}

	@Override
	public String getRoomName()
	{
		return roomName;
	}

	@Override
	public LifecycleProvider<Lifecycle.Event> getLifecycleProvider()
	{
		// Each call creates a new provider and overwrites the field, so the field holds only the
		// most recent one.
		lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
		return lifecycleProvider;
	}

	//初始化适配器
	public final void initAdapter()
	{
		roomListAdapter = new BaseBindingAdapter<RoomListResponse.ResultBean, ItemMyHomeBinding>()
		{

			//获取 item 布局
			@Override
			public ItemMyHomeBinding onCreateBinding(ViewGroup parent)
			{
				return ItemMyHomeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			}

			//绑定数据到 item 布局元素
			@Override
			public void onBindItem(ItemMyHomeBinding binding, final int position, final RoomListResponse.ResultBean entity)
			{
				// The cast requires the title view to sit in a RelativeLayout; any other parent
				// throws ClassCastException.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.itemView.getTitleView().getLayoutParams();
				// Only the right margin is changed, to 12dp converted to pixels, and the other
				// three margins are kept. The margin and typeface are set again on every bind
				// because rows are reused.
				params.setMargins(
					params.leftMargin,
					params.topMargin,
					DensityUtils.dpToPx(12f),
					params.bottomMargin
				);

				binding.itemView.getTitleView().setLayoutParams(params);
				binding.itemView.getTitleView().setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
				binding.itemView.setTitle(entity.roomName);
				// The listener is replaced on each bind, so a reused row always opens the entity
				// it currently shows.
				binding.getRoot().setOnClickListener(view -> onRoomClicked(entity, view));
			}

			//点击事件 房间
			private void onRoomClicked(RoomListResponse.ResultBean entity, View view)
			{
				openRoomConfig(entity);
			}

		};

		binding.recyclerView.setAdapter(roomListAdapter);
		// Both pull gestures are turned off, so the list changes only through myRoomListSuccess.
		binding.recyclerView.getmRefreshLayout().setEnableLoadMore(false);
		binding.recyclerView.getmRefreshLayout().setEnableRefresh(false);
	}

	@Override
	public void myRoomListSuccess(RoomListResponse response)
	{
		binding.recyclerView.setDataList(response.list);
	}

	//跳转 到 房间设置页面
	public final void openRoomConfig(RoomListResponse.ResultBean entity)
	{
		Intent intent = new Intent(activity, RoomConfigActivity.class);
		intent.putExtra("EXTRA_HOME_CODE", homeCode);
		// The room comes from the tapped entity and the home from this screen's intent.
		intent.putExtra("EXTRA_ROOM_CODE", entity.myRoomCode);
		startActivity(intent);
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaggedValue taggedValue)
	{
		if (taggedValue.getCode() == 12)
		{
			// The tag is cast to String, so event code 12 must carry a String or null; empty names
			// are ignored.
			String roomName = (String) taggedValue.getTag();
			if (!StringUtils.isEmpty(roomName))
			{
				this.roomName = roomName;
				presenter.addMyRoom();
			}
		}
		else if (taggedValue.getCode() == 14)
		{
			presenter.getMyRoomList();
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		// Matches the registration in initData; without it the bus would keep delivering events to
		// the finished activity.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void showLoading()
	{
		// The popup is built on the first call and reused afterwards, with only its title and
		// visibility reset.
		if (loadingPopup == null)
		{
			final XPopup.Builder builder = new XPopup.Builder(this);
			builder.dismissOnTouchOutside(Boolean.FALSE);
			loadingPopup = (LoadingPopupView) builder.asLoading("请稍后").show();
		}
		else
		{
			loadingPopup.setTitle("请稍后");
			loadingPopup.show();
		}
	}

	@Override
	public void hideLoading()
	{
		// hideLoading may run before showLoading ever has, when the field is still null.
		if (loadingPopup != null)
		{
			loadingPopup.smartDismiss();
		}
	}
}
