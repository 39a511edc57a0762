/*
 * Shows the user's account details and avatar, and lets the user replace the avatar with a new
 * photo from the camera or the gallery. On start it registers on the EventBus, clears the picker
 * cache (or asks for storage permission first), and asks the presenter for account info, which
 * getMyAccountInfoSuccess then applies. A picked image arrives in onActivityResult, which previews
 * it, stores its file in photoFile and calls presenter.uploadbyblob; uploadbyblob(String) or
 * uploadFail handle the outcome, and a returned URL is stored in profilePhotoUrl just before
 * saveMyAccountProfilePhoto. These two fields are exposed through getFile and getProfilePhoto.
 * selectedMediaList is shared by the account-info callback, the picker result and the full-screen
 * viewer, and decides which image the viewer opens.
 */
package com.melsafen.yl.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsafen.yl.R;
import com.melsafen.yl.bean.GetMyAccountInfoResponse;
import com.melsafen.yl.contract.MyInfoContract;
import com.melsafen.yl.view.GlideEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.PermissionChecker;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.trello.rxlifecycle2.LifecycleProvider;

import app.mvp.BaseMvpActivity;
import app.util.SystemToast;
import app.adapter.PlaceholderAdapter;
import app.ui.binding.ActivityMyInfoBinding;
import app.util2.ImageLoader;
import app.util2.RoundTransform;
import app.util2.StringUtils;
import app.util2.TaggedValue;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

//编辑我的信息
public class MyInfoActivity extends BaseMvpActivity<MyInfoContract.MyInfoPresenter> implements MyInfoContract.IMainView, View.OnClickListener {
    /**
     * Log tag for the picker result logging in onActivityResult.
     */
    public static final String TAG = MyInfoActivity.class.getSimpleName();

    /**
     * Assigned in createContentView; every other method reads views through it.
     */
    public ActivityMyInfoBinding binding ;

    /**
     * Replaced with a fresh provider each time getLifecycleProvider is called.
     */
    public LifecycleProvider<Lifecycle.Event> lifecycleProvider;
    /**
     * Only read in onSaveInstanceState; while it is null, nothing extra is written to the saved
     * state.
     */
    public PlaceholderAdapter mediaSelector;
    /**
     * File of the most recently picked image, set in onActivityResult right before
     * presenter.uploadbyblob and returned by getFile.
     */
    public File photoFile;
    /**
     * Avatar URL from a successful upload, set just before presenter.saveMyAccountProfilePhoto and
     * returned by getProfilePhoto; null until the first upload succeeds.
     */
    public String profilePhotoUrl;
    /**
     * Created lazily by the first showLoading and reused after that.
     */
    public LoadingPopupView loadingPopup;
    /**
     * Either a drawable resource id or a String path or URL, whichever the image-view click picks
     * for the full-screen viewer.
     */
    public Object currentPhoto;

    /**
     * With selectionMode(1) and isSingleDirectReturn, this keeps the gallery to a single image.
     */
    public int maxSelectNum = 1;
    // 选中数据
    public List<LocalMedia> selectedMediaList = null;
    //loading文案
    public String loadingText;

    /**
     * Restricts the gallery to images; animationMode is passed as-is to setRecyclerAnimationMode.
     */
    public int mediaType = PictureMimeType.ofImage();
    public int animationMode = -1;

    /**
     * Static entry point used from the bottom-list listener to open the gallery for the given
     * activity.
     */
    public static void launchGallery(MyInfoActivity context) {
        context.openGallery2();
    }

    @Override
    public View createContentView() {
        binding = ActivityMyInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // EventBus throws if a subscriber registers twice, so registration is skipped when it is
        // already in place.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.innerBinding.titleText.setText("我的账号");
        binding.innerBinding.backButton.setVisibility(View.VISIBLE);
        binding.innerBinding.backButton.setOnClickListener(v -> onBackClick(v));
        // Upload sets this label to "上传中" before uploading, and only this line resets it, so later
        // showLoading calls keep that upload label until initData runs again.
        loadingText = "加载中";
        // Runs only on a fresh start, not when the activity is recreated from saved state.
        if (savedInstanceState == null) {
            clearCache();
        }
        binding.imageView.setOnClickListener(this);
        binding.fourthLayout.setOnClickListener(this);
        binding.thirdLayout.setOnClickListener(this);
        binding.firstLayout.setOnClickListener(this);
        binding.secondLayout.setOnClickListener(this);
        findViewById(R.id.third_left_image).setOnClickListener(this);

        // The result is applied in getMyAccountInfoSuccess.
        presenter.getMyAccountInfo();
    }

