/*
 * Adjusts a chat screen: it rounds message avatars and adds an input action that sends a custom
 * welcome message. The constructor and the two other methods do nothing, so customizeChatLayout is
 * the only call with an effect.
 */
package d.i.b.a.v4.chat;

import android.content.Context;

import com.google.gson.Gson;
import com.melsafen.yl.R;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.InputMoreActionUnit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;

public class ChatCustomizer {
    public ChatCustomizer(Context context) {

    }


    public void setMessageLayout(MessageLayout messageLayout) {

    }

    public void customizeChatLayout(ChatLayout chatLayout) {
        chatLayout.getMessageLayout().setAvatarRadius(50);
        chatLayout.getInputLayout();
        InputMoreActionUnit action = new InputMoreActionUnit(){

        };

        action.setIconResId(R.drawable.im_more_customer);
        action.setTitleId(R.string.more_customer);
        action.setOnClickListener(action.new OnActionClickListener() {
            @Override
            public void onClick() {
                Gson gson = new Gson();
                WelcomeMessage welcomeMessage = new WelcomeMessage();
                int version = TUIKitConstants.version;
                welcomeMessage.welcomeText = "欢迎加入大家庭";
                // The message data is the Gson JSON of WelcomeMessage, whose only field is
                // welcomeText, and the same text is passed as the second argument.
                MessageInfo message = MessageInfoUtil.buildCustomMessage(gson.toJson(welcomeMessage), welcomeMessage.welcomeText, null);
                chatLayout.sendMessage(message, false);
            }
        });
        // The action takes effect only once it is added to the input layout's action list.
        chatLayout.getInputLayout().addAction(action);

    }

    public void onInputChanged(String text) {

    }
}
