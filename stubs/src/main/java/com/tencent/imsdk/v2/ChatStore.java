package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in's own in-memory chat service, behind the Tencent IM SDK and TUIKit stand-ins (it has no
 * counterpart in the vendor's SDK, whose service is a cloud reached through a native library).
 * Instead of the cloud it keeps, for every user of this process, the conversations with their
 * messages, unread counts and drafts, and the users' profiles. A message sent from one user to
 * another (or to a group) is put into both mailboxes; listeners hear of every change to the
 * logged-in user's conversations. The user signature is only checked to be present: the secret that
 * signs it lives with the vendor's cloud.
 */
public final class ChatStore {

    /** Hears of changes to the logged-in user's conversations; message is null for a read mark. */
    public interface Listener {
        void onChanged(String conversationId, V2TIMMessage message, boolean received);
    }

    /** One conversation of one user: with a peer user (C2C) or a group, keyed by its id. */
    public static final class Conversation {
        private final String id;
        private final boolean group;
        private String name;
        private final List<V2TIMMessage> messages = new ArrayList<>();
        private int unread;
        private String draft = "";

        Conversation(String id, boolean group, String name) {
            this.id = id;
            this.group = group;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public boolean isGroup() {
            return group;
        }

        public String getName() {
            return name;
        }
    }

    private static final ChatStore INSTANCE = new ChatStore();

    private final Map<String, Map<String, Conversation>> mailboxes = new HashMap<>();
    private final Map<String, V2TIMUserFullInfo> profiles = new HashMap<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private int sdkAppId;
    private String loginUser;
    private String shownConversation;

    public static ChatStore getInstance() {
        return INSTANCE;
    }

