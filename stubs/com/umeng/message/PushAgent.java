// Stand-in for Umeng push's PushAgent. No push server: register() hands the callback a device token
// made once per install (a random UUID kept in SharedPreferences), and deliverMessage() brings a
// message the way the SDK does, by starting the registered push service with the JSON in "body".
package com.umeng.message;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushAgent {
    private static Class<? extends UmengMessageService> sServiceClass;
    private final Context mContext;

    private PushAgent(Context context) {
        mContext = context;
    }

    public static PushAgent getInstance(Context context) {
        return new PushAgent(context);
    }

    public void setPushIntentServiceClass(Class<? extends UmengMessageService> serviceClass) {
        sServiceClass = serviceClass;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences sp = mContext.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
        String token = sp.getString("device_token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            sp.edit().putString("device_token", token).apply();
        }
        callback.onSuccess(token);
    }

    /** Delivers one pushed message (its JSON) to the push service set by setPushIntentServiceClass. */
    public void deliverMessage(String messageJson) {
        Intent intent = new Intent(mContext, sServiceClass);
        intent.putExtra("body", messageJson);
        mContext.startService(intent);
    }
}
