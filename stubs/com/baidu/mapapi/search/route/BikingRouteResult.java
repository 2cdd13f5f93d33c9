// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.BikingRouteResult.
package com.baidu.mapapi.search.route;

import java.util.List;

public class BikingRouteResult {

    private final List<BikingRouteLine> mRouteLines;

    BikingRouteResult(List<BikingRouteLine> routeLines) {
        mRouteLines = routeLines;
    }

    /** The routes found, or null when the search found none. */
    public List<BikingRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
