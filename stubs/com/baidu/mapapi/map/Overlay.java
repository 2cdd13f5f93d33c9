// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something added to a BaiduMap: a Marker or a Polyline. */
public abstract class Overlay {

    private final Bundle mExtraInfo;
    BaiduMap mMap;

    Overlay(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }

    /** Takes this overlay off the map it was added to. */
    public void remove() {
        if (mMap != null) {
            mMap.removeOverlay(this);
            mMap = null;
        }
    }
}
