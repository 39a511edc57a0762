/*
 * Shows the members that can be added to a home as a checklist and submits the checked user codes.
 * The home code comes from the EXTRA_HOME_CODE intent extra. initData builds the list and asks the
 * presenter for candidates. canChoosePersonListSuccess seeds selectedMap from each record's
 * isChoose flag, then hands the list to the view. A tap flips a row's flag and its map entry
 * together. Saving collects the true entries into userCodes, which getUserCode returns, then calls
 * presenter.homePersonAdd(). On success an EventBus TaggedValue is posted and the screen closes.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.melsafen.yl.R;
import com.melsafen.yl.bean.SelectFamilyMemberListResponse;
import com.melsafen.yl.contract.AddFamilyMemberContract;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.ui.binding.ItemAddFamilyListBinding;
import app.ui.binding.ActivityAddFamilyMemberBinding;
import app.util2.ImageLoader;
import app.util2.PhoneUtils;
import app.util2.TaggedValue;
import lib.adapter.BaseBindingAdapter;
import lib.view.recycler.decoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddFamilyMemberActivity extends BaseMvpActivity<AddFamilyMemberContract.AddFamilyMemberPresenter> implements AddFamilyMemberContract.IMainView {

    public ActivityAddFamilyMemberBinding binding;
    public String homeCode;
    public LoadingPopupView loadingView;
    public BaseBindingAdapter<SelectFamilyMemberListResponse.ResultBean, ItemAddFamilyListBinding> adapter;
    /**
     * Null until the first save; each submitSelectedMembers call replaces it with a fresh list.
     */
    public List<String> userCodes;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Checked state per userCode, rebuilt on each candidate load. onBindItem unboxes the entry for
     * its row, so every listed userCode needs one, and canChoosePersonListSuccess puts one in for
     * each record before the list is shown.
     */
    public HashMap<String, Boolean> selectedMap = new HashMap<>();

    @Override
    public AddFamilyMemberContract.AddFamilyMemberPresenter createPresenter() {
        return new AddFamilyMemberContract.AddFamilyMemberPresenter();
    }

    @Override
    public View createContentView() {
        binding = ActivityAddFamilyMemberBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //设置头部信息
        binding.toolbarBinding.titleText.setText("添加家庭成员");
        binding.toolbarBinding.rightText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.rightText.setText("保存");

        setupRecyclerView();
        // Read before the candidate request starts, so getHomeCode returns it from then on; null
        // when the extra is missing.
        homeCode = getIntent().getStringExtra("EXTRA_HOME_CODE");
        presenter.getCanChoosePersonList();

        initListener();
    }

    public void initListener(){
        binding.toolbarBinding.backButton.setOnClickListener(this::onBackClick);
        binding.toolbarBinding.rightText.setOnClickListener(this::onSaveClick);
    }

    private void onBackClick(View v){
        killMyself();
    }

    private void onSaveClick(View v){
        // An empty candidate list just closes the screen. Otherwise the request is sent even when
        // nothing is checked, and userCodes is then an empty list.
        if (adapter.getDataList().isEmpty()){
            killMyself();
        }
        else {
            submitSelectedMembers();
        }
    }

    public final void setupRecyclerView() {
        //设置分割线
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, 0, 2, ContextCompat.getColor(this, R.color.gray7));
        binding.refreshRecyclerView.getmRecyclerView().addItemDecoration(itemDecoration);

        adapter = new BaseBindingAdapter<SelectFamilyMemberListResponse.ResultBean, ItemAddFamilyListBinding>() {

            @Override
            public void onBindItem(ItemAddFamilyListBinding binding, int position, SelectFamilyMemberListResponse.ResultBean record, boolean fullRefresh) {
                // When fullRefresh is false, only the check icon below is redrawn; the avatar,
                // label and click listener from the last full bind are kept.
                if (fullRefresh) {
                    //头像
                    ImageLoader.loadImageWithTag(binding.imageBadge.getContext(), binding.imageBadge, record.photoUrl);
                    //姓名加电话
                    String nameStr = record.name == null ? "" : record.name;
                    if (!TextUtils.isEmpty(nameStr)) {
                        nameStr = "(" + nameStr + ")";
                    }
                    String phoneStr = record.phone;
                    String s = PhoneUtils.formatPhone(phoneStr) + nameStr;
                    binding.textLabel.setText(s);

                    //item点击
                    binding.getRoot().setOnClickListener(v -> {
                        onItemClick(record, position, v);
                    });
                }

                //复选框状态
                if (selectedMap.get(record.userCode)) {
                    binding.imageIcon.setImageResource(R.mipmap.select_icon1);
                } else {
                    binding.imageIcon.setImageResource(R.mipmap.select_icon2);
                }
            }

            private void onItemClick(SelectFamilyMemberListResponse.ResultBean record, int position, View v) {
                toggleMemberChoice(record, position);
            }

            @Override
            public ItemAddFamilyListBinding onCreateBinding(ViewGroup parent) {
                return ItemAddFamilyListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            }
        };

        binding.refreshRecyclerView.setAdapter(adapter);
        //禁用下拉刷新和上拉加载
        binding.refreshRecyclerView.getmRefreshLayout().setEnableLoadMore(false);
        binding.refreshRecyclerView.getmRefreshLayout().setEnableRefresh(false);
    }

    /**
     * Decides from record.isChoose, then writes the flipped value both to the item at position and
     * to selectedMap. For example, isChoose 1 becomes 0 and the map entry becomes false. The
     * "refresh" payload asks for a partial rebind of just that row.
     */
    public final void toggleMemberChoice(SelectFamilyMemberListResponse.ResultBean record, int position) {
        if (record.isChoose == 1) {
            adapter.getDataList().get(position).isChoose = 0;
            selectedMap.put(record.userCode, false);
        } else {
            adapter.getDataList().get(position).isChoose = 1;
            selectedMap.put(record.userCode, true);
        }
        adapter.notifyItemChanged(position, "refresh");
    }


    public void killMyself() {
        finish();
    }

    @Override
    public String getHomeCode() {
        return homeCode;
    }

    @Override
    public List<String> getUserCode() {
        return userCodes;
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // A new provider is created on every call and replaces the stored one.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // The popup is built once and reused: later calls reset its title and show it again.
        if (loadingView == null) {
            loadingView = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中")
                    .show();
        } else {
            loadingView.setTitle("加载中");
            loadingView.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingView != null) {
            loadingView.smartDismiss();
        }
    }

    @Override
    public void canChoosePersonListSuccess(SelectFamilyMemberListResponse response) {
        //加载成功后初始化 selectedMap
        selectedMap.clear();
        if (response.list != null) {
            for (SelectFamilyMemberListResponse.ResultBean resultBean : response.list) {
                selectedMap.put(resultBean.userCode, resultBean.isChoose == 1);
            }
        }

        //设置数据
        binding.refreshRecyclerView.setDataList(response.list);
    }

    @Override
    public void homePersonAddSuccess() {
        SystemToast.show("添加成功");
        // Posts code 15 with an empty tag to EventBus subscribers before the screen finishes.
        EventBus.getDefault().post(new TaggedValue(15, ""));
        killMyself();
    }

    //保存按钮
    public final void submitSelectedMembers() {
        //将选中的用户 code 添加到列表
        List<String> strings = new ArrayList<>();
        // HashMap iteration order is unspecified, so the collected codes are not in list order.
        for (HashMap.Entry<String, Boolean> entry : selectedMap.entrySet()) {
            if (entry.getValue()) {
                strings.add(entry.getKey());
            }
        }
        // Stored before homePersonAdd() is called, so getUserCode returns this selection.
        userCodes = strings;
        presenter.homePersonAdd();
    }

}
