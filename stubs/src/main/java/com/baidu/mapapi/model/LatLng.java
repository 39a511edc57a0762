/*
 * Stand-in for the Baidu Map SDK's LatLng: a point as latitude and longitude in degrees. The
 * stand-ins take their points from android.location, so these are WGS-84 degrees.
 */
package com.baidu.mapapi.model;

public class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
