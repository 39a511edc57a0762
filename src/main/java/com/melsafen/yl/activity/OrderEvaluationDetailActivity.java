/*
 * Shows a read-only order review. The order number from the launching intent drives two presenter
 * requests in sequence: first the review dictionary, then the review itself. The results fill the
 * header images, the dictionary list, a service rating radio group, an image grid and a block
 * showing the earlier review. dictList is shared state between the two callbacks: getDictSuccess
 * fills it before asking for the review, because getOrderEvaluateSuccess marks an entry of it as
 * selected by index. A single loading popup is created on demand and reused by showLoading and
 * hideLoading.
 */
package com.melsafen.yl.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AnimatedAdapter;
import app.adapter.CommonViewHolder;
import app.adapter.DictAdapter;
import app.mvp.BaseMvpActivity;
import app.util2.OrderUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melsafen.yl.R;
import com.melsafen.yl.contract.ModifyOrderEvaluationContract;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class OrderEvaluationDetailActivity extends BaseMvpActivity<ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter>
        implements ModifyOrderEvaluationContract.IMainView
{
    /**
     * 订单编号
     */
    public String orderNo = "";
    public app.ui.binding.ActivityOrderEvaluationDetailBinding binding;


    @Override
    public View createContentView()
    {
        binding = app.ui.binding.ActivityOrderEvaluationDetailBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState)
    {
        binding.header.titleText.setText("订单评价");
        if (getIntent() != null) {
            // getStringExtra returns null when no "orderNo" extra was set, and that null replaces
            // the empty default; getOrderId hands out whatever is stored here.
            orderNo = getIntent().getStringExtra("orderNo");
        }
        //获取评价字典
        presenter.getDict();

        // getDictSuccess appends to this same list instance and then refreshes dictAdapter, so the
        // list and the adapter must stay paired and the list must not be replaced.
        dictList = new ArrayList<>();
        dictAdapter = new DictAdapter(this, dictList);
        // Clicks are swallowed, so a selection in this list comes only from the loaded review.
        dictAdapter.setItemClickListener((view, position) -> {
        });

        binding.listTop.setAdapter(dictAdapter);
        binding.listTop.setLayoutManager(new LinearLayoutManager(this));

        initListener();
    }


    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider()
    {
        // Each call builds a fresh provider and also keeps it in lifecycleProvider.
        return this.lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter createPresenter()
    {
        return new ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter();
    }

    public void initListener()
    {
        binding.header.backButton.setOnClickListener(v -> onBackClick(v));
    }

    private void onBackClick(View view)
    {
        finish();
    }

    public AnimatedAdapter<String> imageAdapter;
    //获取字典
    @Override
    public void getDictSuccess(List<com.melsafen.yl.bean.DictResponse> list)
    {
        dictList.addAll(list);
        dictAdapter.notifyDataSetChanged();
        // The review is requested only once the dictionary is in dictList, because
        // getOrderEvaluateSuccess selects a dictList entry by index and needs the list loaded.
        presenter.getOrderEvaluate();
    }
    /**
     * 评价字典类型
     */
    @Override
    public String getDictType()
    {
        // Fixed dictionary type handed out through the contract for the review-options request.
        return "order_evaluate";
    }

    //获取订单评价详情
    @Override
    public void getOrderEvaluateSuccess(com.melsafen.yl.bean.OrderEvaluationEntity bean)
    {
        // A null review leaves every view as initData set it up, including a visible image grid.
        if (bean == null) {
            return;
        }
        // The store logo has only a placeholder, while the service photo below also falls back to
        // a default icon when loading fails.
        Glide.with(this)
                .load(bean.getStoreLogo())
                .placeholder(R.color.color_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageRight);

        Glide.with(this)
                .load(bean.getServicePhoto())
                .placeholder(R.color.color_image_placeholder)
                .error(R.mipmap.icon_service_default)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imageLeft);

        //店铺名称
        binding.labelFour.setText(bean.getStoreName());

        //产品满意度
        try
        {
            // The rating is a 1-based position in dictList: a value of "2" marks dictList.get(1)
            // as selected and redraws the list. A non-numeric value is caught below and leaves
            // nothing selected.
            if (!app.util2.StringUtils.isEmpty(bean.getSecondProductSatisfaction())) {
                dictList.get(Integer.parseInt(bean.getSecondProductSatisfaction()) - 1).select = true;
                dictAdapter.notifyDataSetChanged();
            }
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }

        //说出自己的想法
        binding.labelOne.setText(bean.getSecondDescription());
        //服务人员满意度
        switch (bean.getSecondServiceSatisfaction() == null ? "" : bean.getSecondServiceSatisfaction())
        {
            // A null rating is turned into "" because switching on a null String throws. An empty
            // string, or any value other than "1" to "3", leaves the radio group unchecked.
            case "1":
                binding.radioGroup.check(binding.radioOne.getId());
                break;
            case "2":
                binding.radioGroup.check(binding.radioTwo.getId());
                break;
            case "3":
                binding.radioGroup.check(binding.radioThree.getId());
                break;
        }
        //服务人员名称
        binding.labelTwo.setText(bean.getServiceName());
        //评价图片
        if (!app.util2.StringUtils.isEmpty(bean.getSecondEvaluationImages()))
        {
            // A value such as "a.jpg,b.jpg" gives two paths. A string made only of commas splits
            // to an empty array, so the length check skips building the grid without hiding it.
            String[] images = bean.getSecondEvaluationImages().split(",");
            if (images.length > 0)
            {
                List<String> list = new ArrayList<>();
                for (int i = 0; i < images.length; i++) {
                    list.add(images[i]);
                }
                // The adapter is rebuilt on each review load over a list copied from the split
                // array.
                imageAdapter = new AnimatedAdapter<String>(this, R.layout.item_pic, list)
                {
                    @Override
                    public void convert(CommonViewHolder holder, String path)
                    {
                        // Empty entries, for example from "a.jpg,,b.jpg", produce a cell with no
                        // image and no click handler.
                        if (!app.util2.StringUtils.isEmpty(path))
                        {
                            ImageView imageView = (ImageView) holder.findView(R.id.iv_image);
                            //加载图片
                            Glide.with(OrderEvaluationDetailActivity.this)
                                    .load(path)
                                    .placeholder(R.color.color_image_placeholder)
                                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);

                            //图片预览
                            LocalMedia imageBean = new LocalMedia();
                            // Every path field of the preview item gets the same value, so the
                            // previewer finds the image whichever path it reads.
                            imageBean.setPath(path);
                            imageBean.setCompressPath(path);
                            imageBean.setCutPath(path);
                            imageBean.setOriginalPath(path);
                            imageBean.setRealPath(path);
                            imageBean.setAndroidQToPath(path);
                            // Each cell builds a one-item preview list, so a tap opens just that
                            // image at index 0 rather than a swipeable set of all images.
                            List<LocalMedia> previewList = new ArrayList<>();
                            previewList.add(imageBean);
                            holder.setOnClick(R.id.iv_image, new View.OnClickListener() {
                                @Override
                                public void onClick(View view)
                                {
                                    com.luck.picture.lib.PictureSelector.create(OrderEvaluationDetailActivity.this)
                                            .themeStyle(R.style.PictureStyle)
                                            .imageEngine(com.melsafen.yl.view.GlideEngine.createGlideEngine())
                                            .openExternalPreview(0, previewList);
                                }
                            });
                        }
                    }
                };
                binding.listBottom.setAdapter(imageAdapter);
                // Four columns in a vertical grid: six images, for example, fill one full row and
                // two cells of the next.
                com.melsafen.yl.view.pictureselector.FullyGridLayoutManager layoutManager = new com.melsafen.yl.view.pictureselector.FullyGridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
                binding.listBottom.setLayoutManager(layoutManager);
            }
        }
        else
        {
            // Only an empty or missing image string hides the grid.
            binding.listBottom.setVisibility(View.GONE);
        }
        try
        {
            // The earlier review shares one try block. A first product rating that is null or not
            // numeric makes Integer.parseInt throw NumberFormatException, which skips the service
            // rating and description lines too; the time line has already been set by then.
            binding.labelThree.setText(bean.getFirstEvaluateTime() + " 评价过：");
            binding.labelSix.setText("产品满意度：" + OrderUtils.getSatisfactionText(Integer.parseInt(bean.getFirstProductSatisfaction())));
            binding.labelSeven.setText("服务人员满意度：" + OrderUtils.getEvaluationLevelText(Integer.parseInt(bean.getFirstServiceSatisfaction())));
            binding.labelFive.setText(bean.getFirstDescription());
        }
        catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * 订单号
     */
    @Override
    public String getOrderId()
    {
        return orderNo;
    }


    public List<com.melsafen.yl.bean.DictResponse> dictList;
    public DictAdapter dictAdapter;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public LoadingPopupView loadingPopup;

    @Override
    public void showLoading()
    {
        if (loadingPopup == null)
        {
            // The popup is built once and kept. Later calls reset the title and show the same
            // instance, and touches outside it do not close it.
            loadingPopup = (LoadingPopupView) new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .asLoading("加载中").show();
        }
        else {
            loadingPopup.setTitle("加载中");
            loadingPopup.show();
        }
    }

    @Override
    public void hideLoading()
    {
        // Before the first showLoading there is no popup, so there is nothing to dismiss.
        if (loadingPopup != null) {loadingPopup.smartDismiss();}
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
}
