/*
 * Loads images for the picture selector through Glide: plain and thumbnail loads go straight into
 * an ImageView, while the preview load fetches a bitmap and places it itself. One shared instance
 * is handed out by createGlideEngine.
 */
package com.melsafen.yl.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loader, done with Glide.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created on the first createGlideEngine call and reused afterwards.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: the selector shows longImageView instead of imageView for a long picture, so the
     * bitmap goes to whichever of the two is visible.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // The callback is optional; each use is null-checked, and loading is shown here and hidden
        // on success or failure.
        if (callback != null) {
            callback.onShowLoading();
        }
        // A CustomTarget is used instead of into(imageView) so the bitmap can go to either view
        // once it arrives.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // Visibility is read when the bitmap arrives, not when the load starts.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            // Left empty, so a cleared load leaves the last bitmap in place.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are cropped to 180 by 180 pixels and grid cells to 200 by 200, which keeps
        // the decoded bitmaps small.
        Glide.with(context).load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
