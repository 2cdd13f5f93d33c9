// Stand-in for Umeng push's InAppMessageManager: keeps the in-app message settings (no message
// server, so no in-app messages come).
package com.umeng.message.inapp;

import android.content.Context;

public class InAppMessageManager {
    private static InAppMessageManager sInstance;
    private String mMainActivityPath;

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InAppMessageManager();
        }
        return sInstance;
    }

    public void setInAppMsgDebugMode(boolean debug) {
    }

    public void setMainActivityPath(String path) {
        mMainActivityPath = path;
    }

    String getMainActivityPath() {
        return mMainActivityPath;
    }
}
