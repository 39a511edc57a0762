/*
 * Collects six text values, the device code, serial, string and type plus a message code and a
 * validate code, to be set one by one and read back unchanged. No constructor, validation or
 * defaults are defined, so any value left unset reads as null.
 */
package com.melsafen.yl.bean;

public class ScanAddPageRequest {

    private String deviceCode;
    private String deviceSerial;
    private String deviceStr;
    private String deviceType;
    private String messageCode;
    /**
     * messageCode and validateCode are separate fields; nothing here compares them or requires one
     * before the other.
     */
    private String validateCode;

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceStr() {
        return deviceStr;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getMessageCode() {
        return messageCode;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceStr(String deviceStr) {
        this.deviceStr = deviceStr;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setMessageCode(String messageCode) {
        this.messageCode = messageCode;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
