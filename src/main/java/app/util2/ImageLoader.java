/*
 * Wraps Glide loads into ImageViews with shared options: center crop, no animation, and
 * placeholder and error drawables. Every variant except loadCornerImage also turns off disk and
 * memory caching, so each call fetches and decodes again. The variants differ in source (a
 * resource id, a URL string or a Bitmap decoded from Base64) and in whether a rounding transform
 * is added. loadImageWithTag sits on top of loadBitmapImage. It keeps a digest of the last string
 * on the view's tag and skips the reload when the same string arrives again.
 */
package app.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.melsafen.yl.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.CornerTransform;

import d.i.b.k.util.CryptoUtils;

/**
 * 统一图片加载
 */
public class ImageLoader {

    /**
     * 加载资源图片
     */
    public static void loadResImage(Context context, ImageView imageView, int resource){
        // Only the view is checked here; the context goes to Glide unchecked.
        if(imageView == null){
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);


        Glide.with(context).load(resource)
                .apply(options)
                .into(imageView);
    }
    /**
     * 加载网络图片url
     */
    public static void loadImage(Context context, ImageView imageView, String imgUrl) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }

        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.icon_image_placeholder)
                .error(R.mipmap.icon_image_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true);


        Glide.with(context).load(imgUrl)
                .apply(options)
                .into(imageView);
    }
    /**
     * 加载Base64编码的图片
     */
    public static void loadBitmapImage(Context context, ImageView imageView, String imgUrl) {
        if (imageView == null || context == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Decoding runs synchronously on the caller's thread before Glide is involved. A null
        // result sets the placeholder directly, with no Glide request.
        Bitmap bitmap = BitmapUtils.decodeBase64Bitmap(imgUrl);
        if (bitmap == null) {
            imageView.setImageResource(R.mipmap.icon_image_placeholder);
        } else {
            RequestOptions options = new RequestOptions();
            options.centerCrop()
                    .dontAnimate()
                    .placeholder(R.mipmap.icon_image_placeholder)
                    .error(R.mipmap.icon_image_placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(new RoundTransform(context));

            Glide.with(context).load(bitmap)
                    .apply(options)
                    .into(imageView);
        }
    }

    /**
     * Rounded counterpart of loadResImage, with no loading placeholder, only an error drawable.
     */
    public static void loadRoundedResImage(Context context, ImageView imageView, int imgUrl) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .dontAnimate()
                .error(R.mipmap.icon_image_error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .transform(new RoundTransform(context));

        Glide.with(context).load(imgUrl)
                .apply(options)
                .into(imageView);
    }
    public static void loadRoundedImage(Context context, ImageView imageView, String imgUrl) {
        if (imageView == null) {
            throw new IllegalArgumentException("argument error");
        }
        RequestOptions options = new RequestOptions();
        options.centerCrop()
                .dontAnimate()
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_error)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
        .transform(new RoundTransform(context));

        Glide.with(context).load(imgUrl)
                .apply(options)
                .into(imageView);
    }
    /**
     * 加载图片，带tag
     */
    public static void loadImageWithTag(Context context, ImageView view, String strBitmap) {
        if (view == null || context == null) {
            throw new IllegalArgumentException("argument error");
        }
        // Empty input shows the placeholder but leaves the tag as it was.
        if (TextUtils.isEmpty(strBitmap)) {
            view.setImageResource(R.mipmap.icon_image_placeholder);
            return;
        }
        // Matching digests mean this string was already handed to the view, so nothing is redone.
        // The tag is set before loading, so a string that fails to decode still counts as handled.
        if (!CryptoUtils.md5HexString(strBitmap).equals(view.getTag())) {
            view.setTag(CryptoUtils.md5HexString(strBitmap));
            ImageLoader.loadBitmapImage(context,view,strBitmap);
        }
    }

    public static void loadCornerImage(Context context, ImageView imageView, String imgUrl,float radius) {

        // Unlike the other loaders, this one has no argument check and keeps Glide's default
        // caching. CornerTransform takes its context from TUIKit.getAppContext() instead of the
        // context argument.
        CornerTransform transformation = new CornerTransform(TUIKit.getAppContext(), radius);
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_error)
                .transform(transformation);

        Glide.with(context).load(imgUrl)
                .apply(options)
                .into(imageView);
    }
}
