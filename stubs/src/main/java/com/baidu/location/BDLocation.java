/*
 * Stand-in for Baidu Location's BDLocation, one location fix. The stand-in LocationClient fills it
 * from an android.location.Location (WGS-84 degrees, so the coordinate type is "wgs84") and, when
 * asked for the address, from android.location.Geocoder. Plain fields, so it serializes as JSON.
 */
package com.baidu.location;

public class BDLocation {

    /** Location types, by where the fix came from. */
    static final int TYPE_GPS = 61;
    static final int TYPE_NETWORK = 161;

    private double latitude;
    private double longitude;
    private float radius;
    private String coorType;
    private int locType;
    private String addrStr;

    BDLocation(double latitude, double longitude, float radius, String coorType, int locType, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.coorType = coorType;
        this.locType = locType;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    public String getCoorType() {
        return coorType;
    }

    public int getLocType() {
        return locType;
    }

    /** The address, or null when none was asked for or found. */
    public String getAddrStr() {
        return addrStr;
    }
}
