// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.OverlayOptions.
package com.baidu.mapapi.map;

/** Describes an overlay; BaiduMap.addOverlay makes the overlay from it. */
public abstract class OverlayOptions {

    abstract Overlay newOverlay();
}
