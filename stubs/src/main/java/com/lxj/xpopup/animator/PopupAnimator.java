// Stand-in for XPopup's com.lxj.xpopup.animator.PopupAnimator (XPopup is not served). The stand-in
// popups show and hide without animation, so no animator member is called.
package com.lxj.xpopup.animator;

/** The show and dismiss animation of a popup; BasePopupView.getPopupAnimator() returns none. */
public abstract class PopupAnimator {
}
