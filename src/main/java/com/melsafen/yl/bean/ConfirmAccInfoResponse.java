/*
 * Holds five account values, each with a getter and setter and no checks or conversions. A value
 * never set reads as null, or as 0 for urgentEnable.
 */
package com.melsafen.yl.bean;

/**
 * The account behind a scanned link code (myAccount/confirmAccountInfo), shown before linking.
 */
public class ConfirmAccInfoResponse {
    private String name;
    private String profilePhoto;
    /**
     * A primitive int, so an absent value cannot be told apart from 0. getUrgentEnable returns 0
     * until setUrgentEnable is called.
     */
    private int urgentEnable;
    private String userCode;
    private String userName;

    public String getName() {
        return name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getUrgentEnable() {
        return urgentEnable;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setUrgentEnable(int urgentEnable) {
        this.urgentEnable = urgentEnable;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
