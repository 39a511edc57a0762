package com.tencent.qcloud.tim.uikit.modules.chat.base;

/**
 * Stand-in for TUIKit's OfflineMessageBean (TUIKit is not served): the fields of an offline-push
 * payload that the app reads. The stand-in push services deliver none, so only the app fills it.
 */
public class OfflineMessageBean {

    public int action;
    public int chatType;
    public String sender;
    public String nickname;
}
