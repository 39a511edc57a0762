package com.tencent.qcloud.tim.uikit.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.io.Serializable;

/**
 * Stand-in for TUIKit's fragment base class (TUIKit is not served). Unless a subclass builds its
 * own view, it shows a plain ChatLayout: the messages of the ChatInfo passed in the "chatInfo"
 * argument, and an input that sends.
 */
public class BaseFragment extends Fragment {

    private ChatLayout chatLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        chatLayout = new ChatLayout(inflater.getContext());
        chatLayout.initDefault();
        Serializable chatInfo = getArguments() == null ? null : getArguments().getSerializable("chatInfo");
        if (chatInfo instanceof ChatInfo) {
            chatLayout.setChatInfo((ChatInfo) chatInfo);
        }
        return chatLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (chatLayout != null) {
            chatLayout.exitChat();
            chatLayout = null;
        }
    }
}
