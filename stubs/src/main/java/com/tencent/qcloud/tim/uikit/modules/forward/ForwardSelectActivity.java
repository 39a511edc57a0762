package com.tencent.qcloud.tim.uikit.modules.forward;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.qcloud.tim.uikit.modules.forward.base.ConversationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for TUIKit's forward-target picker (TUIKit is not served): a plain list of the logged-in
 * user's conversations in the in-memory ChatStore. A tap answers result code 101 with the picked
 * conversation under "forward_select_conversation_key"; back answers nothing.
 */
public class ForwardSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ChatStore.Conversation> conversations = ChatStore.getInstance().getConversations();
        List<String> titles = new ArrayList<>();
        for (ChatStore.Conversation conversation : conversations) {
            titles.add(conversation.getName());
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            ChatStore.Conversation picked = conversations.get(position);
            ArrayList<ConversationBean> result = new ArrayList<>();
            result.add(new ConversationBean(picked.getId(), picked.isGroup() ? 1 : 0));
            setResult(101, new Intent().putParcelableArrayListExtra("forward_select_conversation_key", result));
            finish();
        });
        setContentView(list);
    }
}
