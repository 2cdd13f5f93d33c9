// Stand-in for the agoo Meizu channel's MeizuPushReceiver: a message received on this channel (its
// JSON in the "body" extra) goes to the app's push service through PushAgent.
package org.android.agoo.mezu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.umeng.message.PushAgent;

public class MeizuPushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String body = intent.getStringExtra("body");
        if (body != null) {
            PushAgent.getInstance(context).deliverMessage(body);
        }
    }
}
