// Stand-in for the Baidu walk navigation SDK's com.baidu.mapapi.walknavi.model.WalkRoutePlanError.
package com.baidu.mapapi.walknavi.model;

/** Why a walking route could not be planned. */
public enum WalkRoutePlanError {
    /** The start or end point is missing or not a point on the earth. */
    INVALID_POINT
}
