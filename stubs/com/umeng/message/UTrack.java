// Stand-in for Umeng push's UTrack (message statistics). No statistics server: calls are accepted
// and nothing is sent.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UTrack {
    private static UTrack sInstance;

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public void setClearPrevMessage(boolean clear) {
    }

    public void trackMsgDismissed(UMessage message) {
    }
}
