// Stand-in for XPopup's com.lxj.xpopup.interfaces.XPopupImageLoader (XPopup is not served).
package com.lxj.xpopup.interfaces;

import android.widget.ImageView;

/** Loads the image an image-viewer popup shows. */
public interface XPopupImageLoader {
    void loadImage(int position, Object uri, ImageView imageView);
}
