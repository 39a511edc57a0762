/*
 * Holds five strings: a device code, a message category, a message id, a message type and a work
 * order code. msgCategory and msgType are Strings here, so any numeric comparison needs a parse
 * first, while MessageHomeCategory keeps its own msgCategory as an int.
 */
package com.melsafen.yl.bean;

public class JpushEntity {

    private String deviceCode;
    private String msgCategory;
    private String msgId;
    private String msgType;
    /**
     * Stays null unless set; nothing in this class needs it to be present.
     */
    private String workOrderCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getMsgCategory() {
        return msgCategory;
    }

    /**
     * 消息id
     *
     * @return String
     */
    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getWorkOrderCode() {
        return workOrderCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setMsgCategory(String msgCategory) {
        this.msgCategory = msgCategory;
    }

    /**
     * 消息id
     *
     * @return void
     */
    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setWorkOrderCode(String workOrderCode) {
        this.workOrderCode = workOrderCode;
    }
}
