// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.core.RouteStep.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

/** One leg of a route: the points it passes through and its length in metres. */
public class RouteStep {

    private final List<LatLng> mWayPoints;
    private final int mDistance;

    RouteStep(List<LatLng> wayPoints, int distance) {
        mWayPoints = wayPoints;
        mDistance = distance;
    }

    public List<LatLng> getWayPoints() {
        return mWayPoints;
    }

    public int getDistance() {
        return mDistance;
    }
}
