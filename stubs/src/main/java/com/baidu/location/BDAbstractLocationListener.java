/*
 * Stand-in for Baidu Location's BDAbstractLocationListener: hears the fixes that the stand-in
 * LocationClient has from android.location.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
