/*
 * Fixed values for network use: labels for the client and the login kinds, app credentials, a
 * platform string, two codes held as strings, and a page size of 10 for paged lists.
 */
package com.garretor.sendman.netmodle;

/**
 * 环境所需数据
 */

public class EnvironmentalData {
    public static final String Monitor = "Android";
    public static final String Login = "Mobile";
    public static final String WxLogin = "WxMini";
    public static final String salt = "YOUR_SALT";
    public static final String plat_from = "1.0";//平台来源APP
    public static final String appId = "YOUR_APP_ID";
    public static final String appSecret = "YOUR_APP_SECRET";
    /**
     * These codes are Strings, not ints, so they must be compared with equals against string
     * values.
     */
    public static final String UPDATE_CODE = "-1";
    public static final String CODE_PLAT_OFF = "-2";
    public static final int pageSize = 10;
}
