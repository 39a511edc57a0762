package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;

/**
 * Stand-in for TUIKit's GroupChatManagerKit (TUIKit is not served): the one controller of group
 * chats, sending through the in-memory ChatStore like every ChatManagerKit.
 */
public class GroupChatManagerKit extends ChatManagerKit {

    private static final GroupChatManagerKit INSTANCE = new GroupChatManagerKit();

    public static GroupChatManagerKit getInstance() {
        return INSTANCE;
    }
}
