/*
 * Stand-in for Baidu Location's LocationClient (Baidu's location service and native library). A
 * start hands on to android.location.LocationManager: the newest last known location of the
 * enabled providers is the fix, or, with none known yet, the first fix an enabled provider then
 * reports. Each start gives one fix to the listeners, on the main thread; with the address asked
 * for, android.location.Geocoder supplies it. Without location permission nothing is delivered.
 * A stop drops the fix not yet given.
 */
package com.baidu.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private FirstFix firstFix;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDAbstractLocationListener listener) {
        listeners.remove(listener);
    }

    public void stop() {
        mainHandler.removeCallbacksAndMessages(null);
        if (firstFix != null) {
            firstFix.manager.removeUpdates(firstFix);
            firstFix = null;
        }
    }

    public void start() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        // A missing location permission ends the start silently, whereas Baidu's client reports
        // the failure to its listeners as a location with an error location type.
        try {
            List<String> providers = providers(manager);
            Location newest = null;
            for (String provider : providers) {
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            }
            if (newest != null) {
                Location fix = newest;
                mainHandler.post(() -> deliver(fix));
                return;
            }
            firstFix = new FirstFix(manager);
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0L, 0f, firstFix, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            // no location permission: there is no fix to give
        }
    }

    private List<String> providers(LocationManager manager) {
        List<String> providers = new ArrayList<>();
        for (String provider : manager.getProviders(true)) {
            if (option.openGps || !LocationManager.GPS_PROVIDER.equals(provider)) {
                providers.add(provider);
            }
        }
        return providers;
    }

    private void deliver(Location fix) {
        // The location type is 61 for a GPS fix and 161 for any other provider. The coordinates
        // stay WGS-84 whatever setCoorType named, whereas Baidu's client converts them to the type
        // asked for, such as bd09ll.
        int type = LocationManager.GPS_PROVIDER.equals(fix.getProvider()) ? BDLocation.TYPE_GPS : BDLocation.TYPE_NETWORK;
        BDLocation location = new BDLocation(fix.getLatitude(), fix.getLongitude(), fix.getAccuracy(),
                "wgs84", type, option.needAddress ? addressOf(fix) : null);
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    @SuppressWarnings("deprecation")
    private String addressOf(Location fix) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(fix.getLatitude(), fix.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return null;
            }
            Address address = found.get(0);
            StringBuilder lines = new StringBuilder();
            for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
                if (address.getAddressLine(i) != null) {
                    lines.append(address.getAddressLine(i));
                }
            }
            return lines.length() > 0 ? lines.toString() : null;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /** Takes the first fix any provider reports, then stops listening. */
    private final class FirstFix implements LocationListener {

        private final LocationManager manager;
        private boolean done;

        FirstFix(LocationManager manager) {
            this.manager = manager;
        }

        @Override
        public void onLocationChanged(Location fix) {
            if (done) {
                return;
            }
            done = true;
            manager.removeUpdates(this);
            deliver(fix);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
