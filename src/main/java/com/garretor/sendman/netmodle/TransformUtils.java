/*
 * Supplies two reusable RxJava transformers for network Observables, applied with compose().
 * defaultSchedulers runs subscription work on a shared ten-thread pool and delivers results on the
 * Android main thread. bindViewLifecycle ends a stream once the given LifecycleOwner reaches
 * ON_DESTROY, so late results are not delivered to a destroyed screen.
 */
package com.garretor.sendman.netmodle;

import android.util.Log;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Cancellable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;

/**
 * @description Retrofit Observable 统一配置类
 */
public class TransformUtils {
    /**
     * Created on the first defaultSchedulers call and reused after that, so every stream using
     * that transformer shares the same ten threads.
     */
    private static Scheduler scheduler;
    private static Throwable mRefreshTokenError;//刷新错误

    /**
     * 切换线程，子线程做网络请求，主线程响应UI请求
     */
    public static <T> ObservableTransformer<T, T> defaultSchedulers() {
        if (scheduler == null) {
            scheduler = Schedulers.from(Executors.newFixedThreadPool(10));//创建线程
        } else {
            Log.d("===><===", "no create new scheduler");
        }
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The two calls act on different ends: subscription and upstream work run on the
                // pool, and each emission is handed to the main thread, whichever order they are
                // written in.
                return upstream.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(scheduler);
            }
        };
    }

    /**
     * 绑定生命周期，销毁时结束订阅
     *
     * @param activity 绑定的Activity/fragment
     */
    public static <T> ObservableTransformer<T, T> bindViewLifecycle(final LifecycleOwner activity) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // A null owner leaves the stream unbound, so it runs until it completes or the
                // caller disposes it.
                if (activity != null) {
                    // takeUntil disposes the upstream and completes downstream as soon as the
                    // inner source emits on ON_DESTROY.
                    return upstream.takeUntil(
                            Observable.create(new ObservableOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(final ObservableEmitter<Boolean> emitter) throws Exception {
                                    Lifecycle lifecycle = activity.getLifecycle();
                                    final GenericLifecycleObserver observer = (source, event) -> {
                                        if (event == Lifecycle.Event.ON_DESTROY) {
                                            emitter.onNext(true);
                                            emitter.onComplete();
                                        }
                                    };
                                    lifecycle.addObserver(observer);
                                    // Runs when takeUntil disposes this inner source, for example
                                    // after the upstream completes, so the Lifecycle no longer
                                    // keeps a reference to the observer and emitter.
                                    emitter.setCancellable(new Cancellable() {
                                        @Override
                                        public void cancel() throws Exception {
                                            lifecycle.removeObserver(observer);
                                        }
                                    });
                                }
                            })
                    );
                }
                return upstream;
            }
        };
    }

}
