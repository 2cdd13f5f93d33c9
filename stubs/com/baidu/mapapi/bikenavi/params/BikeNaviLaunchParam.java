// Stand-in for the Baidu bike navigation SDK's com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam.
package com.baidu.mapapi.bikenavi.params;

import com.baidu.mapapi.model.LatLng;

/** The start and end point of a bike navigation. */
public class BikeNaviLaunchParam {

    private LatLng mStartPt;
    private LatLng mEndPt;

    public BikeNaviLaunchParam stPt(LatLng startPt) {
        mStartPt = startPt;
        return this;
    }

    public BikeNaviLaunchParam endPt(LatLng endPt) {
        mEndPt = endPt;
        return this;
    }

    /** The kind of bicycle; the stand-in's straight route does not depend on it. */
    public BikeNaviLaunchParam vehicle(int vehicle) {
        return this;
    }

    public LatLng getStartPt() {
        return mStartPt;
    }

    public LatLng getEndPt() {
        return mEndPt;
    }
}
