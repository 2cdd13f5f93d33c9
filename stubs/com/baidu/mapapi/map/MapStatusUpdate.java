// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapStatusUpdate.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;

/** A change of the map status: to a given status, or to fit an area into the map view. */
public class MapStatusUpdate {

    private static final float MIN_ZOOM = 4, MAX_ZOOM = 21;

    private final MapStatus mStatus;
    private final LatLngBounds mBounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        mStatus = status;
        mBounds = bounds;
    }

    MapStatus apply(MapStatus current, int width, int height) {
        if (mBounds != null) {
            // At zoom level z one pixel covers 2^(18 - z) metres.
            LatLng sw = mBounds.southwest, ne = mBounds.northeast;
            double metresWide = DistanceUtil.getDistance(sw, new LatLng(sw.latitude, ne.longitude));
            double metresHigh = DistanceUtil.getDistance(sw, new LatLng(ne.latitude, sw.longitude));
            double metresPerPixel = Math.max(metresWide / Math.max(width, 1), metresHigh / Math.max(height, 1));
            float zoom = (float) (18 - Math.log(metresPerPixel) / Math.log(2));
            return new MapStatus(mBounds.getCenter(), Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        }
        return new MapStatus(mStatus.target != null ? mStatus.target : current.target,
                Float.isNaN(mStatus.zoom) ? current.zoom : mStatus.zoom);
    }
}
