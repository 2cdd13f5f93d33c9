// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.MassTransitRouteResult.
package com.baidu.mapapi.search.route;

/** Named by OnGetRoutePlanResultListener; the stand-in never runs this kind of search. */
public class MassTransitRouteResult {
}
