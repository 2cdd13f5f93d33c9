/*
 * Handles the intents attached to push notifications by branching on an int action extra. The
 * extra is read with a default of -1, so an intent without it falls to the default case and does
 * nothing.
 */
package com.garretor.sendman.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知的点击和清除：ACTION 10 为点击，打开应用；11 为清除，带 MSG 时上报该消息已被清除
 */
public class NotificationBroadcast extends BroadcastReceiver {
    public static final String EXTRA_KEY_ACTION = "ACTION";
    public static final String EXTRA_KEY_MSG = "MSG";
    public static final int ACTION_CLICK = 10;
    public static final int ACTION_DISMISS = 11;

    @Override
    public void onReceive(Context context, Intent intent) {
        int action = intent.getIntExtra(EXTRA_KEY_ACTION, -1);
        String message = intent.getStringExtra(EXTRA_KEY_MSG);
        switch (action) {
            case ACTION_CLICK:
                // getLaunchIntentForPackage gives null when the package has no launcher activity,
                // and the check then skips the start. NEW_TASK is needed because a receiver's
                // context is not an activity.
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                if (launch != null) {
                    launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(launch);
                }
                break;
            case ACTION_DISMISS:
                // An absent or empty message skips tracking. A message that is not valid JSON is
                // logged and dropped, not reported.
                if (!TextUtils.isEmpty(message)) {
                    try {
                        UTrack.getInstance(context).trackMsgDismissed(new UMessage(new JSONObject(message)));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }
}
