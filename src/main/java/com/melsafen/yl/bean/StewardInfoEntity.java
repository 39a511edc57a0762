/*
 * Holds a steward's profile as plain strings and boxed integers set by callers, with getters
 * returning exactly what was stored. Because age, isSysSteward and userCount are Integer rather
 * than int, any of them can be null when unset, and unboxing such a value throws
 * NullPointerException. No field is validated or derived from another.
 */
package com.melsafen.yl.bean;

public class StewardInfoEntity {
    private Integer age;
    private String identityCard;
    /**
     * Stored as an Integer rather than a boolean, and the class assigns no meaning to its values.
     */
    private Integer isSysSteward;
    private String level;
    /**
     * phone and servicePhone are independent fields; neither falls back to the other when null.
     */
    private String phone;
    private String picture;
    private String realName;
    /**
     * level and serverLevel are separate strings, and serverYear is text rather than a number, so
     * comparing or adding them requires the caller to parse them.
     */
    private String serverLevel;
    private String serverYear;
    private String servicePhone;
    private String sex;
    private String stewardCode;
    private String stewardUserCode;
    private String userCode;
    private Integer userCount;

    public Integer getAge() {
        return age;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public Integer getIsSysSteward() {
        return isSysSteward;
    }

    public String getLevel() {
        return level;
    }

    public String getPhone() {
        return phone;
    }

    public String getPicture() {
        return picture;
    }

    public String getRealName() {
        return realName;
    }

    public String getServerLevel() {
        return serverLevel;
    }

    public String getServerYear() {
        return serverYear;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getSex() {
        return sex;
    }

    public String getStewardCode() {
        return stewardCode;
    }

    public String getStewardUserCode() {
        return stewardUserCode;
    }

    public String getUserCode() {
        return userCode;
    }

    public Integer getUserCount() {
        return userCount;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setIsSysSteward(Integer isSysSteward) {
        this.isSysSteward = isSysSteward;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setServerLevel(String serverLevel) {
        this.serverLevel = serverLevel;
    }

    public void setServerYear(String serverYear) {
        this.serverYear = serverYear;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStewardCode(String stewardCode) {
        this.stewardCode = stewardCode;
    }

    public void setStewardUserCode(String stewardUserCode) {
        this.stewardUserCode = stewardUserCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserCount(Integer userCount) {
        this.userCount = userCount;
    }
}
