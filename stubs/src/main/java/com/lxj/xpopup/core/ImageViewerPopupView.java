// Stand-in for XPopup's com.lxj.xpopup.core.ImageViewerPopupView (XPopup is not served): shows one
// image over the whole screen; a tap dismisses it, a long press calls the listener.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * The image is a plain ImageView with no pinch zoom and no paging, unlike XPopup's viewer, which
 * pages through zoomable images; the long-press listener gets position 0 every time here.
 */
public class ImageViewerPopupView extends BasePopupView {
    private final Object url;
    private final XPopupImageLoader imageLoader;
    private final OnImageViewerLongPressListener longPressListener;
    private final int placeholderColor;
    private final int bgColor;

    public ImageViewerPopupView(Context context, Object url, int placeholderColor, int bgColor,
                                XPopupImageLoader imageLoader, OnImageViewerLongPressListener longPressListener) {
        super(context);
        this.url = url;
        this.placeholderColor = placeholderColor;
        this.bgColor = bgColor;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
    }

    @Override
    int windowWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    int windowHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    protected void onCreate() {
        setBackgroundColor(bgColor);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(placeholderColor);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> dismiss());
        imageView.setOnLongClickListener(v -> {
            if (longPressListener != null) {
                longPressListener.onLongPressed(this, 0);
            }
            return longPressListener != null;
        });
        if (imageLoader != null) {
            imageLoader.loadImage(0, url, imageView);
        }
    }
}
