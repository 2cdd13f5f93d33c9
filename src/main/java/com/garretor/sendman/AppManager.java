/*
 * Holds one process-wide stack of the live screens. BaseActivity adds each screen after its layout
 * is set up and removes it in onDestroy, and finishAllActivity closes every screen still on the
 * stack at once.
 */
package com.garretor.sendman;

import android.app.Activity;

import java.util.Stack;

/**
 * The stack of open screens. Screens add themselves in onCreate and BaseActivity removes itself in
 * onDestroy.
 */
public class AppManager {
    private static AppManager sInstance;
    private final Stack<Activity> mActivityStack = new Stack<>();

    private AppManager() {
    }

    public static synchronized AppManager getAppManager() {
        if (sInstance == null) {
            sInstance = new AppManager();
        }
        return sInstance;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // finish only asks for the screen to close and onDestroy comes later, so the stack is not
        // changed during this loop; the later removeActivity calls find it already cleared and
        // remove nothing.
        for (Activity activity : mActivityStack) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        mActivityStack.clear();
    }
}
