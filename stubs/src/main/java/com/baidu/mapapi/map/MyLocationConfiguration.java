/*
 * Stand-in for the Baidu Map SDK's MyLocationConfiguration. Only the display mode the app names is
 * here; the stand-in map draws no location marker.
 */
package com.baidu.mapapi.map;

public class MyLocationConfiguration {

    private MyLocationConfiguration() {
    }

    public enum LocationMode {
        NORMAL
    }
}
