// Stand-in for the Baidu car navigation SDK's com.baidu.navisdk.adapter.BaiduNaviManagerFactory.
package com.baidu.navisdk.adapter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.List;

/**
 * The car navigation SDK's managers. Their calls succeed without guidance: init reports start
 * and success, a route plan sends the handler 1000 (started) and then 8000 (planned).
 */
public class BaiduNaviManagerFactory {

    private static final IBaiduNaviManager NAVI_MANAGER = new IBaiduNaviManager() {
        @Override
        public void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener) {
            listener.initStart();
            listener.onAuthResult(0, null);
            listener.initSuccess();
        }
    };

    private static final IBNCruiserManager CRUISER_MANAGER = new IBNCruiserManager() {
        @Override
        public boolean isCruiserStarted() {
            return false;
        }

        @Override
        public void stopCruise() {
        }
    };

    private static final IBNRoutePlanManager ROUTE_PLAN_MANAGER = new IBNRoutePlanManager() {
        @Override
        public boolean routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler) {
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_START);
            handler.sendEmptyMessage(MSG_NAVI_ROUTE_PLAN_SUCCESS);
            return true;
        }
    };

    public static IBaiduNaviManager getBaiduNaviManager() {
        return NAVI_MANAGER;
    }

    public static IBNCruiserManager getCruiserManager() {
        return CRUISER_MANAGER;
    }

    public static IBNRoutePlanManager getRoutePlanManager() {
        return ROUTE_PLAN_MANAGER;
    }
}
