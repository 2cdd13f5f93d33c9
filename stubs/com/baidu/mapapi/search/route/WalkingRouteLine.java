// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.WalkingRouteLine.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {

    WalkingRouteLine(LatLng start, LatLng end) {
        super(start, end);
    }
}
