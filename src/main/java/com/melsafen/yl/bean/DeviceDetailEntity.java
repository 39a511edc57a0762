/*
 * Holds one device's details as plain Serializable properties. It covers identity fields (code,
 * serial, name, remark name, brand, type, icon), the home it belongs to, current and latest
 * version strings, a flag, a person count and contact numbers. Getters and setters only read and
 * write the fields, so nothing is derived; for example, currentVersion is never compared with
 * latestVersion in this class.
 */
package com.melsafen.yl.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole detail be put into an Intent extra or Bundle. Every field
 * is a String or int, so all of them are written.
 */
public class DeviceDetailEntity implements Serializable {

    private String currentVersion;
    private String deviceBrand;
    private String deviceCode;
    /**
     * int flag whose values are not interpreted here; it reads 0 when never set.
     */
    private int deviceFlag;
    private String deviceName;
    private String deviceSerial;
    private String deviceType;
    private String homeCode;
    private String homeName;
    private String icon;
    private String latestVersion;
    /**
     * Primitive count that reads 0 both when it was never set and when it was set to zero.
     */
    private int personCount;
    private String phone;
    private String remarkName;
    private String serviceTelephone;
    /**
     * Stored and returned exactly as given, with no format or length check.
     */
    private String validateCode;

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public int getDeviceFlag() {
        return deviceFlag;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getHomeCode() {
        return homeCode;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getIcon() {
        return icon;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public int getPersonCount() {
        return personCount;
    }

    public String getPhone() {
        return phone;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public String getServiceTelephone() {
        return serviceTelephone;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceFlag(int deviceFlag) {
        this.deviceFlag = deviceFlag;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setHomeCode(String homeCode) {
        this.homeCode = homeCode;
    }

    public void setHomeName(String homeName) {
        this.homeName = homeName;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setPersonCount(int personCount) {
        this.personCount = personCount;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setServiceTelephone(String serviceTelephone) {
        this.serviceTelephone = serviceTelephone;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
