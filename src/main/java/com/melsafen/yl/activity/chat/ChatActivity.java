/*
 * Entry point for opening a chat, reached from a normal Intent or from a tapped offline push
 * notification. handleIntent runs on creation and again for each new Intent, and sends the user to
 * the main screen when there are no extras or the IM SDK is not logged in. Otherwise it builds or
 * reads a ChatInfo and hosts a ChatFragment with the Intent's extras as arguments, or closes
 * itself when there is nothing to show.
 */
package com.melsafen.yl.activity.chat;

import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import app.base.BaseActivity;
import app.chat.v4.ChatFragment;
import d.i.b.a.v4.chat.ChatListenerRegistry;
import d.i.b.a.v4.chat.ChatPushListener;
import app.core.main.chat.v4.push.OfflinePushHelper;

import androidx.fragment.app.FragmentTransaction;

import com.melsafen.yl.MainActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.tuikit.live.R;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

public class ChatActivity extends BaseActivity {

    public ChatFragment fragment;
    /**
     * Set only during handleIntent and reset to null after the fragment is committed, so a later
     * Intent does not reuse a stale chat.
     */
    public ChatInfo chatInfo;

    /** Null: onCreate sets the content view itself. */
    @Override
    public View createContentView() {
        return null;
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.melsafen.yl.R.layout.chat_activity);
        handleIntent(getIntent());
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }


    /**
     * 处理意图
     */
    public final void handleIntent(Intent intent) {

        Log.e("------","进来了进来了");

        Bundle extras = intent.getExtras();

        if (extras == null) {
            openMainActivity(null);
            return;
        }
        OfflineMessageBean bean = OfflinePushHelper.parseOfflineMessage(intent);
        if (bean != null) {
            // A parsed push message means the user came from a notification, so all of this app's
            // notifications are cleared.
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            if (manager != null) {
                manager.cancelAll();
            }
        }
        // 未登录情况下
        if (V2TIMManager.getInstance().getLoginStatus() != V2TIMManager.V2TIM_STATUS_LOGINED) {
            openMainActivity(extras);
            finish();
            return;
        }
        if (bean != null) {
            // Action 2 passes the message to the registered listener and closes; action 1 builds a
            // ChatInfo from chat type, sender and nickname and stores it back into extras under
            // "chatInfo", so the fragment's arguments carry it just as a normal chat Intent would.
            if (bean.action == 2) {
                handleOfflineMessage(bean);
                finish();
                return;
            } else if (bean.action == 1) {
                chatInfo = new ChatInfo();
                chatInfo.setType(bean.chatType);
                chatInfo.setId(bean.sender);
                chatInfo.setChatName(bean.nickname);
                extras.putSerializable("chatInfo", chatInfo);
            }
        } else {
            chatInfo = (ChatInfo) extras.getSerializable("chatInfo");
        }
        if (chatInfo != null) {
            fragment = new ChatFragment();
            fragment.setArguments(extras);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.empty_view, fragment);
            // commitAllowingStateLoss lets the replace go through even if the activity state has
            // already been saved, as can happen when onNewIntent arrives.
            transaction.commitAllowingStateLoss();
            chatInfo = null;
        } else {
            finish();
        }
    }

    public final void handleOfflineMessage(OfflineMessageBean bean) {
        // Does nothing when no listener is registered, so the message is dropped.
        ChatPushListener listener = ChatListenerRegistry.getInstance().getListener();
        if (listener != null) {
            listener.onOfflineMessage(bean);
        }
    }

    public final void openMainActivity(Bundle extras) {
        Log.e("------123213","123123");
        Intent intent = new Intent(this, MainActivity.class);
        // Extras are copied only when present; with null the main screen opens with a plain
        // Intent.
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
