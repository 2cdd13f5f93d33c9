// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BaiduMap.
package com.baidu.mapapi.map;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state, kept in memory: the overlays on it (markers and lines), the my-location layer
 * and the map status (centre and zoom). Nothing is drawn. A touch on a marker is made with
 * performMarkerClick, which passes it to the OnMarkerClickListener as a tap would.
 */
public class BaiduMap {

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    private final MapView mMapView;
    private final List<Overlay> mOverlays = new ArrayList<>();
    private OnMarkerClickListener mOnMarkerClickListener;
    private boolean mMyLocationEnabled;
    private MyLocationData mMyLocationData;
    private MyLocationConfiguration mMyLocationConfiguration;
    private MapStatus mMapStatus = new MapStatus(null, 12);

    BaiduMap(MapView mapView) {
        mMapView = mapView;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        mOnMarkerClickListener = listener;
    }

    /**
     * Stand-in only: taps a marker on this map. The listener gets it when the marker is on the map
     * and clickable; returns what the listener returns (false when nobody handled the tap).
     */
    public boolean performMarkerClick(Marker marker) {
        if (mOnMarkerClickListener == null || !marker.isClickable() || !mOverlays.contains(marker)) {
            return false;
        }
        return mOnMarkerClickListener.onMarkerClick(marker);
    }

    /** Stand-in only: the overlays on the map, oldest first. */
    public List<Overlay> getOverlays() {
        return new ArrayList<>(mOverlays);
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.newOverlay();
        overlay.mMap = this;
        mOverlays.add(overlay);
        return overlay;
    }

    void removeOverlay(Overlay overlay) {
        mOverlays.remove(overlay);
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> overlays = new ArrayList<>();
        for (OverlayOptions option : options) {
            overlays.add(addOverlay(option));
        }
        return overlays;
    }

    /** Removes every overlay. */
    public void clear() {
        mOverlays.clear();
    }

    public void setMyLocationEnabled(boolean enabled) {
        mMyLocationEnabled = enabled;
    }

    public boolean isMyLocationEnabled() {
        return mMyLocationEnabled;
    }

    public void setMyLocationData(MyLocationData data) {
        mMyLocationData = data;
    }

    public MyLocationData getLocationData() {
        return mMyLocationData;
    }

    public void setMyLocationConfiguration(MyLocationConfiguration configuration) {
        mMyLocationConfiguration = configuration;
    }

    public MyLocationConfiguration getLocationConfiguration() {
        return mMyLocationConfiguration;
    }

    public MapStatus getMapStatus() {
        return mMapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        mMapStatus = update.apply(mMapStatus, mMapView.getWidth(), mMapView.getHeight());
    }

    /** Moves at once: the stand-in has no animation. */
    public void animateMapStatus(MapStatusUpdate update) {
        setMapStatus(update);
    }
}
