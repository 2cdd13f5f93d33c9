/*
 * Carries a refresh token, with its key name as a constant.
 */
package com.garretor.sendman.netmodle.req;

/**
 * 刷新token
 */

public class RefreshTokenRequest {

    public static final String REFRESHTOKEN = "refreshToken";

    //刷新token
    public String refreshToken;

}
