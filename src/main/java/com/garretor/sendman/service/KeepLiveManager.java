/*
 * A process-wide singleton reacts to screen broadcasts once its receiver is registered: screen off
 * takes a partial wake lock, and screen on releases it. Register and unregister each do nothing
 * when repeated, because both check mReceiver first. Unregistering also drops any held lock. All
 * callers share the one receiver and the one lock.
 */
package com.garretor.sendman.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

/**
 * 保活：轮询服务运行期间，熄屏时持有一个 CPU 唤醒锁使轮询不停，亮屏时释放
 */
public class KeepLiveManager {
    private static final KeepLiveManager sInstance = new KeepLiveManager();

    private PowerManager.WakeLock mWakeLock;
    private BroadcastReceiver mReceiver;

    public static KeepLiveManager getInstance() {
        return sInstance;
    }

    public void registerKeepLiveReceiver(Context context) {
        if (mReceiver != null) {
            return;
        }
        // The application context is kept so that the receiver and the wake lock do not hold an
        // activity. Unregistering also goes through the application context, so it matches this
        // registration.
        final Context appContext = context.getApplicationContext();
        mReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
                    acquire(appContext);
                } else {
                    release();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        // With NOT_EXPORTED, other apps cannot send to this receiver, but the system still
        // delivers its screen broadcasts.
        ContextCompat.registerReceiver(appContext, mReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    public void unregisterKeepLiveReceiver(Context context) {
        if (mReceiver == null) {
            return;
        }
        context.getApplicationContext().unregisterReceiver(mReceiver);
        mReceiver = null;
        release();
    }

    private void acquire(Context context) {
        // The lock is created once and reused. Wake locks count references by default, so the
        // isHeld check keeps repeated screen-off events from stacking acquires that release()
        // would not undo.
        if (mWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            mWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "sendman:keeplive");
        }
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
    }

    private void release() {
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