    public synchronized void init(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    /** Throws IllegalStateException with the reason when the login is refused. */
    public synchronized void login(String userId, String userSig) {
        if (sdkAppId == 0) {
            throw new IllegalStateException("sdk not initialized");
        }
        if (userId == null || userId.isEmpty() || userSig == null || userSig.isEmpty()) {
            throw new IllegalStateException("user id or user signature is empty");
        }
        loginUser = userId;
        shownConversation = null;
        mailbox(userId);
        fire(null, null, false);
    }

    public synchronized void logout() {
        loginUser = null;
        shownConversation = null;
        fire(null, null, false);
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Merges the set fields into the logged-in user's profile. */
    public synchronized void setSelfInfo(V2TIMUserFullInfo info) {
        if (loginUser == null) {
            throw new IllegalStateException("not logged in");
        }
        V2TIMUserFullInfo profile = profiles.get(loginUser);
        if (profile == null) {
            profile = new V2TIMUserFullInfo();
            profiles.put(loginUser, profile);
        }
        if (info.faceUrl != null) {
            profile.faceUrl = info.faceUrl;
        }
    }

    /** The user's profile, or null when the user never set one. */
    public synchronized V2TIMUserFullInfo getProfile(String userId) {
        return profiles.get(userId);
    }

    public void addListener(Listener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Opens (creating it if new) a conversation of the logged-in user; null when logged out. */
    public synchronized Conversation open(String id, boolean group, String name) {
        if (loginUser == null) {
            return null;
        }
        Conversation conversation = conversation(loginUser, id, group, name);
        if (name != null && !name.isEmpty()) {
            conversation.name = name;
        }
        return conversation;
    }

    /** Marks which conversation is on screen (null: none); it is read and stays read meanwhile. */
    public synchronized void setShown(String id) {
        shownConversation = id;
        Conversation conversation = loginUser == null || id == null ? null : mailbox(loginUser).get(id);
        if (conversation != null && conversation.unread > 0) {
            conversation.unread = 0;
            fire(id, null, false);
        }
    }

    public synchronized List<Conversation> getConversations() {
        return loginUser == null ? new ArrayList<>() : new ArrayList<>(mailbox(loginUser).values());
    }

    public synchronized List<V2TIMMessage> getMessages(String id) {
        Conversation conversation = loginUser == null ? null : mailbox(loginUser).get(id);
        return conversation == null ? new ArrayList<>() : new ArrayList<>(conversation.messages);
    }

    public synchronized int getUnreadTotal() {
        int total = 0;
        if (loginUser != null) {
            for (Conversation conversation : mailbox(loginUser).values()) {
                total += conversation.unread;
            }
        }
        return total;
    }

    /** The other users who hold the group's conversation. */
    public synchronized List<String> getMembers(String groupId) {
        List<String> members = new ArrayList<>();
        for (Map.Entry<String, Map<String, Conversation>> entry : mailboxes.entrySet()) {
            Conversation conversation = entry.getValue().get(groupId);
            if (conversation != null && conversation.group && !entry.getKey().equals(loginUser)) {
                members.add(entry.getKey());
            }
        }
        return members;
    }

    public synchronized void setDraft(String id, String text) {
        Conversation conversation = loginUser == null ? null : mailbox(loginUser).get(id);
        if (conversation != null) {
            conversation.draft = text == null ? "" : text;
        }
    }

    public synchronized String getDraft(String id) {
        Conversation conversation = loginUser == null ? null : mailbox(loginUser).get(id);
        return conversation == null ? "" : conversation.draft;
    }

    /** A message not yet sent: its text (shown), and for a custom message its data. */
    public static V2TIMMessage createMessage(String text, byte[] data) {
        V2TIMMessage message = new V2TIMMessage();
        message.text = text == null ? "" : text;
        message.data = data;
        return message;
    }

    /** A merged message carrying the given messages under a title. */
    public static V2TIMMessage createMergerMessage(String title, List<V2TIMMessage> messages) {
        V2TIMMessage message = createMessage("[聊天记录] " + title, null);
        message.mergerElem = new V2TIMMergerElem(title, messages);
        return message;
    }

    public static String textOf(V2TIMMessage message) {
        return message.text;
    }

    /**
     * Sends a copy of the message from one user to a user or group: it lands in the sender's
     * conversation and in each recipient's, where it counts as unread unless on screen.
     */
    public synchronized void send(String from, String to, boolean group, V2TIMMessage message) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty()) {
            throw new IllegalArgumentException("sender or receiver is empty");
        }
        List<String> receivers = group ? getMembers(to) : new ArrayList<>();
        if (!group && !to.equals(from)) {
            receivers.add(to);
        }
        receivers.remove(from);
        V2TIMMessage own = message.copy(from, group ? to : null, true);
        conversation(from, to, group, to).messages.add(own);
        if (from.equals(loginUser)) {
            fire(to, own, false);
        }
        for (String receiver : receivers) {
            String key = group ? to : from;
            V2TIMMessage copy = message.copy(from, group ? to : null, false);
            Conversation conversation = conversation(receiver, key, group, key);
            conversation.messages.add(copy);
            boolean onScreen = receiver.equals(loginUser) && key.equals(shownConversation);
            if (!onScreen) {
                conversation.unread++;
            }
            if (receiver.equals(loginUser)) {
                fire(key, copy, true);
            }
        }
    }

    private Map<String, Conversation> mailbox(String user) {
        Map<String, Conversation> box = mailboxes.get(user);
        if (box == null) {
            box = new LinkedHashMap<>();
            mailboxes.put(user, box);
        }
        return box;
    }

    private Conversation conversation(String user, String id, boolean group, String name) {
        Map<String, Conversation> box = mailbox(user);
        Conversation conversation = box.get(id);
        if (conversation == null) {
            conversation = new Conversation(id, group, name == null || name.isEmpty() ? id : name);
            box.put(id, conversation);
        }
        return conversation;
    }

    private void fire(String id, V2TIMMessage message, boolean received) {
        for (Listener listener : listeners) {
            listener.onChanged(id, message, received);
        }
    }
}
