package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * Stand-in for TUIKit's InputMoreActionUnit (TUIKit is not served): one entry of the input's "more"
 * menu, with its title and what a tap on it runs.
 */
public class InputMoreActionUnit {

    private int titleId;
    private OnActionClickListener onClickListener;

    /** The menu lists titles only; the icon is not shown. */
    public void setIconResId(int iconResId) {
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public OnActionClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(OnActionClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public abstract class OnActionClickListener {
        public abstract void onClick();
    }
}
