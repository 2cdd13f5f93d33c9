// Stand-in for the Baidu car navigation SDK's com.baidu.navisdk.adapter.IBaiduNaviManager.
package com.baidu.navisdk.adapter;

import android.content.Context;

public interface IBaiduNaviManager {

    /** Starts the navigation engine; the stand-in's engine always starts. */
    void init(Context context, String sdcardRootPath, String appFolderName, INaviInitListener listener);

    interface INaviInitListener {

        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed(int errCode);
    }
}
