/*
 * Collects a review of one order and sends it through the presenter: a product rating picked from
 * a list, a service rating from three radio buttons, optional text and up to five photos. Loading
 * runs as a chain: getDict, then getDictSuccess fills the rating list and calls getOrderEvaluate,
 * then getOrderEvaluateSuccess shows the store and service. Listeners keep the chosen values in
 * fields, and the contract getters hand those fields to the presenter. On submit with photos, the
 * compressed files are uploaded first, and onUpLoadFileSuc joins the returned URLs and then saves;
 * without photos, the save runs at once.
 */
package com.melsafen.yl.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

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
import com.luck.picture.lib.app.PictureAppMaster;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.XPopup;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.adapter.DictListAdapter;
import app.adapter.PictureAdapter;
import app.ui.binding.ActivityOrderEvaluationBinding;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderEvaluationActivity extends BaseMvpActivity<ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter> implements ModifyOrderEvaluationContract.IMainView {

    /**
     * Also used by the static MediaResultCallback, which has no activity instance, so it must stay
     * static.
     */
    public static final String TAG = OrderEvaluationActivity.class.getSimpleName();

    public ActivityOrderEvaluationBinding binding;

    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public LoadingPopupView loadingPopup;

    public PictureAdapter mediaAdapter;

    /**
     * Read from the "orderNo" extra and returned to the presenter by getOrderId; it stays null if
     * the extra is absent.
     */
    public String orderNo;
    /**
     * Comma-joined upload URLs, set only in onUpLoadFileSuc; a save without photos leaves it at
     * its earlier value, null at first.
     */
    public String evaluationImages;

    /**
     * One cap shared by the picker and the adapter, so both stop at the same count.
     */
    public int maxSelectNum = 5;
    public int mediaType = PictureMimeType.ofImage();//展示媒体类型
    /**
     * Passed unchanged to setRecyclerAnimationMode of the picker.
     */
    public int animationMode = -1;

    /**
     * Starts at "1", the value the radioAll case sets, so a user who never touches the group sends
     * "1".
     */
    public String serviceSatisfaction = "1";

    /**
     * 0 means no row is picked, and submit is refused; a pick stores the row index plus one.
     */
    public int productSatisfaction = 0;
    /**
     * Compressed local paths handed to the presenter through getFilePaths for the upload step.
     */
    public List<String> filePaths;

    /**
     * From the "orderStatus" extra, 0 when missing; only -1 changes what happens after a save.
     */
    public int orderStatus;

    @Override
    public View createContentView() {
        binding = ActivityOrderEvaluationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        binding.includeHeader.titleText.setText("订单评价");


        if (getIntent() != null) {
            orderNo = getIntent().getStringExtra("orderNo");
            orderStatus = getIntent().getIntExtra("orderStatus",0);
        }

        // Starts the load chain; the list and adapters below are built in the same call, before
        // the result can arrive through the presenter's callback.
        presenter.getDict();

        // Four columns with 8dp gaps; the same grid width is used for the picker's imageSpanCount.
        FullyGridLayoutManager gridLayoutManager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        binding.bottomList.setLayoutManager(gridLayoutManager);
        binding.bottomList.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));

        mediaAdapter = new PictureAdapter(this, mediaListener);

        // Restores the photos stored by onSaveInstanceState under the same "selectorList" key, so
        // a recreated screen keeps the user's picks.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            mediaAdapter.setMedia(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // Set after any restore so the adapter's add slot follows the same cap as the picker.
        mediaAdapter.setMaxCount(maxSelectNum);
        binding.bottomList.setAdapter(mediaAdapter);


        // Starts empty; getDictSuccess appends to this same list so the adapter sees the new rows.
        dictList = new ArrayList<>();
        dictAdapter = new DictListAdapter(this,dictList);
        // Row clicks go to onDictItemSelected, which keeps a single row selected.
        dictAdapter.setItemClickListener((v, position) -> onDictItemSelected(v,position));
        binding.topList.setLayoutManager(new LinearLayoutManager(this));
        binding.topList.setAdapter(dictAdapter);

        initListener();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the adapter's list into an ArrayList, because putParcelableArrayList needs that
        // type.
        outState.putParcelableArrayList("selectorList", new ArrayList<LocalMedia>(mediaAdapter.getData()));
    }

    public void initListener() {


        binding.includeHeader.backButton.setOnClickListener(v -> onBackClick(v));

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked button to the service rating; an id outside the three cases
                // leaves the last value.
                switch (i){
                    case R.id.radioAll:
                        serviceSatisfaction = "1";
                        break;
                    case R.id.radioNew:
                        serviceSatisfaction = "2";
                        break;
                    case R.id.radioHot:
                        serviceSatisfaction = "3";
                        break;
                    default:
                        break;
                }
            }
        });
        binding.inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int length = editable.length();
                // The label is rewritten only for lengths up to 100, so typing past 100 leaves it
                // as it was; the 5-character minimum is checked in onSubmitClick instead.
                if(length > 100){
                    return;
                }

                binding.priceText.setText(length+"/100");
            }
        });


        // This text view acts as the submit button.
        binding.titleText.setOnClickListener(v -> onSubmitClick(v));


    }

    public DictListAdapter dictAdapter;

    public List<DictResponse> dictList;



    private void onDictItemSelected(View view,int index){


        // Sets the flag on the clicked row and clears all others; for example, tapping the third
        // row gives productSatisfaction 3.
        for (int i = 0; i < dictList.size(); i++) {
            if(i == index){
                productSatisfaction = i+1;
                dictList.get(i).select = true;
            }else {
                dictList.get(i).select = false;
            }
        }

        // A full refresh, since any row may have lost its flag.
        dictAdapter.notifyDataSetChanged();




    }

    /**
     * Called by the adapter's add slot; opens the picker with the current picks preloaded through
     * selectionData, so the result is the whole new selection rather than only the additions.
     */
    public final PictureAdapter.OnAddListener mediaListener = new PictureAdapter.OnAddListener() {
        @Override
        public void onAdd() {
            // Compression is on (quality 70, files under 100 KB left as they are), and
            // onSubmitClick relies on this because it uploads only compressed paths; crop settings
            // have no effect while isEnableCrop is false.
            PictureSelector.create(OrderEvaluationActivity.this)
                    .openGallery(mediaType)

                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)//是否自定义相机
                    .setLanguage(-1).isPageStrategy(true)
                    .setRecyclerAnimationMode(animationMode)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(maxSelectNum)// 最大图片选择数量
                    .minSelectNum(1)// 最小选择数量
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)// 每行显示个数
                    .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)//设置相册Activity方向
                    .isOriginalImageControl(false)// 是否显示原图控制按钮
                    .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选
                    .isSingleDirectReturn(true)// 单选模式下是否直接返回
                    .isPreviewImage(false)// 是否可预览图片
                    .isPreviewVideo(false)// 是否可预览视频
                    .isEnablePreviewAudio(false) // 是否可播放音频
                    .isCamera(true)// 是否显示拍照按钮
                    .isZoomAnim(true)// 图片列表点击 缩放效果
                    .isEnableCrop(false)// 是否裁剪
                    .isCompress(true)// 是否压缩
                    .compressQuality(70)// 图片压缩后输出质量 0~ 100
                    .synOrAsy(true)//压缩开启同步还是异步
                    .hideBottomControls(false)// 是否隐藏uCrop工具栏
                    .isGif(false)// 是否显示gif图片
                    .freeStyleCropEnabled(true)// 裁剪框是否可拖拽
                    .circleDimmedLayer(true)// 是否圆形裁剪
                    .showCropFrame(true)// 是否显示裁剪矩形边框
                    .showCropGrid(true)// 是否显示裁剪矩形网格
                    .isOpenClickSound(false)// 是否开启点击声音
                    .selectionData(mediaAdapter.getData())// 传入已选图片
                    .cutOutQuality(90)// 裁剪输出质量
                    .minimumCompressSize(100)// 小于100kb的图片不压缩
                    .forResult(new MediaResultCallback(mediaAdapter));
        }
    };

    @Override
    public ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter createPresenter() {
        // The flag is passed to the presenter's constructor as is; the detail screen uses the
        // no-argument constructor.
        return new ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter(true);
    }

    @Override
    public String getFirstServiceSatisfaction() {
        return this.serviceSatisfaction;
    }

    @Override
    public String getFirstProductSatisfaction() {
        // Sends "0" if no row was picked, though submit blocks that case first.
        return productSatisfaction+"";
    }

    @Override
    public String getFirstDescription() {
        // Trimmed, so a text of only spaces counts as empty.
        return binding.inputEdit.getText().toString().trim();
    }

    @Override
    public String getFirstEvaluationImages() {
        return this.evaluationImages;
    }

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
        // A new provider is created on each call and the field keeps only the latest one.
        lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // Creates the popup on first use and reuses it afterwards; touches outside do not close
        // it.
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
        // Safe to call before any showLoading because of the null check.
        if (this.loadingPopup != null) {
            this.loadingPopup.smartDismiss();

        }
    }

    @Override
    public void getDictSuccess(List<DictResponse> list) {
        // Appends rather than replaces, so a second dictionary load would list every row twice.
        dictList.addAll(list);
        dictAdapter.notifyDataSetChanged();
        // Asked only after the rating rows exist, which keeps the chain in order.
        presenter.getOrderEvaluate();
    }

    @Override
    public void getOrderEvaluateSuccess(OrderEvaluationEntity value) {
        // A null result leaves the header as laid out.
        if(value != null){

            if(value.getServiceName() != null){
                binding.countText.setText(value.getServiceName());
            }




            // The store logo has a placeholder but no error image, unlike the service photo below.
            Glide.with(this).load(value.getStoreLogo()).placeholder(R.color.color_image_placeholder).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.image);
            Glide.with(this).load(value.getServicePhoto()).placeholder(R.color.color_image_placeholder).error(R.mipmap.icon_service_default).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.leftIcon);
            binding.timeText.setText(value.getStoreName());
        }
    }

    @Override
    public List<String> getFilePaths() {
        return this.filePaths;
    }

    @Override
    public void onUpLoadFileSuc(List<String> urls) {
        // An empty or null URL list saves nothing. For example, ["a", "b"] becomes "a,b", with
        // commas only between items.
        if (urls!= null && urls.size() > 0) {
            String photos="";
            for (int i = 0; i < urls.size(); i++) {
                if(i == 0){
                    photos += urls.get(i);
                }else {
                    photos += ","+urls.get(i);
                }
            }

            evaluationImages = photos;
            presenter.saveOrderEvaluate();
        }
    }

    /**
     * Static and holding the adapter weakly, so a picker result that arrives late does not keep
     * the adapter alive.
     */
    public static class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<PictureAdapter> adapterWeakReference;

        public MediaResultCallback(PictureAdapter adapter) {
            super();
            this.adapterWeakReference = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {

            for (LocalMedia media : result) {
                // Fills a missing width or height by reading the file itself, using the image or
                // the video size reader according to the MIME type.
                if (media.getWidth() == 0 || media.getHeight() == 0) {
                    if (PictureMimeType.isHasImage(media.getMimeType())) {
                        MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                        media.setWidth(imageExtraInfo.getWidth());
                        media.setHeight(imageExtraInfo.getHeight());
                    } else if (PictureMimeType.isHasVideo(media.getMimeType())) {
                        MediaExtraInfo videoExtraInfo = MediaUtils.getVideoSize(PictureAppMaster.getInstance().getAppContext(), media.getPath());
                        media.setWidth(videoExtraInfo.getWidth());
                        media.setHeight(videoExtraInfo.getHeight());
                    }
                }
                // Logs each item's paths and flags for debugging only; nothing else reads these
                // values.
                Log.i(TAG, "文件名: " + media.getFileName());
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "绝对路径:" + media.getRealPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
                Log.i(TAG, "onResult: " + media.toString());
            }

            // If the adapter is gone, the result is dropped.
            if (adapterWeakReference.get() != null) {
                // Replaces the whole list, which matches the picker returning the full selection.
                adapterWeakReference.get().setMedia(result);
                adapterWeakReference.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }


    private void onBackClick(View v){

        finish();

    }

    private void onSubmitClick(View v){


        // The checks run in this order and the first failure shows its message and stops.
        if(productSatisfaction == 0){

            SystemToast.show("请选择产品满意度");
            return;
        }

        // serviceSatisfaction starts as "1", so this message appears only if some other code
        // empties it.
        if("".equals(serviceSatisfaction)){
            SystemToast.show("请选择服务人员满意度");
            return;
        }

        // Only a trimmed length from 1 to 4 is refused: empty text passes, and so does any text of
        // 5 or more characters.
        if(binding.inputEdit.getText().toString().trim().length() > 0 && binding.inputEdit.getText().toString().trim().length() < 5){
            SystemToast.show("请填写5-100字");
            return;
        }

        List<LocalMedia> selectList = mediaAdapter.getData();

        if (selectList.size() > 0) {//有照片

            // A photo without a compressed path is left out, so the upload can carry fewer files
            // than were picked.
            List<String> list = new ArrayList<>();
            list.clear();
            for (LocalMedia localMedia :
                    selectList) {
                if (!StringUtils.isEmpty(localMedia.getCompressPath())) {
                    list.add(localMedia.getCompressPath());
                }
            }
            filePaths = list;
            // The save happens later, in onUpLoadFileSuc, after the URLs come back.
            presenter.upLoadFile();
        } else {//没有照片
            // evaluationImages is not cleared here, so it keeps any earlier value.
            presenter.saveOrderEvaluate();
        }

    }

    @Override
    public void saveOrderEvaluateSuccess() {

        // Only a launch with orderStatus -1 posts code 26 before closing; the default of 0 just
        // closes.
        if(orderStatus == -1){
            EventBus.getDefault().post(new TaggedValue(26));
        }

        finish();
    }
}
