// Stand-in for the Baidu walk navigation SDK's com.baidu.mapapi.walknavi.WalkNavigateHelper.
package com.baidu.mapapi.walknavi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Locale;

/**
 * The walking navigation engine, without guidance: init succeeds for an activity, a route plan
 * succeeds for two valid points and fails otherwise (answers come later on the main thread), and
 * the guidance page gets a View naming the planned route's ends and its straight-line length.
 */
public class WalkNavigateHelper {

    private static WalkNavigateHelper sInstance;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LatLng mStart;
    private LatLng mEnd;

    public static synchronized WalkNavigateHelper getInstance() {
        if (sInstance == null) {
            sInstance = new WalkNavigateHelper();
        }
        return sInstance;
    }

    public void initNaviEngine(final Activity activity, final IWEngineInitListener listener) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (activity != null) {
                    listener.engineInitSuccess();
                } else {
                    listener.engineInitFail();
                }
            }
        });
    }

    /** The stand-in's engine holds nothing to release. */
    public void unInitNaviEngine() {
    }

    public void routePlanWithParams(WalkNaviLaunchParam param, final IWRoutePlanListener listener) {
        final LatLng start = param.getStartPt(), end = param.getEndPt();
        listener.onRoutePlanStart();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (isValid(start) && isValid(end)) {
                    mStart = start;
                    mEnd = end;
                    listener.onRoutePlanSuccess();
                } else {
                    listener.onRoutePlanFail(WalkRoutePlanError.INVALID_POINT);
                }
            }
        });
    }

    /** The guidance view for the last planned route. */
    public View onCreate(Activity activity) {
        TextView view = new TextView(activity);
        if (mStart != null) {
            view.setText(String.format(Locale.US, "%.6f,%.6f → %.6f,%.6f\n%d m",
                    mStart.latitude, mStart.longitude, mEnd.latitude, mEnd.longitude,
                    Math.round(DistanceUtil.getDistance(mStart, mEnd))));
        }
        return view;
    }

    /** Ends the navigation: the planned route is forgotten. */
    public void quit() {
        mStart = null;
        mEnd = null;
    }

    private static boolean isValid(LatLng point) {
        return point != null && Math.abs(point.latitude) <= 90 && Math.abs(point.longitude) <= 180;
    }
}
