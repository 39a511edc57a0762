/*
 * Lets the user edit an order's evaluation: a product satisfaction picked from a dictionary list,
 * a service satisfaction picked from three radio options, optional text, and up to five images.
 * The screen loads in a fixed order. initData asks the presenter for the dictionary,
 * getDictSuccess fills the list and then requests the existing evaluation, and
 * getOrderEvaluateSuccess prefills every field and marks server images as remote. On submit, newly
 * picked compressed images are uploaded first and onUpLoadFileSuc builds the comma-joined image
 * list before saving; otherwise the list is built from existing paths and saved directly. The
 * presenter reads all values back through the getter methods, and the static selectedMedia and
 * remoteMedia lists are shared with MediaResultCallback.
 */
package com.melsafen.yl.activity;

import android.content.Intent;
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
import app.ui.binding.ActivityModifyOrderEvaluationBinding;
import app.util2.StringUtils;
import app.util2.TaggedValue;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ModifyOrderEvaluationActivity extends BaseMvpActivity<ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter> implements ModifyOrderEvaluationContract.IMainView {

    public static final String TAG = ModifyOrderEvaluationActivity.class.getSimpleName();

    /**
     * Holds both server images and newly picked local images; its data is what submit reads to
     * decide between uploading and saving directly.
     */
    public PictureAdapter evaluationAdapter;
    /**
     * evaluationImages is the comma-separated image list that saveOrderEvaluate reads through
     * getFirstEvaluationImages.
     */
    public String orderNo, evaluationImages;
    /**
     * Read from the intent, defaulting to 0; only -1 changes what happens after a successful save.
     */
    public int orderStatus;

    public List<DictResponse> dictList;
    public DictListAdapter dictAdapter;

    /**
     * Remaining picker slots: starts at 5 and is reduced by the number of remote images, so 2
     * server images leave 3 slots.
     */
    public int maxImageCount = 5;
    public int mediaType = PictureMimeType.ofImage();
    /**
     * Static, so both lists are shared by every instance and by MediaResultCallback; selectedMedia
     * holds local picks passed back to the picker as preselection, remoteMedia holds items whose
     * path contains "http".
     */
    public static List<LocalMedia> selectedMedia = new ArrayList<>();
    public static List<LocalMedia> remoteMedia = new ArrayList<>();

    public int animationMode = -1;

    /**
     * Defaults to "1", matching the first radio option, so the empty-value check on submit only
     * fires if something sets it to "".
     */
    public String serviceSatisfaction = "1";
    /**
     * 0 means nothing chosen; otherwise it is the 1-based position of the selected dictionary
     * item.
     */
    public int productSatisfaction = 0;

    public ActivityModifyOrderEvaluationBinding binding;
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    public LoadingPopupView loadingPopup;


    /**
     * 点击添加图片时打开相册选择
     */
    public final PictureAdapter.OnAddListener adapterListener = new PictureAdapter.OnAddListener() {

        @Override
        public void onAdd() {
            // Both lists and the limit are rebuilt from the adapter's current data on every tap,
            // so images removed from the grid do not carry over.
            remoteMedia.clear();
            selectedMedia.clear();
            maxImageCount = 5;
            for (int i = 0; i < evaluationAdapter.getData().size(); i++) {
                // Any path containing "http" is treated as already uploaded and kept outside the
                // picker.
                if (evaluationAdapter.getData().get(i).getPath().contains("http")) {
                    remoteMedia.add(evaluationAdapter.getData().get(i));
                } else {
                    selectedMedia.add(evaluationAdapter.getData().get(i));
                }
            }
            // Example: the adapter holds 2 http paths and 1 local image, so maxSelectNum becomes
            // 3, and the local image is preselected through selectionData.
            maxImageCount -= remoteMedia.size();
            // Opens the gallery for mediaType with multi-select (selectionMode 2), at least one
            // pick, compression at quality 80, and a camera entry; results go to
            // MediaResultCallback.
            PictureSelector.create(ModifyOrderEvaluationActivity.this)
                    .openGallery(mediaType)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .isWeChatStyle(true)
                    .isUseCustomCamera(false)
                    .setLanguage(-1)
                    .isPageStrategy(true)
                    .setRecyclerAnimationMode(animationMode)
                    .isWithVideoImage(true)
                    .isMaxSelectEnabledMask(true)
                    .maxSelectNum(maxImageCount)
                    .minSelectNum(1)
                    .maxVideoSelectNum(1)
                    .imageSpanCount(4)
                    .isReturnEmpty(false)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isOriginalImageControl(false)
                    .selectionMode(2)
                    .isSingleDirectReturn(true)
                    .isPreviewImage(false)
                    .isPreviewVideo(false)
                    .isEnablePreviewAudio(false)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .compressQuality(80)
                    .synOrAsy(true)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(true)
                    .showCropFrame(true)
                    .showCropGrid(true)
                    .isOpenClickSound(false)
                    .selectionData(selectedMedia)
                    .cutOutQuality(90)
                    .minimumCompressSize(100)
                    .forResult(new MediaResultCallback(evaluationAdapter));
        }
    };

    /**
     * Selects exactly one dictionary item and clears the rest, storing position + 1; tapping the
     * third item gives productSatisfaction 3.
     */
    private void selectProductSatisfaction(View v, int position) {
        for (int i = 0; i < dictList.size(); i++) {
            if (i == position) {
                DictResponse item = dictList.get(i);
                item.select = true;
                productSatisfaction = position + 1;
            } else {
                DictResponse item = dictList.get(i);
                item.select = false;
            }
        }
        dictAdapter.notifyDataSetChanged();
    }

    private void onBackClicked(View v) {
        this.finish();
    }

    /**
     * Checks run in order: product satisfaction, then service satisfaction, then text, and the
     * first failure shows a toast and stops.
     */
    private void onSubmitClicked(View v) {
        if (productSatisfaction == 0) {
            SystemToast.show("\u8bf7\u9009\u62e9\u4ea7\u54c1\u6ee1\u610f\u5ea6");
            return;
        }
        if ("".equals(serviceSatisfaction)) {
            SystemToast.show("\u8bf7\u9009\u62e9\u670d\u52a1\u4eba\u5458\u6ee1\u610f\u5ea6");
            return;
        }
        // Empty text is allowed; non-empty trimmed text shorter than 5 characters is rejected, so
        // "abc" fails. No upper limit is enforced here.
        if (binding.input.getText().toString().trim().length() > 0) {
            if (binding.input.getText().toString().trim().length() < 5) {
                SystemToast.show("\u8bf7\u586b\u51995-100\u5b57");
                return;
            }
        }
        // Only newly picked, compressed images have a compress path, so a non-empty list means
        // there is something to upload.
        List<LocalMedia> data = evaluationAdapter.getData();
        if (data.size() > 0) {
            List<String> list = new ArrayList<>();
            list.clear();
            for (LocalMedia item : data) {
                if (!StringUtils.isEmpty(item.getCompressPath())) {
                    list.add(item.getCompressPath());
                }
            }
            if (list.size() != 0) {
                // filePaths must be set before upLoadFile because the presenter reads it through
                // getFilePaths.
                filePaths = list;
                presenter.upLoadFile();
            } else {
                String evaluationImgs = "";
                // All images here are existing paths, joined without a trailing comma: p1, p2
                // becomes "p1,p2".
                for (int i = 0; i < evaluationAdapter.getData().size(); i++) {
                    if (i == 0) {
                        evaluationImgs += evaluationAdapter.getData().get(i).getPath();
                    } else {
                        evaluationImgs += "," + evaluationAdapter.getData().get(i).getPath();
                    }
                }
                evaluationImages = evaluationImgs;
                presenter.saveOrderEvaluate();
            }
        } else {
            // With no images, evaluationImages is left as it is, which is null unless an earlier
            // submit set it.
            presenter.saveOrderEvaluate();
        }
    }


    @Override
    public View createContentView() {
        binding = ActivityModifyOrderEvaluationBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        binding.headerSection.titleText.setText("\u8ba2\u5355\u8bc4\u4ef7");
        // orderStatus falls back to 0 when the extra is missing.
        if (getIntent() != null) {
            this.orderNo = getIntent().getStringExtra("orderNo");
            this.orderStatus = getIntent().getIntExtra("orderStatus", 0);
        }
        // Starts the load chain; the existing evaluation is requested only after the dictionary
        // arrives, because prefilling indexes into dictList.
        presenter.getDict();

        // A 4-column grid with 8dp spacing between cells.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        binding.listSecondary.setLayoutManager(manager);
        binding.listSecondary.addItemDecoration(new GridSpacingItemDecoration(4,
                ScreenUtils.dip2px(this, 8), false));
        evaluationAdapter = new PictureAdapter(this, adapterListener);
        // Restores the images saved under "selectorList" in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getParcelableArrayList("selectorList") != null) {
            evaluationAdapter.setMedia(savedInstanceState.getParcelableArrayList("selectorList"));
        }
        // The adapter's limit is set only here, to 5; later reductions of maxImageCount affect
        // only the picker.
        evaluationAdapter.setMaxCount(maxImageCount);
        binding.listSecondary.setAdapter(evaluationAdapter);

        this.dictList = new ArrayList<>();
        this.dictAdapter = new DictListAdapter(this, this.dictList);
        this.dictAdapter.setItemClickListener((itemView, position) -> selectProductSatisfaction(itemView, position));
        binding.listPrimary.setAdapter(this.dictAdapter);
        binding.listPrimary.setLayoutManager(new LinearLayoutManager(this));

        initListener();

    }

    @Override
    public void getDictSuccess(List<DictResponse> item) {
        // Appends rather than replaces, so a second delivery would duplicate the options.
        this.dictList.addAll(item);
        this.dictAdapter.notifyDataSetChanged();

        presenter.getOrderEvaluate();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copied into an ArrayList because putParcelableArrayList requires one.
        outState.putParcelableArrayList("selectorList", new ArrayList<LocalMedia>(evaluationAdapter.getData()));
    }

    public void initListener() {
        binding.headerSection.backButton.setOnClickListener(v -> onBackClicked(v));

        // Maps the three radio ids to "1", "2" and "3"; any other id leaves the value unchanged.
        binding.optionGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.optionOne:
                        serviceSatisfaction = "1";
                        break;
                    case R.id.optionTwo:
                        serviceSatisfaction = "2";
                        break;
                    case R.id.optionThree:
                        serviceSatisfaction = "3";
                        break;
                    default:
                        break;
                }
            }
        });

        binding.input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Updates the counter only while the text is at most 100 characters; beyond that
                // the label keeps its last value, such as "100/100".
                int editStart = editable.length();
                if (editable.length() > 100) {
                    return;
                }
                binding.labelTwo.setText(editStart + "/100");
            }
        });

        binding.labelOne.setOnClickListener(v -> onSubmitClicked(v));
    }

    @Override
    public ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter createPresenter() {
        return new ModifyOrderEvaluationContract.ModifyOrderEvaluationPresenter();
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // A new provider is created and stored on every call.
        this.lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
        return this.lifecycleProvider;
    }

    @Override
    public void showLoading() {
        // The popup is created once, then reused; touching outside does not dismiss it.
        if (this.loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            this.loadingPopup = (LoadingPopupView) builder.asLoading("\u52a0\u8f7d\u4e2d").show();
        } else {
            this.loadingPopup.setTitle("\u52a0\u8f7d\u4e2d");
            this.loadingPopup.show();
        }
    }


    @Override
    public void saveOrderEvaluateSuccess() {
        // When orderStatus is -1, posts TaggedValue(26) on the default EventBus, then opens the
        // detail screen for the same orderNo and closes this one.
        if (orderStatus == -1) {
            EventBus.getDefault().post(new TaggedValue(26));
        }
        Intent intent = new Intent(this, OrderEvaluationDetailActivity.class);
        intent.putExtra("orderNo",this.orderNo);
        startActivity(intent);
        this.finish();
    }

    @Override
    public void hideLoading() {
        if (this.loadingPopup != null) {
            this.loadingPopup.smartDismiss();
        }
    }


    /**
     * Static and holding the adapter weakly, so a pending picker result does not keep the adapter
     * reachable; if the adapter is gone, results still go into selectedMedia but are not shown.
     */
    public static class MediaResultCallback implements OnResultCallbackListener<LocalMedia> {
        public WeakReference<PictureAdapter> weakEvaluationAdapter;

        public MediaResultCallback(PictureAdapter adapter) {
            super();
            this.weakEvaluationAdapter = new WeakReference<>(adapter);
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            for (LocalMedia media : result) {
                // Missing dimensions are read from the file itself, choosing the image or video
                // reader by MIME type.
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
                // These lines only log the result's paths, flags and size.
                Log.i(TAG, "\u6587\u4ef6\u540d: " + media.getFileName());
                Log.i(TAG, "\u662f\u5426\u538b\u7f29:" + media.isCompressed());
                Log.i(TAG, "\u538b\u7f29:" + media.getCompressPath());
                Log.i(TAG, "\u539f\u56fe:" + media.getPath());
                Log.i(TAG, "\u7edd\u5bf9\u8def\u5f84:" + media.getRealPath());
                Log.i(TAG, "\u662f\u5426\u88c1\u526a:" + media.isCut());
                Log.i(TAG, "\u88c1\u526a:" + media.getCutPath());
                Log.i(TAG, "\u662f\u5426\u5f00\u542f\u539f\u56fe:" + media.isOriginal());
                Log.i(TAG, "\u539f\u56fe\u8def\u5f84:" + media.getOriginalPath());
                Log.i(TAG, "Android Q \u7279\u6709Path:" + media.getAndroidQToPath());
                Log.i(TAG, "\u5bbd\u9ad8: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
                Log.i(TAG, "onResult: " + media.toString());
            }
            // Appends rather than replaces; onAdd clears the list before each picker session.
            selectedMedia.addAll(result);
            if (weakEvaluationAdapter.get() != null) {
                // The new grid content is the remote images first, then the picker result.
                List<LocalMedia> data = new ArrayList<>();
                data.addAll(remoteMedia);
                data.addAll(result);
                weakEvaluationAdapter.get().setMedia(data);
                weakEvaluationAdapter.get().notifyDataSetChanged();
            }
        }

        @Override
        public void onCancel() {
            Log.i(TAG, "PictureSelector Cancel");
        }
    }

    @Override
    public String getOrderId() {
        return this.orderNo;
    }

    public List<String> filePaths;

    @Override
    public List<String> getFilePaths() {
        return this.filePaths;
    }

    /**
     * A null or empty upload result saves nothing and shows no message here.
     */
    @Override
    public void onUpLoadFileSuc(List<String> item) {
        if (item != null) {
            if (item.size() > 0) {
                String evaluationImgs = "";
                for (int i = 0; i < item.size(); i++) {
                    if (i == 0) {
                        evaluationImgs += item.get(i);
                    } else {
                        evaluationImgs += "," + item.get(i);
                    }
                }
                // Appends every grid item without a compress path, meaning server images kept from
                // before; uploads u1, u2 plus server image r1 give "u1,u2,r1".
                if (evaluationAdapter.getData().size()!=0){
                    for (LocalMedia media : evaluationAdapter.getData()) {
                        if (StringUtils.isEmpty(media.getCompressPath())) {
                            evaluationImgs += "," + media.getPath();
                        }
                    }
                }
                evaluationImages = evaluationImgs;
                presenter.saveOrderEvaluate();
            }
        }
    }

    @Override
    public void getOrderEvaluateSuccess(OrderEvaluationEntity item) {
        if (item != null) {
            try {
                // The service name is set again unconditionally further down, even when null.
                if (item.getServiceName() != null) {
                    binding.labelThree.setText(item.getServiceName());
                }
                // Requires the dictionary to be loaded and the value to be 1-based. An empty value
                // leaves no item selected; a non-numeric value throws NumberFormatException, which
                // skips all prefilling after this point.
                if (!StringUtils.isEmpty(item.getFirstProductSatisfaction())) {
                    DictResponse data = dictList.get(Integer.parseInt(item.getFirstProductSatisfaction()) - 1);
                    data.select = true;
                    dictAdapter.notifyDataSetChanged();
                }
                binding.input.setText(item.getFirstDescription());
                // An empty value keeps the default "1".
                if (!StringUtils.isEmpty(item.getFirstServiceSatisfaction())) {
                    this.serviceSatisfaction = item.getFirstServiceSatisfaction();
                }
                if (!StringUtils.isEmpty(item.getFirstProductSatisfaction())) {
                    // Parsed a second time; this is the same value used above to pick the
                    // dictionary item.
                    this.productSatisfaction = Integer.parseInt(item.getFirstProductSatisfaction());
                }
                if (!StringUtils.isEmpty(item.getFirstServiceSatisfaction())) {
                    // Values other than "1" to "3" leave the radio group unchanged; checking an
                    // option fires the listener, which sets the same value again.
                    switch (item.getFirstServiceSatisfaction()) {
                        case "1":
                            binding.optionGroup.check(binding.optionOne.getId());
                            break;
                        case "2":
                            binding.optionGroup.check(binding.optionTwo.getId());
                            break;
                        case "3":
                            binding.optionGroup.check(binding.optionThree.getId());
                            break;
                    }
                }

                if (!StringUtils.isEmpty(item.getFirstEvaluationImages())) {
                    // Each comma-separated entry becomes a LocalMedia whose path and cut path are
                    // that entry; it has no compress path, so on submit it is kept as is instead
                    // of being uploaded.
                    String[] photos = item.getFirstEvaluationImages().split(",");
                    List<LocalMedia> data1 = new ArrayList<>();
                    for (int i = 0; i < photos.length; i++) {
                        LocalMedia item1 = new LocalMedia();
                        item1.setCutPath(photos[i]);
                        item1.setPath(photos[i]);
                        data1.add(item1);
                    }
                    // Two server images take maxImageCount from 5 to 3, although onAdd recomputes
                    // it from the grid anyway.
                    maxImageCount -= data1.size();
                    remoteMedia.addAll(data1);//服务器相册

                    // Replaces the grid data, including anything restored from saved state.
                    evaluationAdapter.setMedia(data1);
                    evaluationAdapter.notifyDataSetChanged();
                }

                binding.labelThree.setText(item.getServiceName());
                // Loads the store logo and service photo with a placeholder and full disk caching;
                // only the service photo has an error image.
                Glide.with(ModifyOrderEvaluationActivity.this).load(item.getStoreLogo()).
                        placeholder(R.drawable.whizpool_detail_pic)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.iconRight);

                Glide.with(ModifyOrderEvaluationActivity.this).load(item.getServicePhoto()).
                        placeholder(R.drawable.whizpool_detail_pic).error(R.drawable.kong_tu)
                        .diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.iconLeft);

                binding.labelFour.setText(item.getStoreName());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String getFirstServiceSatisfaction() {
        return this.serviceSatisfaction;
    }

    @Override
    public String getFirstProductSatisfaction() {
        // Returns "0" when no product satisfaction has been chosen.
        return productSatisfaction + "";
    }

    @Override
    public String getFirstEvaluationImages() {
        return this.evaluationImages;
    }

    @Override
    public String getFirstDescription() {
        return binding.input.getText().toString().trim();
    }

    @Override
    public String getDictType() {
        // Dictionary type key that the presenter reads through getDictType.
        return "order_evaluate";
    }
}
