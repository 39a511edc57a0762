package app.chat.v4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.ProfileManager;
import com.tencent.liteav.login.UserModel;
import com.tencent.liteav.model.IntentParams;
import com.tencent.liteav.ui.TRTCVideoCallActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

import java.util.Collections;

import d.i.b.a.v4.chat.ChatPushListener;

/**
 * The push hooks the application registers in ChatListenerRegistry. A chat notification opens
 * ChatActivity marked as an offline push; when IM is logged out there, MainActivity gets the push
 * and hands it back here, and the chat opens once MainActivity's IM login has succeeded.
 */
public class ChatPushHandler implements ChatPushListener {

    private static final String OFFLINE_PUSH = "is_offline_push";
    /** How often, and how many times, the IM login is looked for before the push is dropped. */
    private static final long LOGIN_CHECK_MILLIS = 500;
    private static final int LOGIN_CHECKS = 60;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ChatPushHandler(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Messages the user sent from another device give no notification. */
    @Override
    public boolean shouldShowNotification(V2TIMMessage message) {
        return !message.isSelf();
    }

    @Override
    public Intent buildIntent(Intent intent, String groupId, V2TIMMessage message) {
        return intent.putExtra(OFFLINE_PUSH, true);
    }

    /** Action 2 is a call: the call screen with the caller. */
    @Override
    public void onOfflineMessage(OfflineMessageBean offlineMessageBean) {
        ProfileManager.getInstance().getUserInfoByUserId(offlineMessageBean.sender, new ProfileManager.GetUserInfoCallback() {
            @Override
            public void onSuccess(UserModel model) {
                context.startActivity(new Intent(context, TRTCVideoCallActivity.class)
                        .putExtra("type", 1)
                        .putExtra("user_model", new IntentParams(Collections.singletonList(model)))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    /**
     * MainActivity hands its intent over on every resume: the mark is taken off, so the push is
     * handled once, and ChatActivity is started only after the IM login, so it opens the chat
     * instead of handing the push back.
     */
    @Override
    public void handleIntent(Intent intent) {
        intent.removeExtra(OFFLINE_PUSH);
        Bundle extras = intent.getExtras();
        handler.post(new Runnable() {
            private int checks;

            @Override
            public void run() {
                if (V2TIMManager.getInstance().getLoginStatus() == V2TIMManager.V2TIM_STATUS_LOGINED) {
                    context.startActivity(new Intent().setClassName(context, "com.melsafen.yl.activity.chat.ChatActivity")
                            .putExtras(extras)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } else if (++checks < LOGIN_CHECKS) {
                    handler.postDelayed(this, LOGIN_CHECK_MILLIS);
                }
            }
        });
    }
}
