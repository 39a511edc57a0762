/*
 * Stand-in for Baidu Location's LocationClientOption: what the stand-in LocationClient asks
 * android.location for. It honours whether GPS may be used and whether an address is wanted. The
 * coordinate type, scan span, accuracy mode and cache setting are accepted: the stand-in gives
 * android.location's WGS-84 fix, one per start, as the span of 0 the app sets asks.
 */
package com.baidu.location;

public class LocationClientOption {

    boolean openGps;
    boolean needAddress;

    public enum LocationMode {
        Hight_Accuracy
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setLocationMode(LocationMode mode) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }
}
