// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions extends OverlayOptions {

    private List<LatLng> mPoints = new ArrayList<>();
    private int mColor = 0xFF000000;

    public PolylineOptions points(List<LatLng> points) {
        mPoints = new ArrayList<>(points);
        return this;
    }

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    @Override
    Overlay newOverlay() {
        return new Polyline(mPoints, mColor);
    }
}
