package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Stand-in for TUIKit's AbsChatLayout, the base of ChatLayout (TUIKit is not served): a plain
 * vertical layout that keeps the listener asked to pick where messages are forwarded.
 */
public abstract class AbsChatLayout extends LinearLayout {

    private onForwardSelectActivityListener forwardSelectActivityListener;

    public AbsChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setForwardSelectActivityListener(onForwardSelectActivityListener listener) {
        forwardSelectActivityListener = listener;
    }

    public onForwardSelectActivityListener getForwardSelectActivityListener() {
        return forwardSelectActivityListener;
    }

    /** forwardMode 0 forwards the messages one by one, 1 as one merged message. */
    public interface onForwardSelectActivityListener {
        void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> forwardMessages);
    }
}
