// Stand-in for the Baidu location SDK's com.baidu.location.LocationClientOption.
package com.baidu.location;

/** Settings of a LocationClient. Only the scan span changes what the stand-in does. */
public class LocationClientOption {

    private boolean mOpenGps;
    private String mCoorType;
    private int mScanSpan;

    public void setOpenGps(boolean openGps) {
        mOpenGps = openGps;
    }

    /** The stand-in passes Android's coordinates through unchanged, whatever the type. */
    public void setCoorType(String coorType) {
        mCoorType = coorType;
    }

    /** Milliseconds between fixes; 0 gives one fix per start. */
    public void setScanSpan(int scanSpan) {
        mScanSpan = scanSpan;
    }

    public int getScanSpan() {
        return mScanSpan;
    }
}
