package com.tencent.imsdk.v2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's V2TIMMergerElem (missing from the served 5.1.62, which is not
 * used anyway: it needs a native library and a cloud login). Instead of a cloud-stored record it
 * holds the merged messages and their title in memory.
 */
public class V2TIMMergerElem implements Serializable {

    final String title;
    final List<V2TIMMessage> messages;

    V2TIMMergerElem(String title, List<V2TIMMessage> messages) {
        this.title = title;
        this.messages = new ArrayList<>(messages);
    }

    public String getTitle() {
        return title;
    }

    /** One line per merged message: its sender and its text. */
    public List<String> getAbstractList() {
        List<String> lines = new ArrayList<>();
        for (V2TIMMessage message : messages) {
            lines.add(message.getSender() + ": " + message.text);
        }
        return lines;
    }
}
