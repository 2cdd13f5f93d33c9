package com.garretor.sendman.baidumap;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.route.BikingRouteLine;

import java.util.List;

/**
 * Draws a biking route: its line, in the line colour, and markers at its start and end.
 */
public class BikingRouteOverlay extends OverlayManager {

    private BikingRouteLine mRouteLine;
    private int mLineColor = Color.parseColor("#3A8CFF");

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(BikingRouteLine routeLine) {
        mRouteLine = routeLine;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        return getRouteOptions(mRouteLine, mLineColor);
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public boolean onPolylineClick(Polyline polyline) {
        return false;
    }
}
