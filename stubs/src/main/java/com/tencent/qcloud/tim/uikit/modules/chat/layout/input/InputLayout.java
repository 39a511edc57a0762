package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's InputLayout (TUIKit is not served): a plain row of a "more" button (shown
 * once actions are added; a tap lists their titles), a text field and a send button. Sending hands
 * a text message to the chat; the unsent text is kept as the conversation's draft in the in-memory
 * ChatStore; typing "@" in a group chat asks for a member to mention.
 */
public class InputLayout extends LinearLayout {

    private final EditText input;
    private final Button more;
    private final List<InputMoreActionUnit> actions = new ArrayList<>();
    private MessageHandler messageHandler;
    private OnStartActivityListener startActivityListener;
    private ChatInfo chatInfo;

    public InputLayout(Context context) {
        this(context, null);
    }

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        more = new Button(context);
        more.setText("+");
        more.setVisibility(GONE);
        more.setOnClickListener(v -> showMore());
        input = new EditText(context);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count == 1 && s.charAt(start) == '@' && chatInfo != null && chatInfo.getType() == 2
                        && startActivityListener != null) {
                    startActivityListener.onStartGroupMemberSelectActivity();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> send());
        addView(more, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        input.setText(ChatStore.getInstance().getDraft(chatInfo.getId()));
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void addAction(InputMoreActionUnit action) {
        actions.add(action);
        more.setVisibility(VISIBLE);
    }

    /** The stand-in's "more" menu has no built-in file action, so there is nothing to hide. */
    public void disableSendFileAction(boolean disable) {
    }

    /** The stand-in's "more" menu has no built-in video action, so there is nothing to hide. */
    public void disableVideoRecordAction(boolean disable) {
    }

    public void setDraft() {
        if (chatInfo != null) {
            ChatStore.getInstance().setDraft(chatInfo.getId(), input.getText().toString());
        }
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        startActivityListener = listener;
    }

    /** Completes an "@" just typed with the chosen member's name. */
    public void updateInputText(String name, String id) {
        int at = Math.max(input.getSelectionStart(), 0);
        input.getText().insert(at, (name == null || name.isEmpty() ? id : name) + " ");
    }

    private void send() {
        String text = input.getText().toString().trim();
        if (text.isEmpty() || messageHandler == null) {
            return;
        }
        messageHandler.sendMessage(MessageInfoUtil.buildTextMessage(text));
        input.setText("");
        setDraft();
    }

    private void showMore() {
        PopupMenu menu = new PopupMenu(getContext(), more);
        for (int i = 0; i < actions.size(); i++) {
            menu.getMenu().add(0, i, i, actions.get(i).getTitleId());
        }
        menu.setOnMenuItemClickListener(item -> {
            InputMoreActionUnit.OnActionClickListener listener = actions.get(item.getItemId()).getOnClickListener();
            if (listener != null) {
                listener.onClick();
            }
            return true;
        });
        menu.show();
    }

    public interface MessageHandler {
        void sendMessage(MessageInfo msg);
    }

    public interface OnStartActivityListener {
        void onStartGroupMemberSelectActivity();
    }
}