    // 有内存卡读写权限时清理缓存，否则请求权限
    public final void clearCache() {
        // 需要内存卡读取权限，才能读取到内存卡图片，拍照到内存卡也需要该权限
        if (PermissionChecker.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Permission is already held, so every picker cache directory is deleted at once.
            PictureFileUtils.deleteAllCacheDirFile(this);
        } else {
            // Request code 1 is matched in onRequestPermissionsResult, which then deletes only the
            // image cache.
            PermissionChecker.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
        }
    }

    @Override
    public LifecycleProvider<Lifecycle.Event> getLifecycleProvider() {
        // Builds a new provider on every call and also stores it in the field.
        return lifecycleProvider = AndroidLifecycle.createLifecycleProvider(this);
    }

    @Override
    public void getMyAccountInfoSuccess(GetMyAccountInfoResponse info) {
        binding.subtitleText.setText(info.getName());
        // Falls back to the phone number when the user name is empty.
        binding.valueText.setText(StringUtils.isEmpty(info.getUserName()) ? info.getPhoneNumber() : info.getUserName());
        binding.titleText.setText(info.getAccountCount());
        // With a server photo, a one-item selectedMediaList is built whose file name is the marker
        // "wangye"; the image-view click uses that marker to treat the path as a network address.
        // openGallery2 passes the list on as preselected data.
        if (!StringUtils.isEmpty(info.getProfilePhoto())){
            selectedMediaList = new ArrayList<>();
            LocalMedia mediaBean = new LocalMedia();
            mediaBean.setPath(info.getProfilePhoto());
            mediaBean.setPosition(1);
            mediaBean.setFileName("wangye");
            selectedMediaList.add(mediaBean);
            ImageLoader.loadRoundedImage(this, binding.imageView, info.getProfilePhoto());
        }else {
            // No photo on the server: the default avatar is shown, and selectedMediaList keeps
            // whatever it held before.
            ImageLoader.loadRoundedResImage(this, binding.imageView, R.mipmap.icon_avatar_default);
        }
    }

    @Override
    public String getProfilePhoto() {
        return profilePhotoUrl;
    }

    @Override public File getFile() {
        return photoFile;
    }

    @Override
    public MyInfoContract.MyInfoPresenter createPresenter() {
        return new MyInfoContract.MyInfoPresenter();
    }

    @Override
    public void hideLoading() {
        // Only dismisses if a popup was ever created; calling it before any showLoading does
        // nothing.
        if (loadingPopup != null)
            loadingPopup.smartDismiss();
    }

    @Override
    public void showLoading() {
        // The first call builds a popup that touches outside cannot dismiss; later calls reuse it
        // and refresh its title from the current loadingText.
        if (loadingPopup == null) {
            XPopup.Builder builder = new XPopup.Builder(this);
            builder.dismissOnTouchOutside(Boolean.FALSE);
            loadingPopup = (LoadingPopupView) builder.asLoading(loadingText).show();
        } else {
            loadingPopup.setTitle(loadingText);
            loadingPopup.show();
        }
    }


