package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for TUIKit's IMEventListener (TUIKit is not served). TUIKit hands it each message that
 * the logged-in user receives in the in-memory chat.
 */
public abstract class IMEventListener {

    public void onNewMessage(V2TIMMessage msg) {
    }
}
