// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.RoutePlanSearch.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Collections;

/**
 * Answers bike, walk and drive searches through the listener, later on the main thread, with one
 * straight route line from start to end. A search missing a point gets a result without routes.
 */
public class RoutePlanSearch {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener mListener;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        mListener = listener;
    }

    /** Releases the search: results of searches still pending are no longer delivered. */
    public void destroy() {
        mListener = null;
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        final LatLng start = locationOf(option.mFrom), end = locationOf(option.mTo);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetBikingRouteResult(new BikingRouteResult(start == null || end == null
                            ? null : Collections.singletonList(new BikingRouteLine(start, end))));
                }
            }
        });
        return true;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final LatLng start = locationOf(option.mFrom), end = locationOf(option.mTo);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetWalkingRouteResult(new WalkingRouteResult(start == null || end == null
                            ? null : Collections.singletonList(new WalkingRouteLine(start, end))));
                }
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final LatLng start = locationOf(option.mFrom), end = locationOf(option.mTo);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onGetDrivingRouteResult(new DrivingRouteResult(start == null || end == null
                            ? null : Collections.singletonList(new DrivingRouteLine(start, end))));
                }
            }
        });
        return true;
    }

    private static LatLng locationOf(PlanNode node) {
        return node == null ? null : node.getLocation();
    }
}
