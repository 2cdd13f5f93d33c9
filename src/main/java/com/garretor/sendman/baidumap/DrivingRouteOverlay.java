package com.garretor.sendman.baidumap;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.route.DrivingRouteLine;

import java.util.List;

/**
 * Draws a driving route: its line, in the line colour, and markers at its start and end.
 */
public class DrivingRouteOverlay extends OverlayManager {

    private DrivingRouteLine mRouteLine;
    private int mLineColor = Color.parseColor("#3A8CFF");

    public DrivingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(DrivingRouteLine routeLine) {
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
