/*
 * Handles messages delivered by the Umeng push SDK. The "body" extra holds the whole message JSON.
 * When it has both "body" and "extra" objects and the extra's "content" string is non-empty, that
 * string is parsed as JSON, its "extras" object is read, "com.polling.newOrder" is broadcast, a
 * JumpNewPageEvent is posted on EventBus, and a non-empty voice_mp3 is sent to the main service
 * for download. The message is then shown as a system notification whose tap and dismiss go to
 * NotificationBroadcast. A JSONException at any step stops processing, so malformed content also
 * means no notification.
 */
package com.garretor.sendman.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.garretor.sendman.R;
import com.garretor.sendman.broadcast.NotificationBroadcast;
import com.garretor.sendman.utils.Constant;
import com.garretor.sendman.utils.JumpNewPageEvent;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotificationService extends UmengMessageService {
    @Override
    public void onMessage(Context context, Intent intent) {



        String message = intent.getStringExtra("body");
        try {
            JSONObject jsonObject = new JSONObject(message);
            // optJSONObject returns null for a missing key, so messages without either object skip
            // straight to the notification.
            JSONObject body = jsonObject.optJSONObject("body");
            JSONObject extra = jsonObject.optJSONObject("extra");
            if (body != null && extra != null) {
                String title = body.optString("title");
                String text = body.optString("text");

                String extraData = extra.optString("content");
                if (!TextUtils.isEmpty(extraData)) {
                    // "content" is itself a JSON string, and its audio and page fields sit under
                    // its "extras" key.
                    JSONObject contentJson = new JSONObject(extraData);
                    contentJson = contentJson.optJSONObject("extras");
                    // A missing "extras" becomes an empty object, so the strings read as "" and
                    // voice_second as 0. The broadcast and event are still sent.
                    if (contentJson == null) contentJson = new JSONObject();
                    String url = contentJson.optString("url");
                    String voice_mp3 = contentJson.optString("voice_mp3");
                    // Read as an int here, while PollingService receives the duration as text.
                    int voice_second = contentJson.optInt("voice_second");
                    String js_url = contentJson.optString("js_url");
                    String mp3_label = contentJson.optString("mp3_label");

                    Intent pollingIntent = new Intent("com.polling.newOrder");
                    sendBroadcast(pollingIntent);

                    // Carries the title, text, page address and audio length so subscribers can
                    // open the matching page.
                    EventBus.getDefault().post(new JumpNewPageEvent(title, text, js_url, voice_second));

                    // 有音频地址时交给主服务下载
                    if (!TextUtils.isEmpty(voice_mp3)) {
                        Intent downloadIntent = new Intent();
                        downloadIntent.setComponent(new ComponentName(Constant.packageName, Constant.mainServiceName));
                        downloadIntent.putExtra("mp3_label", mp3_label);
                        downloadIntent.putExtra("loadUrl", voice_mp3);
                        downloadIntent.putExtra("voice_second", voice_second);
                        downloadIntent.putExtra("isJpsh", false);//表示是否是从极光那边过来的


                        context.startService(downloadIntent);
                    }
                }
            }

            // Parses the message a second time for UMessage. It runs outside the body/extra check,
            // so plain messages are still shown.
            showNotification(context,message);
        } catch (JSONException e) {
            e.printStackTrace();
        }




    }
    /**
     * Posts one notification for the message. The id is the current time in seconds, so two
     * messages in the same second share an id and the later one replaces the earlier.
     */
    public void showNotification(Context context,String message) throws JSONException {

        UMessage msg = new UMessage(new JSONObject(message));
        NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);

        int id = (int)(System.currentTimeMillis()/1000);

        Intent intent = new Intent(this, NotificationBroadcast.class);
        // The tap intent carries the full message JSON with ACTION 10; the dismiss intent carries
        // only ACTION 11.
        intent.putExtra("MSG", message);
        intent.putExtra("ACTION", 10);
        // FLAG_ONE_SHOT lets each PendingIntent fire only once.
        PendingIntent pendingIntentNotification = PendingIntent.getBroadcast(this, id, intent, PendingIntent.FLAG_ONE_SHOT);
        Intent intentD = new Intent(this, NotificationBroadcast.class);
        intentD.putExtra("ACTION", 11);
        PendingIntent pendingIntentDismiss = PendingIntent.getBroadcast(this, -id, intentD, PendingIntent.FLAG_ONE_SHOT); // 请求码与点击的不同，否则两者是同一个 PendingIntent


        // 判断Android版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 8.0以上的通知处理
            NotificationChannel channel = new NotificationChannel("channel_id","channel_name", NotificationManager.IMPORTANCE_HIGH);      // 参数一：通道id可自定义，参数二：通道名称自定义，参数三：通道优先级
            if (notificationManager != null) {
                // The channel is created again for each message; an existing "channel_id" is
                // reused.
                notificationManager.createNotificationChannel(channel);
            }
            Notification.Builder builder = new Notification.Builder(context, "channel_id"); // 使用通道id
            builder.setSmallIcon(R.mipmap.ic_launcher) // 设置小图标
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)) // 设置大图标
                    .setContentTitle(msg.title) // 设置通知标题
                    .setContentText(msg.text) // 设置通知内容
                    .setAutoCancel(true) // 点击通知后自动删除
                    .setContentIntent(pendingIntentNotification)
                    .setDeleteIntent(pendingIntentDismiss);

            Notification notification = builder.build();
            notificationManager.notify(id, notification);

        } else {
            // 8.0以下的通知处理
            Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(R.mipmap.ic_launcher) // 设置小图标
                    .setWhen(System.currentTimeMillis())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher)) // 设置大图标
                    .setContentTitle(msg.title) // 设置通知标题
                    .setContentText(msg.text) // 设置通知内容
                    .setAutoCancel(true) // 点击通知后自动删除
                    .setContentIntent(pendingIntentNotification)
                    .setDeleteIntent(pendingIntentDismiss);

            // Builder.build needs API 16, so nothing is posted on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Notification notification = builder.build();
                notificationManager.notify(id, notification); // 发送通知
            }
        }
    }

}
