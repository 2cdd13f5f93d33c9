// Stand-in for the Baidu car navigation SDK's com.baidu.navisdk.adapter.IBNRoutePlanManager.
package com.baidu.navisdk.adapter;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

public interface IBNRoutePlanManager {

    /** Message to the handler: route planning started. */
    int MSG_NAVI_ROUTE_PLAN_START = 1000;
    /** Message to the handler: the route is planned and guidance can open. */
    int MSG_NAVI_ROUTE_PLAN_SUCCESS = 8000;

    /** Plans a route through the nodes; the stand-in's plans always succeed. */
    boolean routePlanToNavi(List<BNRoutePlanNode> nodes, int preference, Bundle extras, Handler handler);
}
