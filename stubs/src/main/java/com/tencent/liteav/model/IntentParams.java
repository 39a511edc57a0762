package com.tencent.liteav.model;

import com.tencent.liteav.login.UserModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the TRTC call demo's IntentParams (demo source, not in the served TRTC SDK): the
 * users a call screen calls, carried in its intent.
 */
public class IntentParams implements Serializable {

    public final List<UserModel> mUserModels;

    public IntentParams(List<UserModel> userModels) {
        mUserModels = new ArrayList<>(userModels);
    }
}
