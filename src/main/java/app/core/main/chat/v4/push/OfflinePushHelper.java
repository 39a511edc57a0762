package app.core.main.chat.v4.push;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.tencent.qcloud.tim.uikit.modules.chat.base.OfflineMessageBean;

/**
 * Reads the chat message a push notification was opened for. Its extras carry "ext", the JSON
 * {"entity":{"action":1,"chatType":1,"sender":"...","nickname":"..."}}.
 */
public class OfflinePushHelper {

    /** The message the intent carries, or null when it comes from no chat push. */
    public static OfflineMessageBean parseOfflineMessage(Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        String ext = extras == null ? null : extras.getString("ext");
        if (TextUtils.isEmpty(ext)) {
            return null;
        }
        try {
            JsonElement root = JsonParser.parseString(ext);
            if (!root.isJsonObject()) {
                return null;
            }
            JsonObject entity = root.getAsJsonObject().getAsJsonObject("entity");
            return entity == null ? null : new Gson().fromJson(entity, OfflineMessageBean.class);
        } catch (JsonSyntaxException | ClassCastException e) {
            return null;
        }
    }
}
