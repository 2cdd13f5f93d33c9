/*
 * REGIST, LOGIN and SMSCODE are formed at class load by appending a fixed path to BASE_URL, so
 * changing BASE_URL moves all three.
 */
package com.garretor.sendman.netmodle;

public class UrlAddress {
    private static final String BASE_TEST_URL = "http://192.168.1.202:8911";
    public static final String BASE_URL = "http://192.168.1.202:8911";
    public static final String REGIST = BASE_URL+"/user/register";
    public static final String LOGIN = BASE_URL+"/user/login";
    public static final String SMSCODE = BASE_URL+"/sms/sendCode";
    public static final String REFRESHTOKEN = "";
}
