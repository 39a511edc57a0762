package com.tencent.liteav.login;

import com.tencent.imsdk.v2.ChatStore;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

/**
 * Stand-in for the TRTC call demo's ProfileManager (demo source, not in the served TRTC SDK).
 * Instead of the demo's profile server it looks the user up in the in-memory chat (ChatStore): it
 * needs an IM login and a user id, and answers the user's id, name and avatar as known there.
 */
public class ProfileManager {

    private static final ProfileManager INSTANCE = new ProfileManager();

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    public void getUserInfoByUserId(String userId, GetUserInfoCallback callback) {
        if (ChatStore.getInstance().getLoginUser() == null) {
            callback.onFailed(-1, "not logged in");
            return;
        }
        if (userId == null || userId.isEmpty()) {
            callback.onFailed(-1, "user id is empty");
            return;
        }
        V2TIMUserFullInfo profile = ChatStore.getInstance().getProfile(userId);
        UserModel model = new UserModel();
        model.userId = userId;
        model.userName = userId;
        model.userAvatar = profile == null ? null : profile.getFaceUrl();
        callback.onSuccess(model);
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int code, String msg);
    }
}
