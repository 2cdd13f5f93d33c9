/*
 * Lazily created singleton that builds OkHttp clients with 10-second connect and write timeouts.
 * Each client logs full request and response bodies to logcat through an interceptor. The
 * holder-class idiom delays creating the instance until getInstance is first called.
 */
package com.garretor.sendman.netmodle;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class AppOkHttpClient {

    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.i("RetrofitLog","retrofitBack ======================= "+message);
        }
    });

    private static final long DEFAULT_TIMEOUT = 10L;

    private AppOkHttpClient() {
    }

    public static AppOkHttpClient getInstance() {
        return AppOkHttpClient.SingletonHolder._INSTANCE;
    }
    private static class SingletonHolder {
        private static final AppOkHttpClient _INSTANCE = new AppOkHttpClient();
    }
    /**
     * Each call builds a new OkHttpClient, but all of them share one interceptor instance, whose
     * level is set to BODY again on every call. The read timeout keeps OkHttp's default.
     */
    public OkHttpClient getOkHttpClient() {

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT,TimeUnit.SECONDS);
        builder.addInterceptor(loggingInterceptor);
        return builder.build();
    }

}
