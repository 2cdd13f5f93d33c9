// Stand-in for the Baidu route search SDK's com.baidu.mapapi.search.route.BikingRoutePlanOption.
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {

    PlanNode mFrom;
    PlanNode mTo;

    public BikingRoutePlanOption from(PlanNode from) {
        mFrom = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        mTo = to;
        return this;
    }

    /** The kind of bicycle; a straight line does not depend on it. */
    public BikingRoutePlanOption ridingType(int ridingType) {
        return this;
    }
}
