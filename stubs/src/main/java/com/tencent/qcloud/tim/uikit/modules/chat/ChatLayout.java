package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's ChatLayout (TUIKit is not served): a plain column of a title bar, the
 * conversation's messages and an input that sends, over the in-memory ChatStore. It refreshes the
 * messages whenever the store reports a change to its conversation, until exitChat.
 */
public class ChatLayout extends AbsChatLayout implements ChatStore.Listener {

    private final TitleBarLayout titleBar;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private ChatInfo chatInfo;
    private ChatManagerKit chatManager;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleBar = new TitleBarLayout(context);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void initDefault() {
        inputLayout.setMessageHandler(message -> sendMessage(message, false));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        boolean group = chatInfo.getType() == 2;
        chatManager = group ? GroupChatManagerKit.getInstance() : new ChatManagerKit();
        chatManager.setCurrentChatInfo(chatInfo);
        titleBar.setTitle(chatInfo.getChatName() != null ? chatInfo.getChatName() : chatInfo.getId());
        ChatStore.getInstance().open(chatInfo.getId(), group, chatInfo.getChatName());
        ChatStore.getInstance().addListener(this);
        inputLayout.setChatInfo(chatInfo);
        refresh();
    }

    public void exitChat() {
        ChatStore.getInstance().removeListener(this);
        if (chatManager != null) {
            chatManager.setChatFragmentShow(false);
        }
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        if (chatManager == null) {
            ToastUtil.toastShortMessage("no chat");
            return;
        }
        chatManager.sendMessage(msg, retry, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    @Override
    public void onChanged(String conversationId, V2TIMMessage message, boolean received) {
        if (chatInfo == null || message == null || !chatInfo.getId().equals(conversationId)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            refresh();
        } else {
            new Handler(Looper.getMainLooper()).post(this::refresh);
        }
    }

    private void refresh() {
        List<MessageInfo> messages = new ArrayList<>();
        for (V2TIMMessage message : ChatStore.getInstance().getMessages(chatInfo.getId())) {
            messages.add(MessageInfoUtil.TIMMessage2MessageInfo(message));
        }
        messageLayout.setMessages(messages);
    }
}
