package com.tencent.qcloud.tim.uikit.modules.group.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.imsdk.v2.ChatStore;

import java.util.List;

/**
 * Stand-in for TUIKit's group-member picker for an "@" mention (TUIKit is not served): a plain list
 * of the other members of the "groupInfo" group in the in-memory ChatStore. A tap answers result
 * code 3 with the member's id ("user_id_select") and name ("user_namecard_select").
 */
public class StartGroupMemberSelectActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GroupInfo groupInfo = (GroupInfo) getIntent().getSerializableExtra("groupInfo");
        List<String> members = ChatStore.getInstance().getMembers(groupInfo == null ? "" : groupInfo.getId());
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, members));
        list.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("user_id_select", members.get(position));
            data.putExtra("user_namecard_select", members.get(position));
            setResult(3, data);
            finish();
        });
        setContentView(list);
    }
}
