/*
 * Receives Umeng push messages and turns each into a system notification. onMessage parses the
 * JSON in the body extra. When that JSON has both a body and an extra object with content, it
 * stores the url, js_url, text and title in the JPush preferences, and it starts the main service
 * to play the voice_mp3 address if one is present. showNotification then parses the same string
 * again, builds a notification whose tap and dismissal both broadcast to NotificationBroadcast,
 * and posts it.
 */
package com.garretor.sendman.push;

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
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;
import com.garretor.sendman.R;
import com.garretor.sendman.broadcast.NotificationBroadcast;
import com.garretor.sendman.utils.Constant;

import org.json.JSONException;
import org.json.JSONObject;

public class UmengNotificationService extends UmengMessageService
{
	@Override
	public void onMessage(Context context, Intent intent)
	{
		// Any JSONException, from the message or from the nested content string, is caught here; a
		// malformed message is then not shown as a notification.
		try
		{
			Log.i("Umeng", "UmengNotificationService");
			String message = intent.getStringExtra("body");
			JSONObject jsonObject = new JSONObject(message);
			JSONObject body = jsonObject.optJSONObject("body");
			JSONObject extra = jsonObject.optJSONObject("extra");
			if (body != null && extra != null)
			{
				String title = body.optString("title");
				String text = body.optString("text");
				// content holds a JSON string that is parsed again below; its extras object
				// carries the fields read next.
				String content = extra.optString("content");
				if (!TextUtils.isEmpty(content))
				{
					// Each message overwrites the stored keys, so the preferences keep only the
					// latest message's values.
					SPUtils spUtils = SPUtils.getInstance("JPush");
					JSONObject contents = new JSONObject(content);
					JSONObject extras = contents.optJSONObject("extras");
					// A missing extras object becomes empty, so optString returns an empty string
					// and optInt returns 0; url and js_url are then stored as empty and no service
					// is started.
					if (extras == null) extras = new JSONObject();
					spUtils.put("url", extras.optString("url"));
					String loadUrl = extras.optString("voice_mp3");
					int voiceSecond = extras.optInt("voice_second");
					String jsUrl = extras.optString("js_url");
					String mp3Label = extras.optString("mp3_label");
					spUtils.put("js_url", jsUrl);
					spUtils.put("msg", text);
					spUtils.put("title", title);
					//有语音地址时交给主服务播放
					if (!TextUtils.isEmpty(loadUrl))
					{
						Intent downloadIntent = new Intent();
						// The target service is named by package and class from Constant, and it
						// receives the voice's label, address and duration in seconds.
						downloadIntent.setComponent(new ComponentName(Constant.packageName, Constant.mainServiceName));
						downloadIntent.putExtra("mp3_label", mp3Label);
						downloadIntent.putExtra("loadUrl", loadUrl);
						downloadIntent.putExtra("voice_second", voiceSecond);
						downloadIntent.putExtra("isJpsh", false);
						context.startService(downloadIntent);
					}
				}
			}
			// Runs for every message that parses, even one without body, extra or content, so a
			// notification is shown in all those cases.
			showNotification(context, message);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

	}

	public void showNotification(Context context, String msg) throws JSONException
	{
		JSONObject jsonObject = new JSONObject(msg);
		final UMessage message = new UMessage(jsonObject);
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
		//当前时间的秒数
		int notificationId = (int) (System.currentTimeMillis() / 1000);

		// ACTION 10 is sent on tap and ACTION 11 on dismissal. The dismissal's request code is the
		// negated notificationId, or both would be the same PendingIntent.
		Intent intent = new Intent(this, NotificationBroadcast.class);
		intent.putExtra("MSG", msg);
		intent.putExtra("ACTION", 10);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, notificationId, intent, PendingIntent.FLAG_ONE_SHOT);

		Intent intentDismiss = new Intent(this, NotificationBroadcast.class);
		intentDismiss.putExtra("ACTION", 11);
		PendingIntent piDismiss = PendingIntent.getBroadcast(this, -notificationId, intentDismiss, PendingIntent.FLAG_ONE_SHOT);
		// From Android O on, a notification must name a channel, so channel_id is created with
		// high importance before building; creating it again for later messages does not add a
		// second one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			String id = "channel_id";
			CharSequence name = "channel_name";
			int importance = NotificationManager.IMPORTANCE_HIGH;
			NotificationChannel mChannel = new NotificationChannel(id, name, importance);
			if (notificationManager != null)
				notificationManager.createNotificationChannel(mChannel);
			Notification.Builder builder = new Notification.Builder(context, "channel_id");
			builder.setSmallIcon(R.mipmap.ic_launcher)
					.setWhen(System.currentTimeMillis())
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setContentTitle(message.title)
					.setContentText(message.text)
					//自动消失
					.setAutoCancel(true)
					//点击事件
					.setContentIntent(pendingIntent)
					//设置点击删除回调函数
					.setDeleteIntent(piDismiss);
			Notification notification = builder.build();
			// notificationId is the current time in seconds, so two messages posted in the same
			// second share an id and the later replaces the earlier.
			notificationManager.notify(notificationId, notification);
		}
		else
		{
			Notification.Builder builder = new Notification.Builder(context);
			builder.setSmallIcon(R.mipmap.ic_launcher)
					.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
					.setWhen(System.currentTimeMillis())
					.setContentTitle(message.title)
					.setContentText(message.text)
					.setAutoCancel(true)
					//点击事件
					.setContentIntent(pendingIntent)
					//设置点击删除回调函数
					.setDeleteIntent(piDismiss);
			// Notification.Builder.build() needs API 16, so below Jelly Bean nothing is posted.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN)
			{
				Notification notification = builder.build();
				notificationManager.notify(notificationId, notification);
			}
		}
	}
}
