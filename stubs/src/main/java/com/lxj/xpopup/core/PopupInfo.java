// Stand-in for XPopup's com.lxj.xpopup.core.PopupInfo (XPopup is not served): the options that
// XPopup.Builder sets on a popup.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isMoveUpToKeyboard = true;
    public Boolean hasShadowBg = true;
    public boolean enableDrag = true;
    public boolean isDestroyOnDismiss = false;
    /** Size caps in pixels; 0 means none. */
    public int maxWidth;
    public int maxHeight;
}
