/*
 * Shows an order's existing review, read only: the store, the service, the chosen product row, the
 * service radio button, the text and the photo grid. Loading is chained: getDict fills the rating
 * rows, and only then getOrderEvaluate is called, so the saved rating can be matched to a row by
 * its index. The modify button opens ModifyOrderEvaluationActivity with orderStatus -1. The screen
 * registers on the EventBus in initData, unregisters in onDestroy, and finishes when an event with
 * code 26 arrives.
 */
package com.melsafen.yl.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.DictResponse;
import com.melsafen.yl.bean.OrderEvaluationEntity;
import com.melsafen.yl.contract.ModifyOrderEvaluationContract;
import com.melsafen.yl.view.GlideEngine;
import com.melsafen.yl.view.pictureselector.FullyGridLayoutManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.adapter.AnimatedAdapter;
import app.adapter.CommonViewHolder;
import app.adapter.DictAdapter;
import app.ui.binding.ActivityOrderEvaluationChangeDetailBinding;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderEvaluationChangeDetailActivity extends BaseMvpActivity<ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter> implements ModifyOrderEvaluationContract.IMainView {

    public ActivityOrderEvaluationChangeDetailBinding binding;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public LoadingPopupView loadingPopup;

    public String orderNo;

    @Override
    public View createContentView() {
        binding = ActivityOrderEvaluationChangeDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }



    @Override
    public void initData(Bundle savedInstanceState) {

        // The check avoids the error EventBus raises when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.includeHeader.titleText.setText("订单评价");

        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
        }

        // The list and adapter are built in this call just after the request is made;
        // getDictSuccess appends to that same list.
        presenter.getDict();

        dictList = new ArrayList<>();
        productDictAdapter = new DictAdapter(this,dictList);
        // An empty click handler, so rows only show the saved choice and cannot be changed here.
        productDictAdapter.setItemClickListener((v, position) -> {
        });
        binding.topList.setAdapter(productDictAdapter);
        binding.topList.setLayoutManager(new LinearLayoutManager(this));


        initListener();
    }

    public List<DictResponse> dictList;

    public DictAdapter productDictAdapter;



    public void initListener() {

        binding.includeHeader.backButton.setOnClickListener(v -> onBackClick(v));

        binding.titleText.setOnClickListener(v -> onModifyClick(v));

    }

    @Override
    public ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter createPresenter() {
        // The no-argument constructor, unlike the review form, which passes true.
        return new ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter();
    }

    public AnimatedAdapter<String> imageAdapter;

    @Override
    public String getOrderId() {
        return this.orderNo;
    }

    @Override
    public String getDictType() {
        return "order_evaluate";
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // A new provider is created on every call, and the field keeps only the last one.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;

    }

    @Override
    public void showLoading() {
        // Creates the popup once and reuses it; touches outside do not close it.
        if (this.loadingPopup == null) {
            XPopup.Builder popupBuilder = new XPopup.Builder(this);
            popupBuilder.dismissOnTouchOutside(false);
            LoadingPopupView loadingPopupView = (LoadingPopupView) popupBuilder.asLoading("加载中").show();
            this.loadingPopup = loadingPopupView;
        } else {
            this.loadingPopup.setTitle("加载中");
            this.loadingPopup.show();
        }

    }

    @Override
    public void hideLoading() {
        if (this.loadingPopup != null) {
            this.loadingPopup.smartDismiss();

        }
    }

    // The review form's members of the contract: this screen only shows a review and sends none.
    @Override
    public List<String> getFilePaths() { return null; }

    @Override
    public void onUpLoadFileSuc(List<String> urls) { }

    @Override
    public String getFirstDescription() { return null; }

    @Override
    public String getFirstProductSatisfaction() { return null; }

    @Override
    public String getFirstServiceSatisfaction() { return null; }

    @Override
    public String getFirstEvaluationImages() { return null; }

    @Override
    public void saveOrderEvaluateSuccess() { }

    @Override
    public void getDictSuccess(List<DictResponse> list) {
        // The rows must be in place before getOrderEvaluate returns, because that result selects
        // one of them by index.
        dictList.addAll(list);
        productDictAdapter.notifyDataSetChanged();
        presenter.getOrderEvaluate();
    }

    @Override
    public void getOrderEvaluateSuccess(OrderEvaluationEntity data) {

        if(data != null){
            Glide.with(this).load(data.getStoreLogo()).placeholder(R.color.color_image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image2);

            Glide.with(this).load(data.getServicePhoto()).placeholder(R.color.color_image_placeholder).error(R.mipmap.icon_service_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image);
            binding.timeText.setText(data.getStoreName());

            if(!StringUtils.isEmpty(data.getFirstProductSatisfaction())){
                // The stored rating counts from 1 and the list index from 0; for example, "3"
                // marks the row at index 2.
                int index = Integer.parseInt(data.getFirstProductSatisfaction())-1;
                dictList.get(index).select = true;
                productDictAdapter.notifyDataSetChanged();
            }


            binding.priceText.setText(data.getFirstDescription());

            // A null value becomes "" and falls into default, so no button is checked; "2" checks
            // radioNew.
            switch (data.getFirstServiceSatisfaction() == null ? "" : data.getFirstServiceSatisfaction()){

                case "1":
                    binding.radioGroup.check(binding.radioAll.getId());
                    break;
                case "2":
                    binding.radioGroup.check(binding.radioNew.getId());
                    break;
                case "3":
                    binding.radioGroup.check(binding.radioHot.getId());
                    break;

                default:
                    break;
            }

            binding.countText.setText(data.getServiceName());

            if(!StringUtils.isEmpty(data.getFirstEvaluationImages())){

                // Splits the comma-joined URLs, the same form the review form builds. For example,
                // "a,b" gives two grid cells.
                String[] split = data.getFirstEvaluationImages().split(",");
                // A value made only of commas splits into an empty array, so no adapter is set and
                // the list stays visible.
                if(split.length>0){
                    List<String> list = new ArrayList<>();
                    for (int i=0;i<split.length;i++){
                        list.add(split[i]);
                    }
                    imageAdapter = new ImageGridAdapter(this, R.layout.item_pic,list);
                    binding.bottomList.setAdapter(imageAdapter);
                    // The grid uses four columns, like the review form's picker grid.
                    FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4,GridLayoutManager.VERTICAL, false);
                    binding.bottomList.setLayoutManager(gridLayoutManager);
                }

            }else {
                // Hidden only when the value is null or empty.
                binding.bottomList.setVisibility(View.GONE);
            }
        }
    }


    private void onBackClick(View v){

        finish();
    }

    private void onModifyClick(View v){

        Intent intent = new Intent(this,ModifyOrderEvaluationActivity.class);
        intent.putExtra("orderNo", orderNo);
        // -1 is the orderStatus value on which OrderEvaluationActivity posts code 26 after saving.
        intent.putExtra("orderStatus",-1);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops sending events to a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so finish() can be called directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue event) {
        switch (event.getCode()) {
            case 26:
                finish();
                break;
            default:
                break;
        }
    }

    private class ImageGridAdapter extends AnimatedAdapter<String> {



        public ImageGridAdapter(Context context, int layoutId, List<String> data) {
            super(context, layoutId, data);
        }

        @Override
        public void convert(CommonViewHolder holder, String item) {
            // An empty URL leaves the cell without an image and without a click handler.
            if(!StringUtils.isEmpty(item)){
                ImageView imageView = (ImageView) holder.findView(R.id.image);
                Glide.with(OrderEvaluationChangeDetailActivity.this)
                        .load(item)
                        .placeholder(R.color.color_image_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(imageView);


                // Wraps the URL as a one-item media list, filling the path, the compressed path
                // and the cut path with the same URL, for the picker's preview.
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(item);
                localMedia.setCompressPath(item);
                localMedia.setCutPath(item);

                List<LocalMedia> list = new ArrayList<>();
                list.add(localMedia);

                holder.setOnClick(R.id.image, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Previews only this one image, at index 0, rather than the whole grid.
                        PictureSelector.create(OrderEvaluationChangeDetailActivity.this)
                                .themeStyle(R.style.PictureStyle)
                                .imageEngine(GlideEngine.createGlideEngine())
                                .openExternalPreview(0,list);

                    }
                });
            }

        }
    }
}
