package com.melsafen.yl.bean;

/**
 * phoneNumber and userPhone are separate fields, and nothing here keeps them equal. appId is an
 * int, so an unset value reads 0.
 */
public class ImBean {

    private int appId;
    private String phoneNumber;
    private String userCode;
    private String userPhone;
    /**
     * Stored and returned unchanged. No checks or conversion happen here.
     */
    private String userSig;

    /**
     * 应用ID
     *
     * @return int
     */
    public int getAppId() {
        return appId;
    }

    /**
     * 电话号码
     *
     * @return String
     */
    public String getPhoneNumber() {
        return phoneNumber;
    }

    /**
     * 用户编号
     *
     * @return String
     */
    public String getUserCode() {
        return userCode;
    }

    /**
     * 用户电话
     *
     * @return String
     */
    public String getUserPhone() {
        return userPhone;
    }

    /**
     * userSig
     *
     * @return String
     */
    public String getUserSig() {
        return userSig;
    }

    /**
     * 应用ID
     *
     * @return void
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * 电话号码
     *
     * @return void
     */
    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * 用户编号
     *
     * @return void
     */
    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * 用户电话
     *
     * @return void
     */
    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * userSig
     *
     * @return void
     */
    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
