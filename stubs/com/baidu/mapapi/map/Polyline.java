// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Polyline.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** A line through points of the map. */
public class Polyline extends Overlay {

    private final List<LatLng> mPoints;
    private final int mColor;

    Polyline(List<LatLng> points, int color) {
        super(null);
        mPoints = points;
        mColor = color;
    }

    public List<LatLng> getPoints() {
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }
}
