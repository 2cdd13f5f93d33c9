// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.WalkingRouteResult.
package com.baidu.mapapi.search.route;

import java.util.List;

public class WalkingRouteResult {

    private final List<WalkingRouteLine> mRouteLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        mRouteLines = routeLines;
    }

    /** The routes found, or null when the search found none. */
    public List<WalkingRouteLine> getRouteLines() {
        return mRouteLines;
    }
}
