/*
 * Hooks for chat push handling: decide whether a message notifies, fill an intent for a group
 * message, and handle offline messages and incoming intents.
 */
package d.i.b.a.v4.chat;

import android.content.Intent;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

public interface ChatPushListener {

    boolean shouldShowNotification(V2TIMMessage message);

    Intent buildIntent(Intent intent, String groupId, V2TIMMessage message);

    void onOfflineMessage(OfflineMessageBean offlineMessageBean);

    void handleIntent(Intent intent);
}
