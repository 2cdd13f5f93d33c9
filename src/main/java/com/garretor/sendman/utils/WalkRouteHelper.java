/*
 * Drives a three-step asynchronous chain. initWalkRouteHelper starts the walk engine. Its success
 * callback plans a route with the points fixed in the constructor, and a successful plan opens the
 * guide screen with the walk flag. A failure stops the chain at that step with a toast, and an
 * engine failure also uninitialises the engine.
 */
package com.garretor.sendman.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.activity.BNaviGuideActivity;

/**
 * Walking navigation from startPos to endPos: starts the walk navigation engine, plans the route
 * and opens the guidance page.
 */
public class WalkRouteHelper {

    private Context mContext;
    private WalkNaviLaunchParam mParam;

    /**
     * mContext must be an Activity, because initNaviEngine casts it.
     */
    public WalkRouteHelper(Context context, LatLng startPos, LatLng endPos) {
        mContext = context;
        // Start and end are fixed here, so another route needs a new helper.
        mParam = new WalkNaviLaunchParam().stPt(startPos).endPt(endPos);
    }

    public void initWalkRouteHelper() {
        try {
            // The cast throws ClassCastException for a context that is not an Activity. The catch
            // below only logs it, so nothing else happens.
            WalkNavigateHelper.getInstance().initNaviEngine((Activity) mContext, new IWEngineInitListener() {
                @Override
                public void engineInitSuccess() {
                    routePlanWithParam(mParam);
                }

                @Override
                public void engineInitFail() {
                    ToastUtils.showLong("步行导航初始化失败");
                    // The engine is released after the failed initialisation.
                    WalkNavigateHelper.getInstance().unInitNaviEngine();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * 发起导航算路
     */
    private void routePlanWithParam(WalkNaviLaunchParam param) {
        WalkNavigateHelper.getInstance().routePlanWithParams(param, new IWRoutePlanListener() {

            @Override
            public void onRoutePlanStart() {
            }

            @Override
            public void onRoutePlanSuccess() {
                //启动导航页面
                Intent intent = new Intent(mContext, BNaviGuideActivity.class);
                intent.putExtra(BNaviGuideActivity.EXTRA_WALK, true);
                // mContext is the Activity here, so the start needs no NEW_TASK flag.
                mContext.startActivity(intent);
            }

            @Override
            public void onRoutePlanFail(WalkRoutePlanError walkRoutePlanError) {
                Toast.makeText(mContext, "未找到步行路线", Toast.LENGTH_LONG).show();
            }
        });
    }
}
