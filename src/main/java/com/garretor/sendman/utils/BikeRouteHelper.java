/*
 * Drives cycling navigation with the map SDK. The constructor fixes the launch parameters,
 * initBaiduMapHelper starts the navigation engine, and a route is planned only after the engine
 * reports success. A successful plan opens BNaviGuideActivity. An engine failure shows a message
 * and uninitialises the engine, and a planning failure shows a toast. The context passed in has to
 * be an Activity, because it is cast to one when the engine starts.
 */
package com.garretor.sendman.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.activity.BNaviGuideActivity;

public class BikeRouteHelper {

    private Context mContext;
    private BikeNaviLaunchParam mParam;
    public BikeRouteHelper(Context context, LatLng startPos, LatLng endPos) {
        mContext = context;
        // The start and end points are fixed for this helper's lifetime; the same parameter object
        // is reused when planning starts.
        mParam = new BikeNaviLaunchParam().stPt(startPos).endPt(endPos).vehicle(1);
    }

    public void initBaiduMapHelper() {
        try {
            // If the context is not an Activity, this cast throws ClassCastException. The catch
            // below swallows it, so no engine starts and no route is planned.
            BikeNavigateHelper.getInstance().initNaviEngine((Activity) mContext, new IBEngineInitListener() {
                @Override
                public void engineInitSuccess() {
                    // "引擎初始化成功"
                    routePlanWithParam(mParam);
                }

                @Override
                public void engineInitFail() {
                    // "引擎初始化失败"
                    ToastUtils.showLong("骑行导航初始化失败");
                    BikeNavigateHelper.getInstance().unInitNaviEngine();
                }
            });
        }catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * 发起导航算路
     */
    private void routePlanWithParam(BikeNaviLaunchParam param) {
        BikeNavigateHelper.getInstance().routePlanWithParams(param, new IBRoutePlanListener() {

            @Override
            public void onRoutePlanStart() {
            }

            @Override
            public void onRoutePlanSuccess() {
                // "算路成功，准备进入导航"
                //启动导航页面
                Intent intent = new Intent(mContext, BNaviGuideActivity.class);
                // Starting from the stored Activity context means no new-task flag is needed.
                mContext.startActivity(intent);
            }

            @Override
            public void onRoutePlanFail(BikeRoutePlanError bikeRoutePlanError) {
                Toast.makeText(mContext, "未找到骑行路线", Toast.LENGTH_LONG).show();

            }
        });
    }
}
