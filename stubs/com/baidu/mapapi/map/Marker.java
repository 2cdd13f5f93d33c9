// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.Marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

/** An icon at a point of the map, with an optional title and extra info. */
public class Marker extends Overlay {

    private final LatLng mPosition;
    private final BitmapDescriptor mIcon;
    private final String mTitle;
    private final boolean mClickable;

    Marker(LatLng position, BitmapDescriptor icon, String title, boolean clickable, Bundle extraInfo) {
        super(extraInfo);
        mPosition = position;
        mIcon = icon;
        mTitle = title;
        mClickable = clickable;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isClickable() {
        return mClickable;
    }
}
