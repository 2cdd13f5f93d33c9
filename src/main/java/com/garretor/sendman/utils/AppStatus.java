package com.garretor.sendman.utils;

/**
 * Integer codes marking whether the app is running normally or was reclaimed.
 */
public class AppStatus {
    /**
     * App正常状态
     */
    public final static int STATUS_NORMAL = 1;
    /**
     * App回收销毁，变为后台状态
     */
    public final static int STATUS_RECYCLE = -1;
}