    public final void openGallery2() {
        // Opens the image gallery with compression on (quality 80, images under 100 KB left
        // uncompressed), a camera tile, and preview off; the pick is returned to onActivityResult
        // with request code 188.
        PictureSelector.create(this)
                //全部.ofAll()图片 ofImage()、视频 ofVideo()、音频.ofAudio()
                .openGallery(mediaType)
                .imageEngine(GlideEngine.createGlideEngine())
                //是否启用微信风格相册
                .isWeChatStyle(true)
                //自定义相机资源使用
                .isUseCustomCamera(false)
                //设置语言
                .setLanguage(-1)
                //是否开启分页策略
                .isPageStrategy(true)
                //设置相册列表动画效果
                .setRecyclerAnimationMode(animationMode)
                .isWithVideoImage(true)
                .isMaxSelectEnabledMask(true)
                // 最大图片选择数量
                .maxSelectNum(maxSelectNum)
                // 最小选择数量
                .minSelectNum(1)
                // 最多视频选择数量
                .maxVideoSelectNum(1)
                // 每行显示个数
                .imageSpanCount(4)
                // 是否返回空数据
                .isReturnEmpty(false)
                // 设置横屏还是竖屏
                .setRequestedOrientation(-1)
                .isOriginalImageControl(false)
                .selectionMode(1)
                // 单选并返回
                .isSingleDirectReturn(true)
                //是否可预览图片
                .isPreviewImage(false)
                // 是否可预览视频
                .isPreviewVideo(false)
                // 是否可播放音频
                .isEnablePreviewAudio(false)
                // 是否显示拍照按钮
                .isCamera(true)
                // 图片列表点击 缩放效果
                .isZoomAnim(true)
                //是否裁剪
                .isEnableCrop(false)
                //是否压缩
                .isCompress(true)
                //压缩质量
                .compressQuality(80)
                .synOrAsy(true)
                .hideBottomControls(false)
                //是否显示gif图片
                .isGif(false)
                .freeStyleCropEnabled(true)
                //圆形裁剪
                .circleDimmedLayer(true)
                .showCropFrame(true)
                //设置裁剪时显示网格
                .showCropGrid(true)
                // 是否开启点击声音
                .isOpenClickSound(false)
                // 是否传入已选图片
                .selectionData(selectedMediaList)
                //设置裁剪图片输出质量
                .cutOutQuality(90)
                //小于多少KB的图片不压缩
                .minimumCompressSize(100)
                .forResult(188);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; request code 188 is used by both the gallery and the camera
        // flows.
        if (resultCode == -1 && requestCode == 188) {
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
            for (LocalMedia media : selectList) {
                Log.i(TAG, "是否压缩:" + media.isCompressed());
                Log.i(TAG, "压缩:" + media.getCompressPath());
                Log.i(TAG, "原图:" + media.getPath());
                Log.i(TAG, "是否裁剪:" + media.isCut());
                Log.i(TAG, "裁剪:" + media.getCutPath());
                Log.i(TAG, "是否开启原图:" + media.isOriginal());
                Log.i(TAG, "原图路径:" + media.getOriginalPath());
                Log.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                Log.i(TAG, "宽高: " + media.getWidth() + "x" + media.getHeight());
                Log.i(TAG, "Size: " + media.getSize());
            }
            // LocalMedia 里面返回三种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 如果裁剪并压缩了，以取压缩路径为准

            // 选中数据
            if (selectedMediaList != null) {
                //加入数据集之前先清除
                selectedMediaList.clear();

            } else {
                selectedMediaList = new ArrayList<>();
            }
            // Only the last returned item is kept, at index 0. It replaces any earlier pick and
            // also the "wangye" server entry, so the viewer then shows the local file.
            selectedMediaList.add(0, selectList.get(selectList.size() - 1));

            LocalMedia localMedia = selectedMediaList.get(0);
            localMedia.getChooseModel();
            String path = "";
            // Path choice: cut but not compressed gives the cut path; compressed, with or without
            // a cut, gives the compressed path; otherwise the original. For example, isCut=true
            // and isCompressed=true falls to the second branch and uses getCompressPath().
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                //压缩过，或者裁剪同时压缩过，以压缩后的为准
                path = localMedia.getCompressPath();
            } else {
                // 原图
                path = localMedia.getPath();
            }

            Log.i(TAG, "原图地址::" + localMedia.getPath());

            if (localMedia.isCut()) {
                Log.i(TAG, "裁剪地址::" + localMedia.getCutPath());
            }
            if (localMedia.isCompressed()) {
                Log.i(TAG, "压缩地址::" + localMedia.getCompressPath());
                Log.i(TAG, "压缩后文件大小::" + new File(
                        localMedia.getCompressPath()).length() / 1024 + "k");
            }
            if (!TextUtils.isEmpty(localMedia.getAndroidQToPath())) {
                Log.i(TAG, "Android Q特有地址::" + localMedia.getAndroidQToPath());
            }
            if (localMedia.isOriginal()) {
                Log.i(TAG, "是否开启原图功能::" + true);
                Log.i(TAG, "开启原图功能后地址::" + localMedia.getOriginalPath());
            }
            // Rounded preview with the default avatar while loading and an error image on failure;
            // the memory cache is skipped for this load.
            RequestOptions requestOptions = new RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.icon_avatar_default)
                    .error(R.mipmap.icon_image_error)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .transform(new RoundTransform(this));
            Glide.with(this)
                    .load(PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(path) : path)
                    .centerCrop()
                    .apply(requestOptions)
                    .placeholder(R.color.color_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(binding.imageView);
            loadingText = "上传中";
            photoFile = new File(PictureMimeType.isContent(path) && !TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getAndroidQToPath() : path);
            // loadingText was changed just above so that any loading popup shown during the upload
            // reads "上传中".
            presenter.uploadbyblob();
        }
    }


    @Override
    public void uploadFail(String message) {
        SystemToast.show(message);
        // Reverts the optimistic preview set in onActivityResult back to the default avatar.
        ImageLoader.loadRoundedResImage(this, binding.imageView, R.mipmap.icon_avatar_default);
    }

    @Override public void uploadbyblob(String avatar) {
        // An empty URL counts as a failed upload; a non-empty one is shown, stored, and then saved
        // to the account.
        if (!StringUtils.isEmpty(avatar)) {
            ImageLoader.loadRoundedImage(this, binding.imageView, avatar);
            profilePhotoUrl = avatar;
            presenter.saveMyAccountProfilePhoto();
        } else {
            SystemToast.show("头像上传失败");
            ImageLoader.loadRoundedResImage(this, binding.imageView, R.mipmap.icon_avatar_default);
        }
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.third_layout:
                startActivity(new Intent(this, ConnectNumListActivity.class));
                break;

            case R.id.fourth_layout://认证
                startActivity(new Intent(this, CertificationActivity.class));
                break;

            case R.id.image_view://大图
                //未选图片前大图就是占位图
                if (selectedMediaList == null || selectedMediaList.size() == 0) {
                    currentPhoto = R.mipmap.icon_avatar_default;
                } else {
                    // Local picks open the compressed path when there is one, otherwise the
                    // original path; the "wangye" entry opens its network URL.
                    if (!"wangye".equals(selectedMediaList.get(0).getFileName())) {
                        currentPhoto = selectedMediaList.get(0).isCompressed() ? selectedMediaList.get(0).getCompressPath() : selectedMediaList.get(0).getPath();
                    } else {
                        //网络地址
                        currentPhoto = selectedMediaList.get(0).getPath();
                    }
                }

                // The long-press listener is empty, so long presses in the viewer do nothing.
                new XPopup.Builder(this)
                        .asImageViewer(binding.imageView, currentPhoto, false, Color.parseColor("#f1f1f1"), Color.WHITE, 0, true, Color.BLACK,
                                new SmartGlideImageLoader(), new OnImageViewerLongPressListener() {
                                    @Override public void onLongPressed(BasePopupView popupView, int position) {
                                    }
                                }).show();
                break;

            case R.id.third_left_image:
                // Two-item sheet: position 0 opens the camera, position 1 the gallery; both return
                // to onActivityResult with request code 188.
                XPopup.Builder pb = new XPopup.Builder(this);

                pb.hasShadowBg(Boolean.TRUE);
                pb.asBottomList("", new String[]{"拍照", "从手机相册选择"}, new OnSelectListener() {
                                    @Override public void onSelect(int position, String text) {
                                        if (position == 0) {
                                            PictureSelector.create(MyInfoActivity.this)
                                                    .openCamera(PictureMimeType.ofImage()) //全部.ofAll()图片 ofImage()、视频 ofVideo()、音频.ofAudio()
                                                    .imageEngine(GlideEngine.createGlideEngine())
                                                    .compress(true)
                                                    .forResult(188);
                                        } else if (1 == position) {
                                            launchGallery(MyInfoActivity.this);
                                        }
                                    }
                                }
                        ).show();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData.
        EventBus.getDefault().unregister(this);
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaggedValue tv) {
        // Code 19 reloads the account info; code 5 drops the selection and blanks the avatar and
        // every text field; any other code is ignored.
        if (tv.getCode() == 19) {
            presenter.getMyAccountInfo();
        } else if (tv.getCode() == 5) {
            selectedMediaList = null;
            ImageLoader.loadRoundedResImage(this, binding.imageView, R.mipmap.icon_avatar_default);
            binding.subtitleText.setText("");
            binding.valueText.setText("");
            binding.titleText.setText("");
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from clearCache; each granted entry deletes the image cache, and each
        // denied entry shows its own toast.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    PictureFileUtils.deleteCacheDirFile(this, PictureMimeType.ofImage());
                } else {
                    SystemToast.show(getString(R.string.permission_denied));
                }
            }
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the adapter's items under "selectorList" only when the adapter exists and holds
        // at least one item.
        if (mediaSelector != null) {
            if (mediaSelector.getData() != null && mediaSelector.getData().size() > 0) {
                outState.putParcelableArrayList("selectorList",
                        (ArrayList) mediaSelector.getData());
            }
        }
    }

}
