/*
 * Stand-in for the Baidu Map SDK's BaiduMap, the map behind a MapView. Nothing is drawn, so the
 * location data and its layer are not kept: it keeps the map status (centre and zoom) and tells the
 * status-change listener of each status the app sets, as a moved map would. It holds no overlays to
 * clear.
 */
package com.baidu.mapapi.map;

public class BaiduMap {

    private final UiSettings uiSettings = new UiSettings();
    private MapStatus mapStatus = new MapStatus(null, Float.NaN);
    private OnMapStatusChangeListener statusListener;

    BaiduMap() {
    }

    public interface OnMapStatusChangeListener {

        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMyLocationEnabled(boolean enabled) {
    }

    public void setMyLocationData(MyLocationData data) {
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setMapStatus(MapStatusUpdate update) {
        moveTo(update);
    }

    /** No frames are drawn, so the move ends at once. */
    public void animateMapStatus(MapStatusUpdate update) {
        moveTo(update);
    }

    /** There are no overlays; the status stays. */
    public void clear() {
    }

    /** A value the update leaves unset keeps the current one. */
    private void moveTo(MapStatusUpdate update) {
        MapStatus next = update.status;
        mapStatus = new MapStatus(next.target != null ? next.target : mapStatus.target,
                Float.isNaN(next.zoom) ? mapStatus.zoom : next.zoom);
        OnMapStatusChangeListener listener = statusListener;
        if (listener != null) {
            listener.onMapStatusChangeStart(mapStatus);
            listener.onMapStatusChange(mapStatus);
            listener.onMapStatusChangeFinish(mapStatus);
        }
    }
}
