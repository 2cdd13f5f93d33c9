// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.PlanNode.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

/** The start or end point of a route search. */
public class PlanNode {

    private final LatLng mLocation;

    private PlanNode(LatLng location) {
        mLocation = location;
    }

    public static PlanNode withLocation(LatLng location) {
        return new PlanNode(location);
    }

    public LatLng getLocation() {
        return mLocation;
    }
}
