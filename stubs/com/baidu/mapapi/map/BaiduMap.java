/* Stand-in for the Baidu Map SDK (com.baidu.mapapi.map.BaiduMap): the real map is a native renderer. This one draws
   nothing; it keeps what the code puts on it (markers, camera status, location data, switches) so that tests can read
   it, and answers a camera move as the real map does: on the main looper, after the call that asked for it, with
   onMapStatusChangeStart (the status the move starts from), onMapStatusChange and onMapStatusChangeFinish. Nothing
   touches a map that is not drawn, so the click listeners are never called. */
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus status);

        void onMapStatusChangeStart(MapStatus status, int reason);

        void onMapStatusChange(MapStatus status);

        void onMapStatusChangeFinish(MapStatus status);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);

        void onMapPoiClick(MapPoi poi);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915, 116.404), 12f, 0f, 0f);
    private MyLocationData locationData;
    private boolean myLocationEnabled;
    private boolean trafficEnabled;
    private boolean loaded;
    private OnMapLoadedCallback loadedCallback;
    private OnMapStatusChangeListener statusListener;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        loadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        statusListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    /**
     * The configuration is dropped here, so the dot's mode and icon cannot be read back; the real
     * map draws the dot with it.
     */
    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
    }

    public MyLocationData getLocationData() {
        return locationData;
    }

    public void setMyLocationData(MyLocationData data) {
        locationData = data;
    }

    public boolean isTrafficEnabled() {
        return trafficEnabled;
    }

    public void setTrafficEnabled(boolean enabled) {
        trafficEnabled = enabled;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    /**
     * The move is made in one step, so onMapStatusChange fires once, where the real map calls it
     * repeatedly as the animation runs.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        handler.post(() -> {
            MapStatus from = mapStatus;
            mapStatus = update.status.over(from);
            if (statusListener != null) {
                statusListener.onMapStatusChangeStart(from);
                statusListener.onMapStatusChange(mapStatus);
                statusListener.onMapStatusChangeFinish(mapStatus);
            }
        });
    }

    /**
     * A marker with no position or icon is accepted here; the real map throws
     * IllegalStateException when asked to add one.
     */
    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(this, options);
        markers.add(marker);
        return marker;
    }

    /** The markers now on the map, oldest first (read by tests). */
    public List<Marker> getMarkers() {
        return new ArrayList<>(markers);
    }

    public void clear() {
        markers.clear();
    }

    void remove(Marker marker) {
        markers.remove(marker);
    }

    void onLoaded() {
        if (!loaded) {
            loaded = true;
            if (loadedCallback != null) {
                loadedCallback.onMapLoaded();
            }
        }
    }
}
