/*
 * A started, unbound service. Each start command puts it in the foreground with an ongoing
 * low-importance notification, and onDestroy takes it out again.
 */
package com.garretor.sendman.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;

/**
 * 订单详情页打开期间运行的前台服务，带一条常驻通知，使定位和导航在后台不被回收
 */
public class ForegroundService extends Service {
    private static final int NOTIFICATION_ID = 2;
    private static final String CHANNEL_ID = "foreground_service";

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; the service only works through start commands.
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Notification channels exist only from Android O. Creating a channel again with an
        // existing id does not fail, so repeated start commands may run this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW);
            ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(channel);
        }
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(DELApplication.getForeign("正在配送中"))
                .setOngoing(true)
                .build();
        startForeground(NOTIFICATION_ID, notification);
        // NOT_STICKY: if the process is killed, the system does not recreate the service until
        // someone starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // Passing true also removes the ongoing notification.
        stopForeground(true);
        super.onDestroy();
    }
}
