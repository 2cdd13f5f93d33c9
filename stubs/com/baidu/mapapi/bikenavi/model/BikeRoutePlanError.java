// Stand-in for the Baidu bike navigation SDK's com.baidu.mapapi.bikenavi.model.BikeRoutePlanError.
package com.baidu.mapapi.bikenavi.model;

/** Why a bike route could not be planned. */
public enum BikeRoutePlanError {
    /** The start or end point is missing or not a point on the earth. */
    INVALID_POINT
}
