package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;

/**
 * Stand-in for TUIKit's MessageInfo (TUIKit is not served): the chat views' wrapper of one message
 * of the in-memory chat. Built by MessageInfoUtil.
 */
public class MessageInfo implements Serializable {

    private final V2TIMMessage timMessage;

    MessageInfo(V2TIMMessage timMessage) {
        this.timMessage = timMessage;
    }

    public V2TIMMessage getTimMessage() {
        return timMessage;
    }
}
