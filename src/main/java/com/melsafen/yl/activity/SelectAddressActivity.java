/*
 * Lists the user's addresses so one can be picked and handed back over EventBus. initData wires
 * the empty-state views, an adapter over the shared addresses list, and a pull-to-refresh that,
 * after one second, clears the list, resets page to 1 and asks the presenter for addresses;
 * autoRefresh starts this when the screen opens. Results come back through onSucGetAddressList,
 * onEmpty or onNonet, which switch between the list and the empty view. Picking a row posts event
 * code 30 with the chosen entity and closes the screen, and event code 27 reloads the list.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.mvp.BaseMvpActivity;
import app.adapter.AddressSelectAdapter;
import app.ui.binding.ActivityMyAddressListBinding;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.AddressDetailEntity;
import com.melsafen.yl.bean.AddressListEntity;
import com.melsafen.yl.contract.SelectAddressContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

/**
*页面 选择地址
*/
public class SelectAddressActivity extends BaseMvpActivity<SelectAddressContract.SelectAddressPresenter>
	implements SelectAddressContract.IMainView
{
	public ActivityMyAddressListBinding binding;
	/**
	 * The same list instance is given to the adapter, so every change here must be followed by
	 * notifyDataSetChanged.
	 */
	public List<AddressDetailEntity> addresses;
	public AddressSelectAdapter addressAdapter;
	/**
	 * Starts at 1, is reset to 1 on refresh and incremented on load-more; onSucGetAddressList
	 * compares it with 1 to tell a first page from a later one.
	 */
	public int page = 1;
	public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
	public LoadingPopupView loadingPopup;
	public View emptyView;
	public ImageView emptyImage;
	public TextView emptyText;


	@Override
	public View createContentView()
	{
		binding = ActivityMyAddressListBinding.inflate(getLayoutInflater());
		return binding.getRoot();
	}

	@Override
	public void initData(Bundle savedInstanceState)
	{
		if (!EventBus.getDefault().isRegistered(this))
		{
			EventBus.getDefault().register(this);
		}
		binding.emptyState.titleText.setText("选择地址");
		// The empty view is looked up in the activity layout, and its image and text inside it;
		// the three fields are set only here.
		emptyView = findViewById(R.id.emptyView);
		emptyImage = emptyView.findViewById(R.id.emptyImg);
		emptyText = emptyView.findViewById(R.id.emptyText);
		// Created before the adapter because the adapter is handed this exact instance.
		addresses = new ArrayList<>();
		binding.emptyState.backButton.setOnClickListener(this::onBackClicked);
		binding.contentLayout.setOnClickListener(
			new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					Intent intent = new Intent(SelectAddressActivity.this, AddAddressActivity.class);
					// The "type" extra set to "add" is passed along when opening the add-address
					// screen.
					intent.putExtra("type", "add");
					startActivity(intent);
				}
			}
		);
		addressAdapter = new AddressSelectAdapter(SelectAddressActivity.this, addresses);
		addressAdapter.setItemClickListener(this::onAddressSelected);
		binding.recyclerView.setAdapter(addressAdapter);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(SelectAddressActivity.this));
		binding.refreshLayout.setOnRefreshListener(new OnRefreshListener()
		{
			@Override
			public void onRefresh(final RefreshLayout refresh)
			{
				// The reload runs 1000 ms after the pull, and finishRefresh is called as soon as
				// the request is issued, not when the data returns.
				refresh.getLayout().postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						addresses.clear();
						addressAdapter.notifyDataSetChanged();
						page = 1;
						// Checked because the delayed runnable can fire when presenter is null.
						if (presenter != null)
						{
							presenter.getAddressList();
						}
						refresh.finishRefresh();
					}
				}, 1000);
			}
		});
		binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener()
		{
			@Override
			public void onLoadMore(final RefreshLayout refresh)
			{
				refresh.getLayout().postDelayed(new Runnable()
				{

					@Override
					public void run()
					{
						// Incremented before the request, so the request is made with the next
						// page number.
						page++;
						if (presenter != null)
						{
							presenter.getAddressList();
						}
						refresh.finishLoadMore();
					}
				}, 1000);
			}
		});
		// Load-more is turned off, so the load-more listener above is not triggered from the
		// layout.
		binding.refreshLayout.setEnableLoadMore(false);
		// autoRefresh fires the refresh listener, so the first load takes the same clear-and-reset
		// path as a manual pull.
		binding.refreshLayout.autoRefresh();
	}

	private void onAddressSelected(View view, int position)
	{
		// The position indexes the addresses list, which is the list the adapter shows.
		EventBus.getDefault().post(new TaggedValue(30, addresses.get(position)));
		finish();
	}

	private void onBackClicked(View view)
	{
		finish();
	}

	@Override
	public SelectAddressContract.SelectAddressPresenter createPresenter()
	{
		return new SelectAddressContract.SelectAddressPresenter();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void showLoading()
	{
		if (loadingPopup == null)
		{
			final XPopup.Builder builder = new XPopup.Builder(this);
			builder.dismissOnTouchOutside(Boolean.FALSE);
			loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
		}
		else
		{
			loadingPopup.setTitle("加载中");
			loadingPopup.show();
		}
	}

	@Override
	public void hideLoading()
	{
		if (loadingPopup != null)
		{
			loadingPopup.smartDismiss();
		}
	}

	@Override
	public LifecycleProvider<Lifecycle.Event> getLifecycleProvider()
	{
		lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
		return lifecycleProvider;
	}

	@Override
	public void onEmpty()
	{
		emptyView.setVisibility(View.VISIBLE);
		emptyImage.setImageResource(R.mipmap.icon_address_empty);
		emptyText.setText("您还没有地址，请先添加");
		addresses.clear();
		addressAdapter.notifyDataSetChanged();
	}

	@Override
	public void onSucGetAddressList(final AddressListEntity entity)
	{
		// Three cases: a null list, or an empty list on page 1, shows the empty view and clears
		// the rows; an empty list on a later page keeps the rows and marks the end; anything else
		// replaces the rows. For example, page 1 with 0 items shows the empty view, and page 2
		// with 0 items leaves 3 existing rows visible.
		if (entity.getList() == null || (entity.getList().size() == 0 && page == 1))
		{
			emptyView.setVisibility(View.VISIBLE);
			emptyImage.setImageResource(R.mipmap.icon_address_empty);
			emptyText.setText("您还没有地址，请先添加");
			addresses.clear();
			addressAdapter.notifyDataSetChanged();
		}
		else if (entity.getList().size() == 0 && page != 1)
		{
			if (addresses.size() > 0)
			{
				emptyView.setVisibility(View.GONE);
			}
			else
			{
				emptyView.setVisibility(View.VISIBLE);
			}
			// Stops further load-more for this layout once a later page comes back empty.
			binding.refreshLayout.finishLoadMoreWithNoMoreData();
		}
		else
		{
			// The rows are cleared before adding, so the list always holds only the latest
			// response: page 2 with 5 items leaves exactly 5 rows.
			addresses.clear();
			if (null != emptyView)
			{
				emptyView.setVisibility(View.GONE);
			}
			addresses.addAll(entity.getList());
			addressAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onNonet()
	{
		emptyView.setVisibility(View.VISIBLE);
		emptyImage.setImageResource(R.mipmap.icon_address_empty);
		// Unlike onEmpty, the rows are left as they are; only the empty view and its text change.
		emptyText.setText("暂无网络,下拉刷新");
	}

	@SuppressWarnings("unused")
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(TaggedValue taggedValue)
	{
		if (taggedValue.getCode() == 27)
		{
			// Reloads with the current page value, without clearing the list first; the replace
			// branch of onSucGetAddressList clears it when items arrive.
			presenter.getAddressList();
		}
	}
}
