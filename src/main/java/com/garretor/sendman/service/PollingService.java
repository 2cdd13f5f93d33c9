/*
 * Runs as a sticky foreground service that polls on a timer while the app is active. Each start
 * reads two intervals, in seconds, from the application's polling config and runs up to two
 * repeating tasks on one Timer. One task only broadcasts "com.polling.count". The other sends the
 * current location to the server, broadcasts "com.polling.newOrder" when a new order is reported,
 * and passes any audio extras to the main service for download. onStartCommand always closes the
 * previous Timer before scheduling again, and onDestroy cancels it and unregisters the keep-live
 * receiver registered in onCreate.
 */
package com.garretor.sendman.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.baidu.location.BDLocation;
import com.blankj.utilcode.util.ToastUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.bean.PushMessageBean;
import com.garretor.sendman.bean.PushMessageExtras;
import com.garretor.sendman.netmodle.HttpResultSubscriber;
import com.garretor.sendman.netmodle.NetService;
import com.garretor.sendman.utils.Constant;
import com.garretor.sendman.utils.PositionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PollingService extends Service {

    //通知和Service任务都附带ID
    public static final int NOTIFICATION_ID = 1;

    //intent中的action
    public static final String ACTION = "com.service.PollingService";

    private String notificationId = "serviceid";
    private String notificationName = "servicename";

    private final String TAG = this.getClass().getName();

    /**
     * Seconds between "com.polling.count" broadcasts, taken from the config's order_marker;
     * startTimer multiplies by 1000, so 30 becomes a 30000 ms period, and 0 or less schedules
     * nothing.
     */
    private long mCountInterval;
    /**
     * Seconds between getPushMessage calls, taken from the config's new_order; the same rule
     * applies: 0 or less disables the task.
     */
    private long mNewOrderInterval;
    /**
     * Single background thread that runs both tasks. A cancelled Timer cannot schedule again, so
     * closeTimer sets this to null and startTimer creates a fresh one.
     */
    private Timer mTimer;
    /**
     * Tasks currently scheduled on mTimer, kept so closeTimer can cancel each one.
     */
    private List<TimerTask> mAllTimerTask;

    /**
     * Main-looper handler, replaced on each showToast call, so toasts can be requested from the
     * Timer thread.
     */
    private Handler mHandler;

    private MediaPlayer mMediaPlayer;
    /**
     * Set by startForeground on every start.
     */
    private NotificationManager notificationManager;

    //设备号发一次，防止重复发送
    private boolean sendDeviceToken = false;

    @Override
    public void onCreate() {
        Log.i(TAG, "onCreate");
        super.onCreate();
        // Paired with the unregister call in onDestroy; every created instance registers once.
        KeepLiveManager.getInstance().registerKeepLiveReceiver(this);
    }

    /**
     * Puts the service in the foreground with an ongoing notification, choosing one of three forms
     * by API level. It runs on every onStartCommand, and reusing NOTIFICATION_ID means the
     * notification is replaced rather than stacked.
     */
    private void startForeground() {
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE); // 获取系统的通知管理器
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(
                    "CHANNEL_ONE_ID", "CHANNEL_ONE_ID",
                    NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);//设置提示灯
            notificationChannel.setLightColor(Color.RED);//设置提示灯颜色
            notificationChannel.setShowBadge(true);//显示logo
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);//设置锁屏可见 VISIBILITY_PUBLIC=可见

            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel has to exist before a notification naming "CHANNEL_ONE_ID" is posted on
            // API 26+. Creating the same id again does not add a second channel.
            manager.createNotificationChannel(notificationChannel);

            Notification notification = new Notification.Builder(this).setChannelId("CHANNEL_ONE_ID")
                    .setTicker("Nature")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("正在运行1！")
                    .build();
            // Keeps the notification from being removed by the user's clear-all action.
            notification.flags |= Notification.FLAG_NO_CLEAR;
            startForeground(NOTIFICATION_ID, notification);

        } else {
            // API 小于 18 ：把当前进程放置到前台，显示通知；
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2){
                // Below API 18 an empty Notification is enough to enter the foreground state.
                Notification notification = new Notification();
                startForeground(NOTIFICATION_ID, notification);
            }
            // API 18 及以上：显示带标题和内容的通知；
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2){
                Notification.Builder builder = new Notification.Builder(this);
                builder.setSmallIcon(R.mipmap.ic_launcher); // 设置通知的图标
                builder.setContentText("正在运行2！"); // 设置通知内容
                builder.setContentTitle(this.getResources().getString(R.string.app_name));

                // 同时启动 GrayInnerService
                startService(new Intent(this, GrayInnerService.class));

                startForeground(NOTIFICATION_ID, builder.build()); // 将服务置于启动状态 ,NOTIFICATION_ID指的是创建的通知的ID
            }
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is never read, so the null intent the system passes when it restarts a sticky
        // service is handled like any other start.
        Log.i(TAG, "onStartCommand");

        //创建定时器
        if (DELApplication.sConfigBean != null && DELApplication.sConfigBean.getPolling_interval_config() != null) {
            // Both intervals are refreshed only when the config and its polling section exist.
            // Otherwise any running Timer keeps its old schedule, and the service still goes to
            // the foreground below.
            mCountInterval = DELApplication.sConfigBean.getPolling_interval_config().getOrder_marker();
            mNewOrderInterval = DELApplication.sConfigBean.getPolling_interval_config().getNew_order();

            // Cancels the tasks from an earlier start; without this, each repeated start would add
            // two more periodic tasks.
            closeTimer();//防止多次执行

            startTimer();//开始定时器
        }


        startForeground();

        // Asks the system to recreate the service after it is killed, which calls onStartCommand
        // again.
        return START_STICKY;
    }

    /**
     * 开始定时器
     */
    private void startTimer() {
        // Reuses a live Timer or creates one. After closeTimer it is always null here, so a new
        // thread is started.
        if (mTimer == null) {
            mTimer = new Timer();
        }

        if (mAllTimerTask == null) {
            mAllTimerTask = new ArrayList<>();
        } else {
            mAllTimerTask.clear();
        }

        // Only announces the tick; receivers of "com.polling.count" do the actual work.
        TimerTask countTimerTask = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent("com.polling.count");
                sendBroadcast(intent);
            }
        };

        TimerTask newOrderTimerTask = new TimerTask() {
            @Override
            public void run() {
                getPushMessage();
            }
        };

        Log.i("main", "mCountInterval = "+mCountInterval + "    mNewOrderInterval");
        // Delay 0 makes the first run immediate. With an interval of 10, runs follow at about 0 s,
        // 10 s, 20 s, each timed from the end of the previous run.
        if (mCountInterval > 0) {
            mTimer.schedule(countTimerTask, 0, 1000 * mCountInterval);
            mAllTimerTask.add(countTimerTask);
        }

        if (mNewOrderInterval > 0) {
            mTimer.schedule(newOrderTimerTask, 0, 1000 * mNewOrderInterval);
            mAllTimerTask.add(newOrderTimerTask);
        }
    }


    /**
     * 获取推送的消息
     *
     */
    private void getPushMessage() {
        //每次服务开启都要发送一次
        if (!sendDeviceToken && !TextUtils.isEmpty(DELApplication.sDeviceToken)) {
            // Sent at most once per instance, and only after the application holds a non-empty
            // device token; until then each tick checks again.
            Intent intent = new Intent("com.device.token");
            sendBroadcast(intent);

            sendDeviceToken = true;
        }


        // Without a location, this tick sends no request, and the next tick tries again.
        BDLocation bdLocation = PositionUtils.getCurrentLocation(this);
        if (bdLocation == null) {
            Log.i(TAG, DELApplication.getForeign("位置信息获取不到，请查看定位服务是否开启"));
            return;
        }
        // Longitude goes first and latitude second, both as decimal strings, with the message type
        // "new_order". The callback runs whenever the network layer delivers it.
        NetService.getInstance(this).getPushMessage(String.valueOf(bdLocation.getLongitude()), String.valueOf(bdLocation.getLatitude()),"new_order", new HttpResultSubscriber<PushMessageBean>() {
            @Override
            public void onSuccess(PushMessageBean result) {
                // Only a flag is broadcast; listeners fetch the order details themselves.
                if (result.isIs_new_order()) {
                    Log.i(TAG, "有新订单");
                    Intent intent = new Intent("com.polling.newOrder");
                    sendBroadcast(intent);

                }



                PushMessageExtras extras = result.getExtras();
                // A download starts only when the audio URL, label and duration are all non-empty.
                if (extras != null && !TextUtils.isEmpty(extras.getVoice_mp3())
                        && !TextUtils.isEmpty(extras.getMp3_label()) && !TextUtils.isEmpty(extras.getVoice_second())
                        && !TextUtils.isEmpty(extras.getVoice_mp3())
                        ) {
                    downloadMP3(extras.getMp3_label(), extras.getVoice_mp3(), extras.getVoice_second());
                }
            }

            @Override
            public void _onError(int code, String message) {

                Log.i(TAG, "推送失败");

                // Every failed poll shows a long toast, so a lasting network failure repeats it at
                // each new_order interval.
                ToastUtils.showLong(DELApplication.getForeign("网络链接超时，稍后请重试"));

            }
        });
    }

    private void showToast(final String msg) {
        // Toasts need a looper thread, so the message is posted to the main thread from whatever
        // thread calls this.
        mHandler = new Handler(Looper.getMainLooper());
        System.out.println("service started");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(),msg,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 开始下载音频
     */
    private void downloadMP3(String addressTitle, String url, String duration) {
        Intent intent = new Intent();
        // Sends an explicit intent to the main service named in Constant, which downloads and
        // plays the audio.
        intent.setComponent(new ComponentName(Constant.packageName, Constant.mainServiceName));

        intent.putExtra("mp3_label", addressTitle);
        intent.putExtra("loadUrl", url);
        // The duration arrives as text and is parsed as a double, then truncated, so "12.7"
        // becomes 12.
        intent.putExtra("voice_second", Double.valueOf(duration).intValue());
        // This path sends true, while UmengNotificationService sends false for the same extra.
        intent.putExtra("isJpsh", true);//表示是否是从极光那边过来的
        startService(intent);
    }

    /**
     * Cancels every recorded task, then the Timer itself, so its thread ends. Setting it to null
     * lets the next startTimer build a new one. Does nothing when no Timer exists.
     */
    private void closeTimer() {
        if (mTimer != null) {
            if (mAllTimerTask != null) {
                for (TimerTask timerTask : mAllTimerTask) {
                    timerTask.cancel();
                }
                mAllTimerTask.clear();
            }
            mTimer.cancel();
            mTimer = null;
        }

    }



    @Override
    public void onDestroy() {
        closeTimer();//关闭Timer

        Log.i("test","OnDestory");
        // Cleared so the token broadcast is sent again once polling restarts.
        sendDeviceToken = false;
        KeepLiveManager.getInstance().unregisterKeepLiveReceiver(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported.
        return null;
    }

}
