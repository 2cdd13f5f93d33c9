// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.BikingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

public class BikingRouteLine extends RouteLine {

    BikingRouteLine(LatLng start, LatLng end) {
        super(start, end);
    }
}
