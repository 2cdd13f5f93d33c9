// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Overlay.
package com.baidu.mapapi.map;

import android.os.Bundle;

/** Something added to a BaiduMap: a Marker or a Polyline. */
public abstract class Overlay {

    private final Bundle mExtraInfo;

    Overlay(Bundle extraInfo) {
        mExtraInfo = extraInfo;
    }

    public Bundle getExtraInfo() {
        return mExtraInfo;
    }
}
