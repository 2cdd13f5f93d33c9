/*
 * Turns each server response or failure into one of two callbacks that subclasses supply:
 * onSuccess with the response's result, or _onError with a status code and message. A response
 * with status 1000 or 30004 counts as success, and every other status goes to _onError with the
 * server's own code and message. Thrown errors are mapped by type to fixed codes. Connect and
 * timeout failures also cancel every call on the shared OkHttp client and may advance the host
 * index shared through NetWorkFactory.
 */
package com.garretor.sendman.netmodle;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

/**
 * ClassName: HttpResultSubscriber <br>
 * Description: http请求回调监听，统一处理异常 <br>
 */
public abstract class HttpResultSubscriber <T> implements Observer<HttpResult<T>> {


    @Override
    public void onSubscribe(Disposable d) {
     }

    @Override
    public void onNext(HttpResult<T> tHttpResult) {
        if(tHttpResult.getStatus() == 1000||tHttpResult.getStatus() == 30004){
             onSuccess(tHttpResult.getResult());
        }else{
            try {
                // A NumberFormatException thrown inside the subclass's _onError is printed and
                // dropped here, so it does not propagate out of onNext.
                _onError(tHttpResult.getStatus(),tHttpResult.getMsg());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if(e instanceof ConnectException
                    ||e instanceof SocketTimeoutException
                    ||e instanceof TimeoutException){
             // cancelAll stops every queued and running call on the shared client, not only the
             // one that failed.
             if(NetWorkFactory.getsOkHttpClient()!=null) {
                 //取消请求
                 NetWorkFactory.getsOkHttpClient().dispatcher().cancelAll();
             }
             int index=NetWorkFactory.getIndexForHost();
             // The host index moves at most once per 5000 ms window. With netTime at 10000, a
             // failure at 14000 changes nothing, while one at 16000 advances the index and stores
             // 16000. An index outside 0 to 3 matches no case and stays as it is.
             if((System.currentTimeMillis()-NetWorkFactory.getNetTime())>5000){
                 NetWorkFactory.setNetTime(System.currentTimeMillis());
                 switch (index){
                     case 0:
                         NetWorkFactory.setIndexForHost(1);
                         Log.e("===============","0---->1");
                         break;
                     case 1:
                         NetWorkFactory.setIndexForHost(2);
                         Log.e("===============","1---->2");
                         break;
                     case 2:
                         NetWorkFactory.setIndexForHost(3);
                         Log.e("===============","2---->3");
                         break;
                     case 3:
                         NetWorkFactory.setIndexForHost(0);
                         Log.e("===============","3---->0");
                         break;
                 }
             }
             // -9999 is reported for every connect or timeout failure, whether or not the host
             // index moved.
             _onError(-9999,"网络链接超时,请稍后重试");
         }else if (e instanceof ResultException) {
            ResultException resultException = (ResultException) e;
            _onError(resultException.getErrCode(), resultException.getMsg());
        }else if (e instanceof RefreshTokenException) {
             _onError(1002, "获取数据异常");
        } else if (e instanceof TokenException) {
             _onError(1001, "获取数据异常tokenIsUndefined");

        } else if (e instanceof UnknownHostException){
             // An unknown host gets code 1004 but does not cancel calls or change the host index.
             _onError(1004, "网络链接超时,请稍后重试");
        }  else {
            Log.i("Subscriber", e.toString());
             // All remaining errors report 404. A message containing hostname gets the fixed text,
             // and any other has the exception's message appended.
             if (e.toString().contains("hostname")){
                _onError(404, "获取数据异常,请稍后重试");
            }else {
                _onError(404, "获取数据异常"+ e.getMessage());
            }
        }
    }

    @Override
    public void onComplete() {
     }

    //成功回调
    public abstract void onSuccess(T t);
    //统一错误处理
    public abstract void _onError(int status, String message);
}
