package com.garretor.sendman.baidumap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.BikingRouteLine;

/**
 * Draws a biking route: its line, in the line colour, and markers at its start and end.
 */
public class BikingRouteOverlay extends RouteOverlay<BikingRouteLine> {

    public BikingRouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }
}
