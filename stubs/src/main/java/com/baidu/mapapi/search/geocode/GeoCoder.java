/*
 * Stand-in for the Baidu Search SDK's GeoCoder (a search on Baidu's servers). A point-to-places
 * search hands on to android.location.Geocoder with the context kept by SDKInitializer: the
 * addresses it finds within the option's radius become the places of the answer, a page of
 * PAGE_SIZE at a time. The answer reaches the listener on the main thread, as a search result
 * would; none is found, or no Geocoder, gives an error result.
 */
package com.baidu.mapapi.search.geocode;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeoCoder {

    private static final int PAGE_SIZE = 10;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** Answers false, and searches nothing, when the option names no point. */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null) {
            return false;
        }
        ReverseGeoCodeResult result = search(option);
        mainHandler.post(() -> {
            OnGetGeoCoderResultListener current = listener;
            if (current != null) {
                current.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** No answer reaches the listener after this. */
    public void destroy() {
        listener = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("deprecation")
    private static ReverseGeoCodeResult search(ReverseGeoCodeOption option) {
        Context context = SDKInitializer.getContext();
        if (context == null || !Geocoder.isPresent()) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
        }
        LatLng point = option.location;
        int wanted = (Math.max(option.pageNum, 0) + 1) * PAGE_SIZE;
        List<Address> addresses;
        try {
            addresses = new Geocoder(context).getFromLocation(point.latitude, point.longitude, wanted);
        } catch (IOException | IllegalArgumentException e) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.NETWORK_ERROR, null);
        }
        List<PoiInfo> places = new ArrayList<>();
        for (Address address : addresses != null ? addresses : Collections.<Address>emptyList()) {
            PoiInfo place = toPoi(address, point);
            if (option.radius <= 0 || distance(point, place.location) <= option.radius) {
                places.add(place);
            }
        }
        int from = Math.max(option.pageNum, 0) * PAGE_SIZE;
        if (from >= places.size()) {
            return new ReverseGeoCodeResult(SearchResult.ERRORNO.RESULT_NOT_FOUND, null);
        }
        List<PoiInfo> page = new ArrayList<>(places.subList(from, Math.min(from + PAGE_SIZE, places.size())));
        return new ReverseGeoCodeResult(SearchResult.ERRORNO.NO_ERROR, page);
    }

    /** An address with no point of its own lies at the searched point. */
    private static PoiInfo toPoi(Address address, LatLng searched) {
        StringBuilder lines = new StringBuilder();
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (address.getAddressLine(i) != null) {
                lines.append(address.getAddressLine(i));
            }
        }
        PoiInfo place = new PoiInfo();
        place.address = lines.toString();
        place.name = address.getFeatureName() != null ? address.getFeatureName() : place.address;
        place.location = address.hasLatitude() && address.hasLongitude()
                ? new LatLng(address.getLatitude(), address.getLongitude())
                : searched;
        return place;
    }

    private static float distance(LatLng a, LatLng b) {
        float[] metres = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, metres);
        return metres[0];
    }
}
