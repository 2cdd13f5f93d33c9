/*
 * RxJava observer for list answers. onNext passes the data to onSuccess when the status is 1000,
 * and otherwise hands the status and message to _onError. onError turns network and converter
 * exceptions into codes and messages for _onError. On connect or timeout failures it also cancels
 * every call on the shared client and, at most once per 5 seconds, moves NetWorkFactory's host
 * index around the cycle 0→1→2→3→0.
 */
package com.garretor.sendman.netmodle;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.TimeoutException;

/**
 * 网络请求的异步框架
 */
public abstract class HttpListResultSubscriber<T> implements Observer<HttpListResult<T>> {

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(HttpListResult<T> httpResult) {
        // Only 1000 counts as success here. A 30004 answer, which the converter lets through,
        // therefore arrives at _onError with that status.
        if (httpResult.getStatus() == 1000) {

            onSuccess(httpResult.getData());
        } else {
            // A NumberFormatException thrown by a subclass's _onError is printed instead of
            // propagating.
            try {
                _onError(httpResult.getStatus(), httpResult.getMsg());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();

        if (e instanceof ConnectException || e instanceof SocketTimeoutException || e instanceof TimeoutException) {

            //链接超时一次 取消一次
            if (NetWorkFactory.getsOkHttpClient() != null) {
                // cancelAll stops every queued and running call on that client, not only the call
                // that failed.
                NetWorkFactory.getsOkHttpClient().dispatcher().cancelAll();
            }

            //链接超时切换host
            long newTime = System.currentTimeMillis();
            // The 5000 ms window keeps requests that fail together from advancing the host more
            // than once. If the last switch was at t=0, a failure at t=3000 leaves the host alone,
            // and one at t=6000 advances it.
            if (newTime - NetWorkFactory.getNetTime() > 5000) {
                NetWorkFactory.setNetTime(newTime);
                int host = NetWorkFactory.getIndexForHost();
                // An index outside 0..3 matches no case and is left unchanged.
                switch (host) {
                    case 0:
                        NetWorkFactory.setIndexForHost(1);
                        Log.e("===============", "0---->1");
                        break;
                    case 1:
                        NetWorkFactory.setIndexForHost(2);
                        Log.e("===============", "1---->2");
                        break;
                    case 2:
                        NetWorkFactory.setIndexForHost(3);
                        Log.e("===============", "2---->3");
                        break;
                    case 3:
                        NetWorkFactory.setIndexForHost(0);
                        Log.e("===============", "3---->0");
                        break;
                }
            }
            // The timeout error is reported with code -9999 whether or not the host was switched.
            _onError(-9999, "网络链接超时,请稍后重试！");
        } else if (e instanceof ResultException) {//服务器返回的错误
            ResultException resultException = (ResultException) e;
            _onError(resultException.getErrCode(), resultException.getMsg());
        } else if (e instanceof RefreshTokenException) {//刷新token的错误
            _onError(1002, "获取数据异常");
        } else if (e instanceof TokenException){
            _onError(1001, "获取数据异常tokenIsUndefined");
        }  else if (e instanceof UnknownHostException) {
            _onError(1004, "网络链接超时,请稍后重试");
        } else if (e.toString().contains("hostname")) {//host错误
            _onError(404, "获取数据异常,请稍后重试");
        } else {
            _onError(404, "获取数据异常" + e.getMessage());
        }
    }

    public abstract void _onError(int code, String msg);

    public abstract void onSuccess(List<T> list);


}
