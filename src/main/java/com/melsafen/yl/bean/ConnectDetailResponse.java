/*
 * Carries the details of one bound contact through private fields with plain getters and setters
 * and no other logic. It covers the bound person's name, phone, user code and photo, the relation
 * and its remark, and several numeric flags. The int fields read 0 when never set, so a 0 cannot
 * be told apart from a missing value.
 */
package com.melsafen.yl.bean;

public class ConnectDetailResponse {

    private int bindFlag;
    /**
     * Label stored next to bindFlag; neither field is derived from the other, so a caller updating
     * one must update the other.
     */
    private String bindFlagLabel;
    private String bindName;
    private String bindPhone;
    private String bindUserCode;
    private int id;
    private String profilePhoto;
    private int relation;
    private String relationRemark;
    private int source;
    private int urgentFlag;
    /**
     * Declared as a primitive int, while its setter below accepts an Integer and unboxes it.
     */
    private int urgentEnable;
    private String userCode;

    public int getBindFlag() {
        return bindFlag;
    }

    public String getBindFlagLabel() {
        return bindFlagLabel;
    }

    public String getBindName() {
        return bindName;
    }

    public String getBindPhone() {
        return bindPhone;
    }

    public String getBindUserCode() {
        return bindUserCode;
    }

    public int getId() {
        return id;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getRelation() {
        return relation;
    }

    public String getRelationRemark() {
        return relationRemark;
    }

    public int getSource() {
        return source;
    }

    public int getUrgentEnable() {
        return urgentEnable;
    }

    public int getUrgentFlag() {
        return urgentFlag;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setBindFlag(int bindFlag) {
        this.bindFlag = bindFlag;
    }

    public void setBindFlagLabel(String bindFlagLabel) {
        this.bindFlagLabel = bindFlagLabel;
    }

    public void setBindName(String bindName) {
        this.bindName = bindName;
    }

    public void setBindPhone(String bindPhone) {
        this.bindPhone = bindPhone;
    }

    public void setBindUserCode(String bindUserCode) {
        this.bindUserCode = bindUserCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setRelation(int relation) {
        this.relation = relation;
    }

    public void setRelationRemark(String relationRemark) {
        this.relationRemark = relationRemark;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Must not be passed null: the Integer is unboxed into the int field, and a null throws
     * NullPointerException.
     */
    public void setUrgentEnable(Integer urgentEnable) {
        this.urgentEnable = urgentEnable;
    }

    public void setUrgentFlag(int urgentFlag) {
        this.urgentFlag = urgentFlag;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
