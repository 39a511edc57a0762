/*
 * Shows one status's orders as a paged, pull-to-refresh RecyclerView and routes taps on each row
 * to the screen that matches that row's status. The presenter calls take no arguments; pageNum,
 * page size, orderStatus and orderNo are offered to it through the contract getters, so these
 * fields are set before each call. Results come back in getOrderListSuccess, which appends to
 * orderList, the list given to the adapter. A refresh resets pageNum to 1 and clears the rows,
 * load-more increments it, and every onResume starts an auto refresh. An EventBus event with code
 * 28 and a confirmed receipt both reload from page one.
 */
package app.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter.OnItemClickListener;
import app.adapter.OrderListAdapter;
import app.mvp.BaseMvpFragment;
import app.ui.binding.FragmentMyOrderBinding;
import app.util2.TaggedValue;

import com.melsafen.yl.R;
import com.melsafen.yl.activity.CheckoutCounterActivity;
import com.melsafen.yl.activity.ModifyOrderEvaluationActivity;
import com.melsafen.yl.activity.OrderDetailsActivity;
import com.melsafen.yl.activity.OrderEvaluationActivity;
import com.melsafen.yl.activity.OrderEvaluationChangeDetailActivity;
import com.melsafen.yl.activity.OrderEvaluationDetailActivity;
import com.melsafen.yl.bean.OrderListEntity;
import com.melsafen.yl.contract.MyOrderContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderFragment extends BaseMvpFragment<MyOrderContract.MyOrderPresenter> implements MyOrderContract.IMainView {


    /**
     * The status this list is for. initData reads it back from the arguments so it survives
     * re-creation through the no-argument constructor.
     */
    public int orderStatus;
    /**
     * A 1-based page index. Refresh and reloadFirstPage reset it to 1, and load-more increments it
     * before requesting.
     */
    public int pageNum = 1;
    /**
     * Order number of the most recently tapped row. It is set on every tap before any launch or
     * confirmation and is returned by getOrderNo.
     */
    public String orderNo;
    public LoadingPopupView loadingPopup;
    /**
     * Handed to the adapter in initData and afterwards only changed in place, never reassigned, so
     * notifyDataSetChanged reflects each clear and append.
     */
    public List<OrderListEntity.ListBean> orderList;
    public OrderListAdapter adapter;
    public FragmentMyOrderBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    @Override
    public View createContentView() {
        binding = FragmentMyOrderBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void confirmReceiptOrderSuccess() {
        reloadFirstPage();
    }

    /**
     * Rows are cleared before the request because getOrderListSuccess appends, so page 1 results
     * replace the list instead of being added after it.
     */
    private void reloadFirstPage() {
        pageNum = 1;
        orderList.clear();
        adapter.notifyDataSetChanged();
        presenter.getOrderList();
    }

    /** For the fragment manager's restore; the status comes back from the arguments. */
    public MyOrderFragment() {
    }

    /**
     * The status is also stored in the arguments because a re-created fragment comes from the
     * no-argument constructor; initData reads it back from there.
     */
    public MyOrderFragment(int orderStatus) {
        this.orderStatus = orderStatus;
        Bundle arguments = new Bundle();
        arguments.putInt("orderStatus", orderStatus);
        setArguments(arguments);
    }

    @Override
    public MyOrderContract.MyOrderPresenter createPresenter() {
        return new MyOrderContract.MyOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check prevents a second registration if initData runs again; onDestroy
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        orderStatus = getArguments().getInt("orderStatus");
        orderList=new ArrayList<>();
        adapter=new OrderListAdapter(getContext(),orderList);
        adapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // This local shadows the field. The tvRight and tvLeft branches use the tapped
                // row's status, while the field keeps the list's own status.
                int orderStatus = Integer.parseInt(orderList.get(position).getOrderStatus());
                orderNo=orderList.get(position).getOrderNo();
                // the item body opens the details, the right button acts on the status, the left one edits the evaluation
                switch (view.getId()) {
                    case R.id.constraint:
                        // Statuses 1 through 7 open the details screen, and any other value does
                        // nothing. A null comment count is passed on as "2".
                        switch (Integer.parseInt(orderList.get(position).getOrderStatus())){
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                                Intent intent2=new Intent(getActivity(), OrderDetailsActivity.class);
                                intent2.putExtra("orderNo",orderNo);
                                intent2.putExtra("orderStatus", Integer.parseInt(orderList.get(position).getOrderStatus()));
                                intent2.putExtra("orderCommentCount",orderList.get(position).getOrderCommentCount()==null?"2":orderList.get(position).getOrderCommentCount());
                                startActivity(intent2);
                                break;
                        }
                        break;
                    case R.id.tvRight:
                        // The checks run in order: 3 asks for confirmation before
                        // confirmReceiptOrder, 4 opens the evaluation form, and 1 opens the
                        // checkout. Any other status opens the change-detail screen when the
                        // comment count is "0", and the evaluation detail screen otherwise,
                        // including when the count is null.
                        if (orderStatus == 3) {
                            XPopup.Builder loadingPopupBuilder = new XPopup.Builder(activity);
                            loadingPopupBuilder.isDestroyOnDismiss(true);
                            loadingPopupBuilder.asConfirm("\u6e29\u99a8\u63d0\u793a", "\u662f\u5426\u786e\u8ba4", "\u6682\u4e0d\u786e\u8ba4", "\u786e\u8ba4", new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    presenter.confirmReceiptOrder();
                                }
                            }, null, false)
                                    .show();
                        }
                        else if (orderStatus == 4) {
                            Intent intent1=new Intent(getActivity(), OrderEvaluationActivity.class);
                            intent1.putExtra("orderNo",orderNo);
                            intent1.putExtra("orderStatus",orderStatus);
                            startActivity(intent1);
                        } else if (orderStatus == 1) {
                            Intent intent2=new Intent(getActivity(), CheckoutCounterActivity.class);
                            intent2.putExtra("orderNo",orderNo);
                            intent2.putExtra("orderStatus",orderStatus);
                            startActivity(intent2);
                        } else if ("0".equals(orderList.get(position).getOrderCommentCount())) {
                            Intent intent1=new Intent(getActivity(), OrderEvaluationChangeDetailActivity.class);
                            intent1.putExtra("orderNo",orderNo);
                            intent1.putExtra("orderStatus",orderStatus);
                            startActivity(intent1);
                        } else {
                            Intent intent1=new Intent(getActivity(), OrderEvaluationDetailActivity.class);
                            intent1.putExtra("orderNo",orderNo);
                            intent1.putExtra("orderStatus",orderStatus);
                            startActivity(intent1);
                        }
                        break;
                    case R.id.tvLeft:
                        Intent intent3=new Intent(getActivity(), ModifyOrderEvaluationActivity.class);
                        intent3.putExtra("orderNo",orderNo);
                        intent3.putExtra("orderStatus",orderStatus);
                        startActivity(intent3);
                        break;
                }
            }
        });
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Both handlers wait one second through postDelayed before issuing the request.
        binding.refreshLayout.setOnRefreshListener( layout -> refreshOrders(layout));
        binding.refreshLayout.setOnLoadMoreListener(layout -> loadMoreOrders(layout));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue taggedValue) {
        // Only events with code 28 trigger a reload from page 1, replacing the listed rows; every
        // other TaggedValue is ignored.
        if (taggedValue.getCode() == 28) {
            reloadFirstPage();
        }
    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }


    @Override
    public String getOrderNo() {
        return orderNo;
    }


    @Override
    public int getOrderStatus() {
        return orderStatus;
    }


    @Override
    public void getOrderListSuccess(OrderListEntity listEntity) {
        // There are three outcomes. An empty first page shows the empty header and leaves the rows
        // alone. An empty later page ends load-more and shows the header only if nothing is
        // listed. Any other page is appended, and load-more stops when hasNextPage is false.
        // Example: with 10 per page and 23 orders, pages 1 and 2 add 10 rows each and page 3 adds
        // 3.
        if (listEntity.getList() != null) {
            if (listEntity.getList().size() == 0 && pageNum == 1) {
                binding.header.getRoot().setVisibility(View.VISIBLE);
                binding.header.emptyImage.setImageResource(R.mipmap.icon_order_empty);
                binding.header.emptyText.setText("\u8fd9\u91cc\u6ca1\u6709\u76f8\u5173\u8ba2\u5355\u54e6\uff01");
                return;
            }
            if (listEntity.getList().size() == 0 && pageNum != 1) {
                if (orderList.size() > 0) {
                    binding.header.getRoot().setVisibility(View.GONE);
                } else {
                    binding.header.getRoot().setVisibility(View.VISIBLE);
                }
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                return;
            }
            if (binding.header != null) binding.header.getRoot().setVisibility(View.GONE);
            orderList.addAll(listEntity.getList());
            adapter.notifyDataSetChanged();
            if (!listEntity.getHasNextPage())
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            return;
        }
        // A null list clears the rows and sets the empty image and text, but leaves the header's
        // visibility as it was.
        orderList.clear();
        adapter.notifyDataSetChanged();
        binding.header.emptyImage.setImageResource(R.mipmap.icon_order_empty);
        binding.header.emptyText.setText("\u8fd9\u91cc\u6ca1\u6709\u76f8\u5173\u8ba2\u5355\u54e6\uff01");
    }


    @Override
    public int getPageNum() {
        return pageNum;
    }


    @Override
    public int getPageSize() {
        return 10;
    }


    @Override
    public void onNoData() {
        binding.header.getRoot().setVisibility(View.VISIBLE);
        binding.header.emptyImage.setImageResource(R.mipmap.icon_order_empty);
        binding.header.emptyText.setText("\u8fd9\u91cc\u6ca1\u6709\u76f8\u5173\u8ba2\u5355\u54e6\uff01");
    }


    private void refreshOrders(RefreshLayout refreshLayout) {
        // The request is started after a one-second delay, and finishRefresh ends the spinner
        // right after the request starts rather than when the result arrives.
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                orderList.clear();
                adapter.notifyDataSetChanged();
                pageNum = 1;
                if (presenter != null) presenter.getOrderList();
                refreshLayout.finishRefresh();
            }
        }, 1000);
    }


    private void loadMoreOrders(RefreshLayout refreshLayout) {
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Incremented before the request, so the first load-more after a refresh asks for
                // page 2.
                pageNum++;
                if (presenter != null) presenter.getOrderList();
                refreshLayout.finishLoadMore();
            }
        }, 1000);
    }


    @Override
    public void showLoading() {
        // A single popup is created on first use and reused after that, with its title reset on
        // each later show.
        if(loadingPopup == null) {
            XPopup.Builder loadingPopupBuilder = new XPopup.Builder(getContext());
            loadingPopupBuilder.dismissOnTouchOutside(false);
            loadingPopup = (LoadingPopupView) loadingPopupBuilder.asLoading("\u52a0\u8f7d\u4e2d").show();
        } else {
            loadingPopup.setTitle("\u52a0\u8f7d\u4e2d");
            loadingPopup.show();
        }
    }


    @Override
    public void hideLoading() {
        if (loadingPopup != null)
            loadingPopup.smartDismiss();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume fires the refresh listener, which goes through refreshOrders to clear the
        // rows and reload page 1.
        binding.refreshLayout.autoRefresh();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Dismisses the loading popup when the fragment leaves the foreground.
        hideLoading();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so that events no longer reach a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }


}
