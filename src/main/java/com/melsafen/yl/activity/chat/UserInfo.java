package com.melsafen.yl.activity.chat;

/**
 * Who is signed in to the chat service, for this process.
 */
public class UserInfo {

    private static final UserInfo INSTANCE = new UserInfo();

    private boolean loggedIn;
    private String userId;

    public static UserInfo getInstance() {
        return INSTANCE;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
