/*
 * Base for overlays of one route type. setData stores the route and setLineColor the colour.
 * getOverlayOptions turns them into a polyline plus start and end markers through getRouteOptions.
 * Both click handlers return false, so clicks are not consumed here.
 */
package com.garretor.sendman.baidumap;

import android.graphics.Color;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Polyline;
import com.baidu.mapapi.search.core.RouteLine;

import java.util.List;

/**
 * Draws a route: its line, in the line colour, and markers at its start and end.
 */
public abstract class RouteOverlay<L extends RouteLine> extends OverlayManager {

    private L mRouteLine;
    /**
     * Line colour used until setLineColor changes it.
     */
    private int mLineColor = Color.parseColor("#3A8CFF");

    public RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public void setData(L routeLine) {
        // Call this before addToMap; with no route, getRouteOptions returns an empty list and no
        // overlays are requested.
        mRouteLine = routeLine;
    }

    public void setLineColor(int lineColor) {
        mLineColor = lineColor;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        // Built fresh on each call, so a new route or colour shows only at the next addToMap.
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
