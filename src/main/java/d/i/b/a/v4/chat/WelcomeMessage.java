/*
 * Payload serialized to JSON for the welcome custom chat message.
 */
package d.i.b.a.v4.chat;

public class WelcomeMessage {

    public String welcomeText;

    public WelcomeMessage() {
        welcomeText = "欢迎加入大家庭";
    }
}
