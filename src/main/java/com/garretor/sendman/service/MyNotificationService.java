/*
 * Shows an incoming push message as a system notification. onStartCommand parses the JSON string
 * in the "UmengMsg" extra into a UMessage. If an earlier message was shown, it reports that
 * message as dismissed to UTrack and then calls showNotification. showNotification records the new
 * message in the static oldMessage, builds the notification on the channel that
 * createNotificationChannel returns, and attaches click and delete broadcasts to
 * NotificationBroadcast. The receiver can tell the two apart by their ACTION codes, 10 and 11.
 */
package com.garretor.sendman.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.R;
import com.garretor.sendman.broadcast.NotificationBroadcast;

import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

public class MyNotificationService extends Service {
    /**
     * Static, so it holds the last message shown by any instance; the next start command treats it
     * as the one to dismiss.
     */
    public static UMessage oldMessage = null;
    private static final String TAG = UmengNotificationService.class
            .getName();
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if(intent == null){
            return super.onStartCommand(intent, flags, startId);
        }
        String UmengMessageStr = intent.getStringExtra("UmengMsg");
        try {
            // Malformed JSON is caught below, and then no notification is shown.
            UMessage msg = new UMessage(new JSONObject(UmengMessageStr));
            if (oldMessage != null) {
                UTrack.getInstance(getApplicationContext()).setClearPrevMessage(true);

                UTrack.getInstance(getApplicationContext()).trackMsgDismissed(oldMessage);
            }
            showNotification(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void showNotification(UMessage message) {
        // A random id keeps earlier notifications from being replaced. The id can be any int,
        // including a negative one.
        int notifyId = new Random(System.nanoTime()).nextInt();
        oldMessage = message;
        NotificationManager mNotificationManager = (NotificationManager)DELApplication.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Below Android O the channel id is null, and NotificationCompat then ignores channels.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(DELApplication.getInstance(),createNotificationChannel(DELApplication.getInstance()));
        builder.setContentTitle(message.title)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(BitmapFactory.decodeResource(DELApplication.getInstance().getResources(), R.mipmap.ic_launcher))
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setAutoCancel(true)
                .setContentText(message.text);

        Notification notification = builder.build();
        PendingIntent contentIntent = getClickPendingIntent(this, message);
        PendingIntent dismissIntent = getDismissPendingIntent(this, message);
        // Both intents are assigned straight to the built Notification's fields rather than
        // through the builder.
        notification.deleteIntent = dismissIntent;
        notification.contentIntent = contentIntent;
        mNotificationManager.notify(notifyId, notification);
    }

    /**
     * Creates or refreshes the single channel and returns its id. Registering an existing id again
     * is allowed and does not change the importance that channel already has.
     */
    public static String createNotificationChannel(Context context) {
        String id = "channelId";
        String name = "channelName";
        String description = "channelDescription";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(description);
            mChannel.enableVibration(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(mChannel);
            return id;
        } else {
            return null;
        }
    }

    public PendingIntent getClickPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        // The receiver gets the full raw message JSON, so it can rebuild the UMessage.
        intent.putExtra("MSG", msg.getRaw().toString());
        // 10: 点击
        intent.putExtra("ACTION", 10);
        // PendingIntents match on the intent and the request code but ignore extras. The
        // time-based code keeps each notification's intent separate, so FLAG_CANCEL_CURRENT does
        // not cancel the click intent of an older notification.
        return PendingIntent.getBroadcast(context, (int)System.currentTimeMillis(),
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

    public PendingIntent getDismissPendingIntent(Context context, UMessage msg) {
        Intent intent = new Intent();
        intent.setClass(context, NotificationBroadcast.class);
        intent.putExtra("MSG", msg.getRaw().toString());
        // 11: 清除
        intent.putExtra("ACTION", 11);
        // The +1 keeps the delete intent apart from the click intent made in the same millisecond;
        // both target the same receiver and differ only in extras.
        return PendingIntent.getBroadcast(context, (int)(System.currentTimeMillis()+1),
                intent, PendingIntent.FLAG_CANCEL_CURRENT);
    }

}
