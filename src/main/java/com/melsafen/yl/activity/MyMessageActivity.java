/*
 * Message home page that shows unread-count badges for two category rows and a paged list of
 * per-shop messages with pull-to-refresh and load-more. Request state lives in the fields type,
 * shopCode, pageNum, isRefresh and isClear; each handler sets them before calling the presenter,
 * and getType, getShopCode and getPageNum expose them. setMessageList and setMessageListCategory
 * apply the returned data to the list, the load-more switch and the badges. onResume resets to
 * type "5", page 1, and reloads both the categories and the list every time the screen becomes
 * visible.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.MessageHomeCategory;
import com.melsafen.yl.bean.MessageHomeListEntity;
import com.melsafen.yl.contract.MyMessageContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.ui.binding.ActivityMyMessageBinding;
import ui.message.adapter.MessageAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

//我的消息--主页
public class MyMessageActivity extends BaseMvpActivity<MyMessageContract.MyMessagePresenter> implements MyMessageContract.IMainView{
    public ActivityMyMessageBinding binding ;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    public LoadingPopupView loadingPopup;

    /**
     * Category code exposed by getType; set to "3", "4" or "5" right before each
     * presenter.messageClear call.
     */
    public String type = "5";
    /**
     * Empty string when no shop applies; an item click fills it just before messageClear.
     */
    public String shopCode = "";
    public MessageAdapter messageAdapter;
    /**
     * One-based page index; setMessageList assumes 10 rows per page.
     */
    public Integer pageNum = 1;
    /**
     * True for page 1 requests; passed to messageAdapter.setData and used to choose the empty view
     * on a null result.
     */
    public boolean isRefresh = true;
    /**
     * Set true only by the header clear-all icon, so a null result after clearing shows the empty
     * view.
     */
    public boolean isClear = false;
    public Intent intent;


    @Override
    public View createContentView() {
        binding = ActivityMyMessageBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.headerBinding.titleText.setText("消息");
        binding.headerBinding.rightIcon.setImageResource(R.mipmap.icon_message_header);
        binding.headerBinding.rightIcon.setVisibility(View.VISIBLE);
        // Clear-all resets paging to page 1 and marks the request as a clear before calling the
        // presenter.
        binding.headerBinding.rightIcon.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                pageNum = 1;
                isRefresh = true;
                isClear = true;
                presenter.messageClearAll();
            }
        });
        binding.headerBinding.backButton.setOnClickListener(v ->onBackClick(v));

        messageAdapter = new MessageAdapter(this, new MessageAdapter.OnMessageClickListener() {
            // shopCode and type are set before messageClear so the getters report this shop and
            // category; a null shop code becomes "".
            @Override public void onMessageClick(MessageHomeListEntity.Details item) {
                shopCode = item.getShopCode() != null ? item.getShopCode() :"";
                type = "5";
                presenter.messageClear();
                Intent intent = new Intent(MyMessageActivity.this, ShopMessageDetailsActivity.class);
                intent.putExtra("type","5");
                intent.putExtra("title",item.getMsgTitle());
                intent.putExtra("shopCode", item.getShopCode() !=null ? item.getShopCode() :"");
                startActivity(intent);

            }
        });
        binding.recyclerView.setAdapter(messageAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Top row: marks category "3" as read, then opens the transaction and logistics list.
        binding.topLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                type="3";
                presenter.messageClear();
                intent = new Intent(MyMessageActivity.this, TransactionLogisticsListActivity.class);
                intent.putExtra("type", "3");
                startActivity(intent);
            }
        });

        // Bottom row: marks category "4" as read, then opens the notification list.
        binding.bottomLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                type="4";
                presenter.messageClear();
                intent = new Intent(MyMessageActivity.this, NotificationMessageActivity.class);
                intent.putExtra("type", "4");
                startActivity(intent);
            }
        });



        setupListLoaders();
    }

    @Override public MyMessageContract.MyMessagePresenter createPresenter() {
        return new MyMessageContract.MyMessagePresenter();
    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    /**
     * Both listeners wait 1000 ms, issue the requests, then end the spinner at once without
     * waiting for results.
     */
    public final void setupListLoaders() {
        binding.smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {


            @Override public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable()
                {

                    @Override

                    public void run() {
                        pageNum = 1;
                        isRefresh = true;
                        isClear = false;
                        if(presenter != null) {
                            presenter.getShopList();
                            presenter.getMessageCategory();
                        }
                        refreshLayout.finishRefresh();

                    }

                }, 1000);
            }
        });
        binding.smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.getLayout().postDelayed(new Runnable()
                {

                    @Override

                    public void run() {
                        // Advances to the next page before requesting it; isRefresh false tells
                        // setData this is not a first page.
                        pageNum++;
                        isRefresh = false;
                        isClear = false;
                        if(presenter != null) {
                            presenter.getShopList();
                        }
                        refreshLayout.finishLoadMore();
                    }

                }, 1000);
            }
        });
    }


    @Override public void hideLoading() {
        if (loadingPopup != null)
            loadingPopup.smartDismiss();
    }

    @Override public void showEmptyView() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to this screen starts again from page 1 of category "5"; isClear is left as
        // it was.
        type="5";
        pageNum = 1;
        isRefresh = true;
        presenter.getMessageCategory();
        presenter.getShopList();
    }

    @Override
    public void setMessageList(MessageHomeListEntity messageHomeListEntity) {
        //数组赋值
        if (messageHomeListEntity != null) {
            binding.refreshLayout.hideAll();
            // Load-more stays on while the pages loaded so far (10 rows each) hold fewer rows
            // than getTotal().
            if (messageHomeListEntity.getTotal() <= pageNum * 10) {
                binding.smartRefreshLayout.setEnableLoadMore(false);
            } else {
                binding.smartRefreshLayout.setEnableLoadMore(true);
            }

            // isRefresh decides how setData treats these rows.
            messageAdapter.setData(messageHomeListEntity.getList(), isRefresh);

        } else {
            // Null result: a clear or first-page request shows the empty view, while a failed
            // load-more hides all states so the current rows stay visible; load-more is turned off
            // in every null case.
            if (isClear) {
                binding.refreshLayout.showEmptyView();
            } else if (isRefresh) {
                binding.refreshLayout.showEmptyView();
            } else {
                binding.refreshLayout.hideAll();
            }

            binding.smartRefreshLayout.setEnableLoadMore(false);
        }
    }

    @Override public void setMessageListCategory(MessageHomeCategory messageHomeCategory) {

        if (messageHomeCategory != null) {
            // Header title shows the overall unread total in parentheses.
            binding.headerBinding.titleText.setText("消息（" + messageHomeCategory.getTotalMsgCount() + "）");
        }

        if (messageHomeCategory != null && messageHomeCategory.getMsgCountList() != null && messageHomeCategory.getMsgCountList().size() > 0) {
            for (int i = 0; i < messageHomeCategory.getMsgCountList().size(); i++) {
                // Badge rule: 0 hides the badge, 1 to 9 shows the number, above 9 shows "9+"; for
                // example, 12 displays as "9+".
                int count = messageHomeCategory.getMsgCountList().get(i).getCategoryCount();

                // Labels must match exactly; other labels are skipped, and a category absent from
                // the list leaves its badge as it was.
                if ("交易物流".equals(messageHomeCategory.getMsgCountList().get(i).getMsgCategoryLabel())) {
                    if (count > 0) {
                        binding.titleText.setVisibility(View.VISIBLE);
                        if (count <= 9) {
                            binding.titleText.setText(count + "");
                        } else {
                            binding.titleText.setText("9+");
                        }
                    } else {
                        binding.titleText.setVisibility(View.GONE);
                    }
                } else if ("通知消息".equals(messageHomeCategory.getMsgCountList().get(i).getMsgCategoryLabel())) {
                    if (count > 0) {
                        binding.countText.setVisibility(View.VISIBLE);
                        if (count <= 9) {
                            binding.countText.setText(count + "");
                        } else {
                            binding.countText.setText("9+");
                        }
                    } else {
                        binding.countText.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            // A null result or an empty count list hides both badges.
            binding.titleText.setVisibility(View.GONE);
            binding.countText.setVisibility(View.GONE);
        }
    }

    @Override public String getShopCode() {
        return shopCode;
    }

    @Override public String getType() {
        return type;
    }

    @Override public Integer getPageNum() {
        return pageNum;
    }

    @Override public void showLoading() {
        // Same popup reuse as in the other activities, always titled "加载中".
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading("加载中").show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    private void onBackClick(View v) {
        finish();
    }
}
