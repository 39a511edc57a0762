package com.tencent.liteav.login;

import java.io.Serializable;

/**
 * Stand-in for the TRTC call demo's UserModel (demo source, not in the served TRTC SDK): a user to
 * call, as ProfileManager finds it in the in-memory chat's profiles.
 */
public class UserModel implements Serializable {

    public String userId;
    public String userName;
    public String userAvatar;
}
