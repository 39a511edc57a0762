package com.tencent.imsdk.v2;

import java.io.Serializable;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMessage (the served SDK needs a native library and a cloud
 * login). Instead of native elements it holds plain fields, filled by ChatStore: the text shown,
 * the data of a custom message, and the merged messages of a merged one.
 */
public class V2TIMMessage implements Serializable {

    String sender;
    String groupID;
    boolean self;
    String text = "";
    byte[] data;
    V2TIMMergerElem mergerElem;

    V2TIMMessage() {
    }

    public String getSender() {
        return sender;
    }

    public String getGroupID() {
        return groupID;
    }

    public boolean isSelf() {
        return self;
    }

    /** The merged messages, or null when this is not a merged message. */
    public V2TIMMergerElem getMergerElem() {
        return mergerElem;
    }

    V2TIMMessage copy(String sender, String groupID, boolean self) {
        V2TIMMessage copy = new V2TIMMessage();
        copy.sender = sender;
        copy.groupID = groupID;
        copy.self = self;
        copy.text = text;
        copy.data = data;
        copy.mergerElem = mergerElem;
        return copy;
    }
}
