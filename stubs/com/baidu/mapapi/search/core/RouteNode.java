// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.core.RouteNode.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/** The start or end of a route. */
public class RouteNode {

    private final LatLng mLocation;

    private RouteNode(LatLng location) {
        mLocation = location;
    }

    public static RouteNode location(LatLng location) {
        return new RouteNode(location);
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
