/*
 * Four string fields with pass-through getters and setters; each stays null until set. It shares
 * msgId with JpushEntity, but the two are unrelated types, so neither can stand in for the other.
 */
package com.melsafen.yl.bean;

public class JipushEntity {

    private String msgId;
    private String name;
    private String personNo;
    private String tag;

    public String getMsgId() {
        return msgId;
    }

    public String getName() {
        return name;
    }

    public String getPersonNo() {
        return personNo;
    }

    public String getTag() {
        return tag;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonNo(String personNo) {
        this.personNo = personNo;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
