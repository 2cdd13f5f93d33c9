package com.garretor.sendman.netmodle;

import io.reactivex.Observable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @description 通过动态代理获取service
 */
public class ProxyHandler implements InvocationHandler {

    private Object mProxyObject;
    private IGlobalManager mGlobalManager;
    private Throwable mRefreshTokenError = null;//刷新错误

    private static final int REFRESH_TOKEN_VALID_TIME = 30; //刷新有效时间
    private static long tokenChangedTime;

    public ProxyHandler(Object realObject, IGlobalManager manager) {
        mProxyObject = realObject;
        mGlobalManager = manager;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Observable.just defers the real service call until subscription, so every new
        // subscription calls the service again. retryWhen rethrows each error at once, so a failed
        // call is never retried; an expired ticket also sends the rider back to login.
        Observable<Method> getMethod = Observable.just(method);
        return getMethod.flatMap(method1 -> {
            try {
                return (Observable<?>) method1.invoke(mProxyObject, args);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                return Observable.error(e.getCause());
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return null;
        }).retryWhen(throwableObservable ->
                throwableObservable.flatMap(throwable -> {
                    if (throwable instanceof TokenException) {
                        mGlobalManager.exitLogin();
                    }
                    return Observable.error(throwable);
                })
        );

    }
}
