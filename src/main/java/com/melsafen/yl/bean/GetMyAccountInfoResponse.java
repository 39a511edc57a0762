/*
 * Holds the account's profile values as plain fields, each with a getter and setter and no checks
 * or conversions between them. Every field but sex is a String, so age, birthday and accountCount
 * stay as the text given, and each reads as null until it is set.
 */
package com.melsafen.yl.bean;

/**
 * The signed-in account (myAccount/getMyAccountInfo). sex is 1 for male and 2 for female;
 * accountCount is text, the number of linked accounts.
 */
public class GetMyAccountInfoResponse {
    /**
     * Text rather than a number. A caller wanting a count must parse it, and parsing fails on null
     * or on text that is not digits.
     */
    private String accountCount;
    private String age;
    private String birthday;
    private String identityCard;
    private String name;
    private String phoneNumber;
    private String profilePhoto;
    /**
     * The only primitive field, so it reads 0 when never set, rather than null like the others.
     */
    private int sex;
    private String userName;

    public String getAccountCount() {
        return accountCount;
    }

    public String getAge() {
        return age;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getIdentityCard() {
        return identityCard;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public int getSex() {
        return sex;
    }

    public String getUserName() {
        return userName;
    }

    public void setAccountCount(String accountCount) {
        this.accountCount = accountCount;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setIdentityCard(String identityCard) {
        this.identityCard = identityCard;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
