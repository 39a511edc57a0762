/*
 * Stand-in for the Baidu Search SDK's PoiInfo, a place near a searched point. The stand-in
 * GeoCoder fills it from an android.location.Address.
 */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {

    public String name;
    public String address;
    public LatLng location;
}
