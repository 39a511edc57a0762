/*
 * Lists the contents of a merged-message record. initData reads the MessageInfo passed in the
 * intent, takes its merger element, sets the title from it and fills a plain list with the
 * element's abstract strings, one row each.
 */
package app.chat.v4;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melsafen.yl.R;
import com.tencent.imsdk.v2.V2TIMMergerElem;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;

import app.base.BaseActivity;

/**
 * Shows a merged (forwarded as one record) chat message, opened from ChatFragment with the message
 * under "forward_merge_message_key": its title, then one row per merged message.
 */
public class MergeMessageActivity extends BaseActivity {

    @Override
    public View createContentView() {
        return getLayoutInflater().inflate(R.layout.activity_merge_message, null);
    }

    @Override
    public void initPresenter(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        MessageInfo info = (MessageInfo) getIntent().getSerializableExtra("forward_merge_message_key");
        V2TIMMergerElem elem = info == null ? null : info.getTimMessage().getMergerElem();
        // If the extra is absent or the message carries no merged element, the activity closes at
        // once and shows nothing.
        if (elem == null) {
            finish();
            return;
        }
        ((TextView) findViewById(R.id.merge_title)).setText(elem.getTitle());
        ((ListView) findViewById(R.id.merge_list)).setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, new ArrayList<>(elem.getAbstractList())));
    }
}
