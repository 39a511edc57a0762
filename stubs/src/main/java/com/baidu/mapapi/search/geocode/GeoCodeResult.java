/*
 * Stand-in for the Baidu Search SDK's GeoCodeResult, the answer to an address-to-point search. The
 * app makes no such search, so the stand-in GeoCoder never gives one.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {

    private GeoCodeResult() {
    }
}
