/*
 * OkHttp interceptor that passes each request on unchanged and returns the response as it came.
 */
package com.garretor.sendman.netmodle;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
