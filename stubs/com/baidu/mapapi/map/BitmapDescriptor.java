// Stand-in for the Baidu map SDK's com.baidu.mapapi.map.BitmapDescriptor.
package com.baidu.mapapi.map;

import android.graphics.Bitmap;

/** A marker's icon: a bitmap, or the id of a drawable resource. */
public class BitmapDescriptor {

    private final Bitmap mBitmap;
    private final int mResourceId;

    BitmapDescriptor(Bitmap bitmap, int resourceId) {
        mBitmap = bitmap;
        mResourceId = resourceId;
    }

    /** The bitmap it was made from, or null when it was made from a resource. */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /** The drawable resource it was made from, or 0 when it was made from a bitmap. */
    public int getResourceId() {
        return mResourceId;
    }
}
