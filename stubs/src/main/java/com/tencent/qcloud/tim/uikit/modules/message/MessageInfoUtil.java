package com.tencent.qcloud.tim.uikit.modules.message;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Stand-in for TUIKit's MessageInfoUtil (TUIKit is not served): builds the messages the chat views
 * send, and wraps those the in-memory ChatStore holds.
 */
public class MessageInfoUtil {

    public static MessageInfo buildTextMessage(String text) {
        return new MessageInfo(ChatStore.createMessage(text, null));
    }

    /** A custom message: data is its body, description the text shown; extension is not kept. */
    public static MessageInfo buildCustomMessage(String data, String description, byte[] extension) {
        return new MessageInfo(ChatStore.createMessage(description, data == null ? null : data.getBytes()));
    }

    public static MessageInfo TIMMessage2MessageInfo(V2TIMMessage message) {
        return new MessageInfo(message);
    }
}
