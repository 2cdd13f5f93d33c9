// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.DrivingRouteResult.
package com.baidu.mapapi.search.route;

import java.util.List;

public class DrivingRouteResult {

    private final List<DrivingRouteLine> mRouteLines;

    DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        mRouteLines = routeLines;
    }

    /** The routes found, or null when the search found none. */
    public List<DrivingRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
