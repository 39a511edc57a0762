/*
 * Holds a device code with two counts. The counts are Integer, so they read as null, not 0, until
 * set, and unboxing them before then throws a NullPointerException.
 */
package com.melsafen.yl.bean;

public class MessageCountEntity {

    private String deviceCode;
    private Integer normalCount;
    private Integer warnCount;

    public String getDeviceCode() {
        return deviceCode;
    }

    public Integer getNormalCount() {
        return normalCount;
    }

    public Integer getWarnCount() {
        return warnCount;
    }

    public void setDeviceCode(String deviceCode) {
        this.deviceCode = deviceCode;
    }

    public void setNormalCount(Integer normalCount) {
        this.normalCount = normalCount;
    }

    public void setWarnCount(Integer warnCount) {
        this.warnCount = warnCount;
    }
}
