// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnImageViewerLongPressListener (XPopup is not served).
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Called when the image of an image-viewer popup is long-pressed. */
public interface OnImageViewerLongPressListener {
    void onLongPressed(BasePopupView popupView, int position);
}
