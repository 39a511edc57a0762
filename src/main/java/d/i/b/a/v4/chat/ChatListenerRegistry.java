/*
 * Single shared holder for the chat push listener; getListener returns null until the public field
 * is assigned.
 */
package d.i.b.a.v4.chat;

public class ChatListenerRegistry {

    public static final ChatListenerRegistry INSTANCE = new ChatListenerRegistry();

    public ChatPushListener listener;

    public static ChatListenerRegistry getInstance() {
        return INSTANCE;
    }

    public ChatPushListener getListener() {
        return listener;
    }
}
