package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessage (the served SDK needs a native library and a cloud
 * login). Instead of native elements it holds plain fields, filled by ChatStore: the text shown,
 * the data of a custom message, and the merged messages of a merged one.
 */
public class V2TIMMessage implements Serializable {

    String msgID;
    String sender;
    String userID;
    String groupID;
    boolean self;
    long timestamp;
    String text = "";
    byte[] data;
    V2TIMMergerElem mergerElem;

    V2TIMMessage() {
    }

    public String getSender() {
        return sender;
    }

    public String getUserID() {
        return userID;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /** The merged messages, or null when this is not a merged message. */
    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }

    V2TIMMessage copy(String msgID, String sender, String userID, String groupID, boolean self, long timestamp) {
        V2TIMMessage copy = new V2TIMMessage();
        copy.msgID = msgID;
        copy.sender = sender;
        copy.userID = userID;
        copy.groupID = groupID;
        copy.self = self;
        copy.timestamp = timestamp;
        copy.text = text;
        copy.data = data;
        copy.mergerElem = mergerElem;
        return copy;
    }
}
