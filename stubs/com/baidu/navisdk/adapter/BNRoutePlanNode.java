// Stand-in for the Baidu car navigation SDK's com.baidu.navisdk.adapter.BNRoutePlanNode.
package com.baidu.navisdk.adapter;

/** A point of a car route plan. */
public class BNRoutePlanNode {

    private final double mLongitude;
    private final double mLatitude;

    private BNRoutePlanNode(double longitude, double latitude) {
        mLongitude = longitude;
        mLatitude = latitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public static class Builder {
        private double mLongitude;
        private double mLatitude;

        public Builder longitude(double longitude) {
            mLongitude = longitude;
            return this;
        }

        public Builder latitude(double latitude) {
            mLatitude = latitude;
            return this;
        }

        public BNRoutePlanNode build() {
            return new BNRoutePlanNode(mLongitude, mLatitude);
        }
    }
}
