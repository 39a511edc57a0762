/*
 * Stand-in for the Baidu Search SDK's ReverseGeoCodeOption: what a point-to-places search asks for
 * (the point, the radius in metres, and the page of results). The stand-in GeoCoder asks
 * android.location.Geocoder with it.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;

public class ReverseGeoCodeOption {

    LatLng location;
    /** Metres around the point; 0 leaves the distance open. */
    int radius;
    int pageNum;

    public ReverseGeoCodeOption location(LatLng location) {
        this.location = location;
        return this;
    }

    /** The stand-in always answers with the list of places; there is no older form to pick. */
    public ReverseGeoCodeOption newVersion(int newVersion) {
        return this;
    }

    public ReverseGeoCodeOption radius(int radius) {
        this.radius = radius;
        return this;
    }

    public ReverseGeoCodeOption pageNum(int pageNum) {
        this.pageNum = pageNum;
        return this;
    }
}
