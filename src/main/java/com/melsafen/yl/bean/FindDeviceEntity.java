/*
 * Holds nine string attributes of one device, each with a getter and a setter that pass the value
 * through unchanged. No field has a default, so each getter returns null until its setter runs,
 * and nothing is validated, trimmed or converted on the way in or out.
 */
package com.melsafen.yl.bean;

public class FindDeviceEntity {

    private String deviceBrand;
    private String deviceCode;
    /**
     * deviceIco and icon are separate fields with separate accessors; setting one never changes
     * the other.
     */
    private String deviceIco;
    private String deviceName;
    private String deviceSerial;
    private String deviceSupplier;
    private String deviceType;
    private String icon;
    /**
     * Stored and returned as given; this class never compares or checks it against anything.
     */
    private String validateCode;

    public String getDeviceBrand() {
        return deviceBrand;
    }

    public String getDeviceCode() {
        return deviceCode;
    }

    public String getDeviceIco() {
        return deviceIco;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }

    public String getDeviceSupplier() {
        return deviceSupplier;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getIcon() {
        return icon;
    }

    public String getValidateCode() {
        return validateCode;
    }

    public void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setDeviceIco(String deviceIco) {
        this.deviceIco = deviceIco;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setDeviceSerial(String deviceSerial) {
        this.deviceSerial = deviceSerial;
    }

    public void setDeviceSupplier(String deviceSupplier) {
        this.deviceSupplier = deviceSupplier;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setValidateCode(String validateCode) {
        this.validateCode = validateCode;
    }
}
