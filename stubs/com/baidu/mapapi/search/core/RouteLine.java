// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.core.RouteLine.
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A found route. The stand-in's routes are one straight step from start to end, as long as the
 * distance between the two points in metres.
 */
public class RouteLine {

    private final RouteNode mStarting;
    private final RouteNode mTerminal;
    private final RouteStep mStep;

    protected RouteLine(LatLng start, LatLng end) {
        mStarting = RouteNode.location(start);
        mTerminal = RouteNode.location(end);
        mStep = new RouteStep(Arrays.asList(start, end), (int) Math.round(DistanceUtil.getDistance(start, end)));
    }

    public RouteNode getStarting() {
        return mStarting;
    }

    public RouteNode getTerminal() {
        return mTerminal;
    }

    public int getDistance() {
        return mStep.getDistance();
    }

    public List<RouteStep> getAllStep() {
        return Collections.singletonList(mStep);
    }
}
