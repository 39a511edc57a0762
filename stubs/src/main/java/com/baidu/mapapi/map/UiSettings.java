/*
 * Stand-in for the Baidu Map SDK's UiSettings, the map's gesture settings. The stand-in map takes
 * no gestures, so the setting is accepted and has nothing to act on.
 */
package com.baidu.mapapi.map;

public class UiSettings {

    UiSettings() {
    }

    public void setEnlargeCenterWithDoubleClickEnable(boolean enable) {
    }
}
