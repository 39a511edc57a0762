package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for TUIKit's ConversationManagerKit (TUIKit is not served). Instead of the cloud's
 * conversation list it reads the logged-in user's unread total from the in-memory ChatStore, and
 * tells each unread watcher the total when it is added and whenever the store changes.
 */
public class ConversationManagerKit implements ChatStore.Listener {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<MessageUnreadWatcher> unreadWatchers = new CopyOnWriteArrayList<>();

    private ConversationManagerKit() {
        ChatStore.getInstance().addListener(this);
    }

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    public void addUnreadWatcher(MessageUnreadWatcher watcher) {
        if (!unreadWatchers.contains(watcher)) {
            unreadWatchers.add(watcher);
            watcher.updateUnread(getUnreadTotal());
        }
    }

    public void removeUnreadWatcher(MessageUnreadWatcher watcher) {
        unreadWatchers.remove(watcher);
    }

    public int getUnreadTotal() {
        return ChatStore.getInstance().getUnreadTotal();
    }

    /** Drops every watcher; the conversations themselves stay in the store. */
    public void destroyConversation() {
        unreadWatchers.clear();
    }

    @Override
    public void onChanged(String conversationId, V2TIMMessage message, boolean received) {
        int total = getUnreadTotal();
        for (MessageUnreadWatcher watcher : unreadWatchers) {
            watcher.updateUnread(total);
        }
    }

    public interface MessageUnreadWatcher {
        void updateUnread(int count);
    }
}
