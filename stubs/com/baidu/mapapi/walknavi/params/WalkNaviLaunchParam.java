// Stand-in for the Baidu walk navigation SDK's com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam.
package com.baidu.mapapi.walknavi.params;

import com.baidu.mapapi.model.LatLng;

/** The start and end point of a walking navigation. */
public class WalkNaviLaunchParam {

    private LatLng mStartPt;
    private LatLng mEndPt;

    public WalkNaviLaunchParam stPt(LatLng startPt) {
        mStartPt = startPt;
        return this;
    }

    public WalkNaviLaunchParam endPt(LatLng endPt) {
        mEndPt = endPt;
        return this;
    }

    public LatLng getStartPt() {
        return mStartPt;
    }

    public LatLng getEndPt() {
        return mEndPt;
    }
}
