/*
 * Response fields for a renewed access token, refresh token and their lifetimes.
 */
package com.garretor.sendman.netmodle.resp;

/**
 * 刷新token
 */

public class RefreshTokenEntity {


    public String accessToken;
    public String accessTokenLifeTime;
    public String refreshToken;
    public String refressTokenLifeTime;
}
