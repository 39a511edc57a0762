package com.tencent.qcloud.tim.uikit.modules.chat.base;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's ChatManagerKit, the controller behind a ChatLayout (TUIKit is not served).
 * Instead of the cloud it sends and forwards through the in-memory ChatStore, as the logged-in
 * user, and tells the store whether the chat is on screen (an on-screen chat stays read).
 */
public class ChatManagerKit {

    private ChatInfo currentChatInfo;

    public void setCurrentChatInfo(ChatInfo chatInfo) {
        currentChatInfo = chatInfo;
    }

    public void setChatFragmentShow(boolean show) {
        ChatStore.getInstance().setShown(show && currentChatInfo != null ? currentChatInfo.getId() : null);
    }

    public void sendMessage(MessageInfo message, boolean retry, IUIKitCallBack callBack) {
        if (currentChatInfo == null) {
            callBack.onError("ChatManagerKit", -1, "no chat");
            return;
        }
        send(currentChatInfo.getId(), currentChatInfo.getType() == 2, message.getTimMessage(), callBack);
    }

    /** forwardMode 1 sends one merged message titled forwardName; any other mode one by one. */
    public void forwardMessage(List<MessageInfo> messages, boolean isGroup, String id, String forwardName,
                               int forwardMode, boolean selfConversation, boolean retry, IUIKitCallBack callBack) {
        if (forwardMode == 1) {
            List<V2TIMMessage> merged = new ArrayList<>();
            for (MessageInfo message : messages) {
                merged.add(message.getTimMessage());
            }
            send(id, isGroup, ChatStore.createMergerMessage(forwardName, merged), callBack);
            return;
        }
        for (MessageInfo message : messages) {
            send(id, isGroup, message.getTimMessage(), callBack);
        }
    }

    private void send(String id, boolean group, V2TIMMessage message, IUIKitCallBack callBack) {
        String loginUser = ChatStore.getInstance().getLoginUser();
        if (loginUser == null) {
            callBack.onError("ChatManagerKit", -1, "not logged in");
            return;
        }
        try {
            ChatStore.getInstance().send(loginUser, id, group, message);
        } catch (IllegalArgumentException e) {
            callBack.onError("ChatManagerKit", -1, e.getMessage());
            return;
        }
        callBack.onSuccess(message);
    }
}
