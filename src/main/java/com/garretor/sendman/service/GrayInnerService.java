/*
 * Briefly makes itself a foreground service with a blank notification under id 250, then drops
 * that state and stops itself within the same start command.
 */
package com.garretor.sendman.service;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

public class GrayInnerService  extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        //传递给startForeground 的 id 不为0
        startForeground(250, new Notification());
        Log.i("KKK","GrayInnerService--->onStartCommand");
        //给自己设置一个前台服务后将其杀死
        stopForeground(true);
        stopSelf();
        return super.onStartCommand(intent, flags, startId);
    }
}
