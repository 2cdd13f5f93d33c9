package com.garretor.sendman.utils;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

public class PositionUtils {

    /**
     * Distance in metres between two points, each given as latitude then longitude.
     */
    public static double getDistance(double lat1, double lng1, double lat2, double lng2) {
        return DistanceUtil.getDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }

    /**
     * The device's last known position, or null when no fix is known yet.
     */
    public static BDLocation getCurrentLocation(Context context) {
        return new LocationClient(context).getLastKnownLocation();
    }
}
