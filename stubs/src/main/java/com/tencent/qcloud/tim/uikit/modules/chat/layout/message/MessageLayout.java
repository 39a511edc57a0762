package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for TUIKit's MessageLayout (TUIKit is not served): a plain scrolling list of the
 * conversation's messages, one row each with a placeholder avatar (the sender's first letter) and
 * the text; the user's own on the right. A long press or an avatar tap goes to the listener, with
 * list positions counted from 1 (0 is the list's header slot); the item menu offers forwarding.
 */
public class MessageLayout extends ScrollView {

    private final LinearLayout list;
    private final List<MessageInfo> messages = new ArrayList<>();
    private OnItemLongClickListener onItemClickListener;
    private int avatarRadius;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnItemClickListener(OnItemLongClickListener listener) {
        onItemClickListener = listener;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        setMessages(new ArrayList<>(messages));
    }

    public void setMessages(List<MessageInfo> messageInfos) {
        messages.clear();
        messages.addAll(messageInfos);
        list.removeAllViews();
        for (int i = 0; i < messages.size(); i++) {
            list.addView(row(i + 1, messages.get(i)));
        }
        post(() -> fullScroll(FOCUS_DOWN));
    }

    private View row(int position, MessageInfo info) {
        V2TIMMessage message = info.getTimMessage();
        LinearLayout row = new LinearLayout(getContext());
        row.setGravity(message.isSelf() ? Gravity.END : Gravity.START);
        row.setPadding(16, 8, 16, 8);
        TextView avatar = new TextView(getContext());
        String sender = message.getSender() == null ? "" : message.getSender();
        avatar.setText(sender.isEmpty() ? "?" : sender.substring(0, 1));
        avatar.setGravity(Gravity.CENTER);
        avatar.setTextColor(Color.WHITE);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(message.isSelf() ? Color.rgb(0x3F, 0x7F, 0xBF) : Color.GRAY);
        shape.setCornerRadius(avatarRadius);
        avatar.setBackground(shape);
        TextView text = new TextView(getContext());
        text.setText(ChatStore.textOf(message));
        text.setPadding(16, 8, 16, 8);
        LinearLayout.LayoutParams avatarSize = new LinearLayout.LayoutParams(96, 96);
        if (message.isSelf()) {
            row.addView(text);
            row.addView(avatar, avatarSize);
        } else {
            row.addView(avatar, avatarSize);
            row.addView(text);
        }
        row.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageLongClick(v, position, info);
            }
            return true;
        });
        avatar.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onUserIconClick(v, position, info);
            }
        });
        return row;
    }

    /** The menu of message index (from 0): forward it alone, or as a merged record. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        MessageInfo target = index >= 0 && index < messages.size() ? messages.get(index) : messageInfo;
        AbsChatLayout.onForwardSelectActivityListener listener = null;
        for (ViewParent p = getParent(); p != null && listener == null; p = p.getParent()) {
            if (p instanceof AbsChatLayout) {
                listener = ((AbsChatLayout) p).getForwardSelectActivityListener();
            }
        }
        if (target == null || listener == null) {
            return;
        }
        AbsChatLayout.onForwardSelectActivityListener forward = listener;
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add(0, 0, 0, "转发");
        menu.getMenu().add(0, 1, 1, "合并转发");
        menu.setOnMenuItemClickListener(item -> {
            forward.onStartForwardSelectActivity(item.getItemId(), new ArrayList<>(Collections.singletonList(target)));
            return true;
        });
        menu.show();
    }

    public interface OnItemLongClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }
}
