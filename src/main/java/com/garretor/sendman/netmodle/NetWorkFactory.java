/*
 * Builds and hands out Retrofit service objects for the API host, which is read from the api_host
 * string resource when the class loads. getRetrofit lazily creates one shared OkHttpClient with
 * equal connect, write and read timeouts and request-line logging. It then builds four Retrofit
 * objects on that client, all with the same base URL, converters and RxJava2 call adapter.
 * indexForHost picks which one get and createService use. createService wraps the plain service in
 * a ProxyHandler dynamic proxy, and that handler calls back exitLogin here to reopen the login
 * screen when a TokenException comes through.
 */
package com.garretor.sendman.netmodle;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.LoginActivity;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * @description 网络请求工厂
 */
public class NetWorkFactory implements IGlobalManager {
    private final Gson gson;               //json解析
    private static NetWorkFactory instance;
    /**
     * Volatile so a thread that reads it as non-null also sees the fully built list and client.
     */
    private static volatile ArrayList<Retrofit> Retrofits;
    private static final Object mRetrofitLock = new Object();
    /**
     * In seconds; the same value is used for connect, write and read timeouts.
     */
    private static final long DEFAULT_TIMEOUT = 10;
    private static OkHttpClient sOkHttpClient;
    /**
     * Only stored and returned through setNetTime and getNetTime; nothing else in the class
     * touches it.
     */
    private static long netTime;
    /**
     * Index into the Retrofit list; it must stay between 0 and 3 because getRetrofit builds four
     * entries, otherwise get and createService throw IndexOutOfBoundsException.
     */
    private static int indexForHost = 0;
    /**
     * Evaluated at class load, so DELApplication.getInstance() must already return the running
     * application when this class is first used.
     */
    private static String Host = DELApplication.getInstance().getString(R.string.api_host);


    /**
     * 得到Retrofit对象
     */
    private static ArrayList<Retrofit> getRetrofit() {
        // The list is built once under mRetrofitLock and published only when full. The inner check
        // stops a second thread that passed the outer check from building it again.
        if (Retrofits == null) {
            synchronized (mRetrofitLock) {
                if (Retrofits == null) {
                    ArrayList<Retrofit> retrofits = new ArrayList<>();
                    HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                        @Override
                        public void log(String message) {
                            Log.d("RetrofitLog", "retrofitBack =======================" + " " + message);
                        }
                    });
                    // 只记录请求行，避免把请求头和请求体中的凭证写入日志
                    loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);

                    OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                    httpClientBuilder
                            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);

                    httpClientBuilder.addInterceptor(loggingInterceptor);
                    // Kept in a field so getsOkHttpClient returns the same client; every Retrofit
                    // below shares it, and with it its timeouts and logging.
                    sOkHttpClient = httpClientBuilder.build();
                    // Retrofit asks converter factories in the order they were added, so
                    // ResponseConverterFactory gets the first chance at each type and Gson handles
                    // only what it declines.
                    retrofits.add(new Retrofit.Builder()
                            .baseUrl(Host)
                            .client(sOkHttpClient)
                            //字符数据返回转换
                            .addConverterFactory(ResponseConverterFactory.create())
                            //Gsonde解析类
                            .addConverterFactory(GsonConverterFactory.create())
                            //返回Observable
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build());

                    retrofits.add(new Retrofit.Builder()
                            .baseUrl(Host)
                            .client(sOkHttpClient)
                            .addConverterFactory(ResponseConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build());
                    retrofits.add(new Retrofit.Builder()
                            .baseUrl(Host)
                            .client(sOkHttpClient)
                            .addConverterFactory(ResponseConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build());
                    retrofits.add(new Retrofit.Builder()
                            .baseUrl(Host)
                            .client(sOkHttpClient)
                            .addConverterFactory(ResponseConverterFactory.create())
                            .addConverterFactory(GsonConverterFactory.create())
                            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                            .build());
                    Retrofits = retrofits;
                }
            }
        }
        return Retrofits;
    }

    public <T> T get(Class<T> clazz) {
        // Returns the bare service with no proxy, so a TokenException from these calls does not
        // trigger exitLogin.
        return getRetrofit().get(indexForHost).create(clazz);
    }

    private NetWorkFactory() {
        gson = new GsonBuilder().setDateFormat("yyyy-MM-dd hh:mm:ss").create();
    }

    /**
     * The first call creates the factory; every later call returns that same object.
     */
    public static NetWorkFactory getInstance(AppOkHttpClient okHttpClient) {
        if (instance == null) {
            synchronized (NetWorkFactory.class) {
                if (instance == null) {
                    instance = new NetWorkFactory();
                }
            }
        }
        return instance;
    }

    public <T> T createService(Class<T> service) {
        Object o = getRetrofit().get(indexForHost).create(service);
        // The proxy implements only the service interface and sends every method call to
        // ProxyHandler.invoke, which runs it on o. Each service method must return an Observable,
        // since the handler casts every result to one.
        return (T) Proxy.newProxyInstance(
                service.getClassLoader(), new Class[]{service},
                new ProxyHandler(o, this)
        );
    }

    @Override
    public void exitLogin() {
        // Posting to the main looper lets exitLogin be called from any thread, such as an Rx
        // worker, while the activity is still started on the UI thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(DELApplication.getInstance(), LoginActivity.class);
                // NEW_TASK is needed because the start comes from the application context rather
                // than an activity. CLEAR_TOP removes activities stacked above an existing
                // LoginActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                DELApplication.getInstance().startActivity(intent);
            }
        });
    }

    public static void setIndexForHost(int indexForHost) {
        // Takes effect on the next get or createService call; services already created keep the
        // Retrofit they were made from.
        NetWorkFactory.indexForHost = indexForHost;
    }

    public static int getIndexForHost() {
        return indexForHost;
    }


    public static ArrayList<Retrofit> getRetrofits() {
        // Returns null until the first get or createService call builds the list.
        return Retrofits;
    }

    public static OkHttpClient getsOkHttpClient() {
        // Also null until getRetrofit has run once.
        return sOkHttpClient;
    }

    public static long getNetTime() {
        return netTime;
    }

    public static void setNetTime(long netTime) {
        NetWorkFactory.netTime = netTime;
    }

}
