/*
 * Shows the user's orders split into five tabs, each holding one order-list fragment. On start it
 * registers for EventBus events, sets the toolbar title and asks the presenter for the dictionary;
 * only when getDictSuccess is called back are the pager, its fragments and the tabs built, so no
 * tabs exist before that point. The titles and stateCodes arrays drive both the fragment list and
 * the tab labels. The activity closes on the back button or when an event with code 31 arrives.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.contract.MyOrderListContract;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.adapter.FragmentPageAdapter;
import app.ui.binding.ActivityMyOrderListBinding;
import app.util2.TaggedValue;
import app.order.MyOrderFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListActivity extends BaseMvpActivity<MyOrderListContract.MyOrderListPresenter> implements
        MyOrderListContract.IMainView {

    public LoadingPopupView loadingPopup;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public ActivityMyOrderListBinding binding;

    /**
     * Builds a new provider on every call and keeps the latest one in lifecycleProvider.
     */
    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public View createContentView() {
        binding = ActivityMyOrderListBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The isRegistered check stops a second registration if initData runs again, since
        // EventBus rejects duplicate registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);//订阅
        }
        binding.toolbarBinding.titleText.setText("我的订单");

        // The pager is built only after this request succeeds, in getDictSuccess; if it fails, the
        // screen keeps its title and back button but shows no tabs.
        presenter.getDict();

        initListener();
    }

    /**
     * Tab labels, index-aligned with stateCodes; both arrays must keep the same length, because
     * setupViewPager and setupTabs loop over titles.length and index into each by position.
     */
    public String[] titles = {"全部", "待支付", "待服务", "服务中", "待评价"};

    /**
     * Each entry is parsed with Integer.parseInt when the fragments are built, so every value must
     * be a decimal integer string or setupViewPager throws.
     */
    public String[] stateCodes = {"0", "1", "2", "3", "4"};


    @Override
    public void getDictSuccess(List<DictResponse> list) {
        // The returned list is not read; success only triggers building the pager.
        setupViewPager();
    }

    @Override
    public String getDictType() {
        // Dictionary type this view reports through its contract.
        return "order_state";
    }

    /**
     * Must run after the TabLayoutMediator is attached; getTabAt(i) returns null before the
     * mediator has created the tabs, and tab.setCustomView would then throw.
     */
    public final void setupTabs() {
        // 配置TabLayout
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.perfect_tab_item);
            // Tab 0 is already selected when the listener below is added, so onTabSelected never
            // fires for it; its selected look is set here by hand.
            if (i == 0) {
                tab.getCustomView().findViewById(R.id.tab_item_textview).setSelected(true);
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
            }
            TextView text = tab.getCustomView().findViewById(R.id.tab_item_textview);
            text.setText(titles[i]);
        }
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_item_textview).setSelected(true);
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.VISIBLE);
                //点击当前tab，让viewPager2的显示内容跟着变化
                binding.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getCustomView().findViewById(R.id.tab_item_textview).setSelected(false);
                tab.getCustomView().findViewById(R.id.tab_item_indicator).setVisibility(View.INVISIBLE);
            }
        });
    }

    public void initListener() {
        binding.toolbarBinding.backButton.setOnClickListener(this::onBackClick);
    }

    /**
     * Creates one fragment per state code, e.g. index 1 gives a MyOrderFragment for state 1 under
     * the second title.
     */
    public final void setupViewPager() {
        // 使用TabLayoutMediator进行TabLayout和ViewPager2的联动
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            fragments.add(new MyOrderFragment(Integer.parseInt(stateCodes[i])));
        }

        FragmentPageAdapter adapter = new FragmentPageAdapter(this, fragments, titles);
        binding.viewPager.setAdapter(adapter);
        // The configuration strategy is left empty because labels come from the custom views that
        // setupTabs adds afterwards.
        new TabLayoutMediator(binding.tabLayout, binding.viewPager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {

            }
        }).attach();
        binding.viewPager.setOffscreenPageLimit(1);
        setupTabs();
    }

    //onclik相关点击逻辑
    private void onBackClick(View view) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        // Only code 31 is handled; any other code is ignored.
        switch (event.getCode()) {
            case 31:
                finish();
                break;
        }
    }

    @Override
    public void showLoading() {
        // The popup is created once and then reused, with its title reset before each show.
        if (loadingPopup == null) {
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(Boolean.FALSE)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            loadingPopup.smartDismiss();
        }
    }

    @Override
    public MyOrderListContract.MyOrderListPresenter createPresenter() {
        return new MyOrderListContract.MyOrderListPresenter();
    }
}
