/*
 * Chat screen that reads a ChatInfo from the "chatInfo" argument, sets up the ChatLayout inside
 * fragment_chat, and hands it to ChatCustomizer. Taps on the layout open the butler details,
 * merged-message, forward-selection and group-member-selection screens. The last two return
 * through onActivityResult with request codes 101 and 1. Pause and resume tell the chat manager
 * whether the chat is showing, and destroy exits the chat.
 */
package app.chat.v4;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melsafen.yl.activity.MyButlerDetailsActivity;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.BaseFragment;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.forward.ForwardSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;
import com.tencent.qcloud.tim.uikit.modules.group.info.GroupInfo;
import com.tencent.qcloud.tim.uikit.modules.group.info.StartGroupMemberSelectActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

import d.i.b.a.v4.chat.ChatCustomizer;

public class ChatFragment extends BaseFragment {

    /**
     * Tag for the log lines written when a forward succeeds or fails.
     */
    public static final String TAG = ChatFragment.class.getSimpleName();

    /**
     * Holds the inflated fragment_chat layout; initView finds chat_layout inside it, so this must
     * be set first.
     */
    public View rootView;
    public TitleBarLayout titleBarLayout;
    public ChatInfo chatInfo;
    public ChatLayout chatLayout;
    public InputLayout inputLayout;

