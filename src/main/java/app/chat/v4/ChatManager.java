/*
 * Posts a notification for an incoming chat message and later clears it. handleNewMessage takes
 * the app context from the chat kit and the optional listener from ChatListenerRegistry. It lets
 * that listener veto the message or rewrite the intent, packs the sender into the JSON extras and
 * posts under one fixed id, so each new message replaces the last notification instead of adding
 * another. onAppForeground cancels that same id.
 */
package app.chat.v4;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import java.util.Collections;

import d.i.b.a.v4.chat.ChatListenerRegistry;
import d.i.b.a.v4.chat.ChatPushListener;

/**
 * Tells of chat messages that arrive while the app is in the background, with one notification
 * that opens the chat (ChatActivity, through the extras OfflinePushHelper reads). Coming back to
 * the foreground takes the notification away.
 */
public class ChatManager {

    private static final ChatManager INSTANCE = new ChatManager();
    private static final String CHANNEL_ID = "老人端";
    private static final int NOTIFICATION_ID = 520;

    public static ChatManager getInstance() {
        return INSTANCE;
    }

    public void handleNewMessage(V2TIMMessage message) {
        Context context = TUIKit.getAppContext();
        ChatPushListener listener = ChatListenerRegistry.getInstance().getListener();
        // With no listener registered every message is shown, while a registered listener hides a
        // message by returning false.
        if (context == null || message == null || (listener != null && !listener.shouldShowNotification(message))) {
            return;
        }
        // A non-empty group id marks a group message, so chatType becomes 2 and the group id
        // stands in for the sender; otherwise chatType is 1 and the sender's id is used, and it
        // also becomes the notification title.
        boolean group = !TextUtils.isEmpty(message.getGroupID());
        OfflineMessageBean bean = new OfflineMessageBean();
        bean.action = 1;
        bean.chatType = group ? 2 : 1;
        bean.sender = group ? message.getGroupID() : message.getSender();
        bean.nickname = bean.sender;
        Intent intent = new Intent().setClassName(context, "com.melsafen.yl.activity.chat.ChatActivity")
                .putExtra("ext", new Gson().toJson(Collections.singletonMap("entity", bean)))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (listener != null) {
            intent = listener.buildIntent(intent, group ? message.getGroupID() : null, message);
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android O and later post nothing without a channel, so the channel is created before
        // every notify.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "老人端通知", NotificationManager.IMPORTANCE_DEFAULT));
        }
        // Request code 0 with FLAG_UPDATE_CURRENT keeps a single pending intent whose extras each
        // new message overwrites, matching the single notification id.
        PendingIntent open = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0));
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(bean.nickname)
                .setContentText("您有一条新消息")
                .setContentIntent(open)
                .setAutoCancel(true)
                .build());
    }

    public void onAppForeground() {
        Context context = TUIKit.getAppContext();
        if (context != null) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);
        }
    }
}
