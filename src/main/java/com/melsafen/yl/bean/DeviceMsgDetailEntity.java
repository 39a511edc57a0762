/*
 * Holds the detail of one device message as plain mutable fields with getters and setters, plus a
 * nested list of progress entries that each record one step. No method here checks or converts a
 * value: every getter returns the field as stored, and every setter overwrites it. No field has an
 * initializer, so every field starts as null, the list included, and callers must allow for null
 * from each getter.
 */
package com.melsafen.yl.bean;

import java.util.List;

public class DeviceMsgDetailEntity {

    private String bodyPictureUrl;
    private String deviceCode;
    private String messageCode;
    private String messageContent;
    /**
     * Dates are kept as strings exactly as given; nothing here parses them or checks their format,
     * so any format rule is up to whoever sets or reads them.
     */
    private String messageDate;
    private String messageTitle;
    /**
     * The numeric fields use the Integer wrapper rather than int, so an unset value reads back as
     * null; unboxing one into an int before it is set throws a NullPointerException.
     */
    private Integer messageType;
    private Integer personFlag;
    private String serviceTelephone;
    private String statusDate;
    private String statusRemark;
    private Integer warnFlag;
    private Integer warnStatus;
    /**
     * Stored by reference: the setter keeps the list it is given and the getter returns that same
     * list, so changes made through either side show up in this object.
     */
    private List<ProgressListBean> progressList;

    public String getBodyPictureUrl() {
        return bodyPictureUrl;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getMessageDate() {
        return messageDate;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public Integer getMessageType() {
        return messageType;
    }

    public Integer getPersonFlag() {
        return personFlag;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public String getStatusDate() {
        return statusDate;
    }

    public String getStatusRemark() {
        return statusRemark;
    }

    public Integer getWarnFlag() {
        return warnFlag;
    }

    public Integer getWarnStatus() {
        return warnStatus;
    }

    public List<ProgressListBean> getProgressList() {
        return progressList;
    }

    public void setBodyPictureUrl(String bodyPictureUrl) {
        this.bodyPictureUrl = bodyPictureUrl;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public void setMessageDate(String messageDate) {
        this.messageDate = messageDate;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public void setMessageType(Integer messageType) {
        this.messageType = messageType;
    }

    public void setPersonFlag(Integer personFlag) {
        this.personFlag = personFlag;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public void setStatusDate(String statusDate) {
        this.statusDate = statusDate;
    }

    public void setStatusRemark(String statusRemark) {
        this.statusRemark = statusRemark;
    }

    public void setWarnFlag(Integer warnFlag) {
        this.warnFlag = warnFlag;
    }

    public void setWarnStatus(Integer warnStatus) {
        this.warnStatus = warnStatus;
    }

    public void setProgressList(List<ProgressListBean> progressList) {
        this.progressList = progressList;
    }

    /**
     * One entry of the progress list; static, so it can be built without an enclosing message
     * object.
     */
    public static class ProgressListBean {

        private String createDate;
        private String description;
        private String imgUrl;
        private String operator;
        /**
         * Also an Integer, so a missing step number stays null rather than becoming 0.
         */
        private Integer step;

        public String getCreateDate() {
            return createDate;
        }

        public String getDescription() {
            return description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public String getOperator() {
            return operator;
        }

        public Integer getStep() {
            return step;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setOperator(String operator) {
            this.operator = operator;
        }

        public void setStep(Integer step) {
            this.step = step;
        }
    }
}