    /**
     * Set by the forward listener just before ForwardSelectActivity starts, and read when it
     * returns with code 101. forwardMessages stays null until then, which onActivityResult treats
     * as nothing to forward.
     */
    public int forwardMode;
    public List<MessageInfo> forwardMessages = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is always inflated, so a view is returned even when the arguments are
        // unusable.
        rootView = inflater.inflate(R.layout.fragment_chat, container, false);
        Bundle bundle = getArguments();
        // Without arguments or a chatInfo entry, initView never runs and chatLayout stays null,
        // which is why onPause, onResume and onDestroy check it.
        if(bundle == null) {
            return rootView;
        }
        chatInfo = (ChatInfo) bundle.getSerializable("chatInfo");
        if (chatInfo == null) {
            return rootView;
        }
        initView();
        // The customizer runs after initView, so chatLayout already has its defaults and chat info
        // when it is changed.
        ChatCustomizer chatCustomizer = new ChatCustomizer(getActivity());
        chatCustomizer.onInputChanged(chatInfo.getId());
        chatCustomizer.customizeChatLayout(chatLayout);


        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(chatLayout != null){
            chatLayout.exitChat();
        }
        
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing sets the input draft, marks the chat as not shown and stops any audio playback;
        // onResume restores only the shown flag.
        if(chatLayout != null){
            if(chatLayout.getInputLayout() != null){
                chatLayout.getInputLayout().setDraft();
            }
            if(chatLayout.getChatManager() != null){
                chatLayout.getChatManager().setChatFragmentShow(false);
            }
        }
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(chatLayout != null && chatLayout.getChatManager() != null){
            chatLayout.getChatManager().setChatFragmentShow(true);
        }
    }

    /**
     * Needs rootView inflated and chatInfo non-null. initDefault runs before setChatInfo, and the
     * title bar and input layout are read only after both.
     */
    public final void initView() {

        chatLayout = rootView.findViewById(R.id.chat_layout);
        chatLayout.initDefault();
        chatLayout.setChatInfo(chatInfo);
        titleBarLayout = chatLayout.getTitleBar();
        inputLayout = chatLayout.getInputLayout();
        // File sending and video recording are turned off in the input bar for every chat.
        inputLayout.disableSendFileAction(true);
        inputLayout.disableVideoRecordAction(true);
        titleBarLayout.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left title button closes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
        // Only chats of type 1 get a right-button handler; it opens MyButlerDetailsActivity with
        // this chat's ChatInfo under the "content" extra.
        if(chatInfo.getType()== 1){
            titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), MyButlerDetailsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("content",getChatInfo(ChatFragment.this));
                    startActivity(intent);
                }
            });
        }


        // The mode and messages are stored before launching, because onActivityResult receives
        // only the selected conversations and needs them again.
        chatLayout.setForwardSelectActivityListener(new AbsChatLayout.onForwardSelectActivityListener() {
            @Override
            public void onStartForwardSelectActivity(int forwardMode, List<MessageInfo> forwardMessages) {
                setForwardMode(ChatFragment.this, forwardMode);
                setForwardMessages(ChatFragment.this, forwardMessages);
                Intent intent = new Intent(getActivity(), ForwardSelectActivity.class);
                intent.putExtra("forward_mode", forwardMode);
                startActivityForResult(intent, 101);
            }
        });

        /**
         * 消息的长按、头像点击事件
         */
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemLongClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                //弹出菜单使用的位置比列表位置小一
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
                // A tap on the sender icon only acts on messages that carry a merged-forward
                // element, opening MergeMessageActivity with the message under
                // forward_merge_message_key. A null message or any other message does nothing.
                if (null == messageInfo) {
                    return;
                }
                if (messageInfo.getTimMessage().getMergerElem() != null) {
                    Intent intent = new Intent(getActivity(), MergeMessageActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("forward_merge_message_key", messageInfo);
                    intent.putExtras(bundle);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);
                }
            }
        });

        /**
         * 加@消息事件
         */
        chatLayout.getInputLayout().setStartActivityListener(new InputLayout.OnStartActivityListener() {
            // Builds a GroupInfo holding just this chat's id and name for the member picker; the
            // pick returns under request code 1 with result code 3.
            @Override
            public void onStartGroupMemberSelectActivity() {
                Intent intent = new Intent(getActivity(), StartGroupMemberSelectActivity.class);
                GroupInfo groupInfo = new GroupInfo();
                groupInfo.setId(getChatInfo(ChatFragment.this).getId());
                groupInfo.setChatName(getChatInfo(ChatFragment.this).getChatName());
                intent.putExtra("groupInfo", groupInfo);
                startActivityForResult(intent, 1);

            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked member's name card and user id are passed to the input layout's
        // updateInputText.
        if (requestCode == 1 && resultCode == 3) {
            String mSelectUserID = data.getStringExtra("user_id_select");
            String mName = data.getStringExtra("user_namecard_select");
            chatLayout.getInputLayout().updateInputText(mName,mSelectUserID);
        } else if (requestCode == 101
                    && resultCode == 101) {
            // Returns without sending when no data came back or the forward listener stored no
            // messages.
            if (data == null || forwardMessages == null || forwardMessages.isEmpty()) {
                return;
            }

            ArrayList<ConversationBean> conversationList = data.getParcelableArrayListExtra("forward_select_conversation_key");
            if (conversationList == null || conversationList.isEmpty()) {
                return;
            }

            // Each selected conversation gets its own forwardMessage call with the same messages
            // and mode.
            for (int i = 0; i < conversationList.size(); i++) {
                boolean isGroupChat = (conversationList.get(i).getIsGroup() == 1);
                String conversationId = conversationList.get(i).getConversationID();
                String conversationName;
                // The title depends only on this chat. For type 2 with id g1 it is g1 followed by
                // the forward_chats string; otherwise it is the login user, the and_text string,
                // the id, then forward_chats_c2c.
                if (chatInfo.getType() == 2) {
                    conversationName = chatInfo.getId() + getString(R.string.forward_chats);
                } else {
                    conversationName = V2TIMManager.getInstance().getLoginUser() + getString(R.string.and_text)
                                    + chatInfo.getId() + getString(R.string.forward_chats_c2c);
                }
                // True only when the target is this same chat; a null conversation id counts as a
                // different chat.
                boolean isConversationActivity = false;
                if (conversationId != null) {
                    isConversationActivity = conversationId.equals(chatInfo.getId());
                }
                // Outcomes are only logged under TAG; the user gets no feedback from here.
                chatLayout.getChatManager().forwardMessage(forwardMessages, isGroupChat, conversationId, conversationName,
                        forwardMode, isConversationActivity, false,
                        new IUIKitCallBack() {
                            @Override
                            public void onSuccess(Object data) {
                                Log.v(TAG,"sendMessage onSuccess:");
                            }

                            @Override
                            public void onError(String module, int errCode, String errMsg) {
                                Log.v(TAG,"sendMessage fail:" + errCode + "=" + errMsg);
                            }
                        });
            }
        }

    }

    /**
     * Static accessors that read or write this fragment's fields; the two setters return the value
     * they stored.
     */
    public static ChatInfo getChatInfo(ChatFragment chatFragment) {
        return chatFragment.chatInfo;
    }

    public static int setForwardMode(ChatFragment chatFragment, int forwardMode) {
        chatFragment.forwardMode = forwardMode;
        return forwardMode;
    }

    public static List setForwardMessages(ChatFragment chatFragment, List messages) {
        chatFragment.forwardMessages = messages;
        return messages;
    }

    public static ChatLayout getChatLayout(ChatFragment chatFragment) {
        return chatFragment.chatLayout;
    }

    public static String getLogTag() {
        return TAG;
    }
}
