// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.MapView.
package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The map's place in a layout. It draws no map; its BaiduMap keeps the map's state. */
public class MapView extends FrameLayout {

    private final BaiduMap mMap = new BaiduMap(this);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return mMap;
    }

    /** The stand-in shows no zoom buttons, so there is nothing to show or hide. */
    public void showZoomControls(boolean show) {
    }

    public void onDestroy() {
        mMap.clear();
    }

    /** Custom map styles are not drawn by the stand-in. */
    public static void setMapCustomEnable(boolean enable) {
    }
}
