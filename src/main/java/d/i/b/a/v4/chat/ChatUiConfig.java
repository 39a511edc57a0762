package d.i.b.a.v4.chat;

import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

/**
 * The settings the chat kit starts with (TUIKit.init).
 */
public class ChatUiConfig {

    public TUIKitConfigs build() {
        return new TUIKitConfigs();
    }
}
