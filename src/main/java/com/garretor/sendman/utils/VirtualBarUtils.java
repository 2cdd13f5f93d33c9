/*
 * Measures the default display twice into one DisplayMetrics, first at its real full size and then
 * at the size apps may use. The height difference is returned.
 */
package com.garretor.sendman.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 虚拟导航栏
 */
public class VirtualBarUtils {

    /**
     * 虚拟导航栏的高度：屏幕实际高度减去可用高度，没有导航栏时为 0
     */
    public static int getVirtualBarHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        // The real height is saved before the second call overwrites metrics. For example, real
        // 2340 and usable 2214 give 126.
        int realHeight = metrics.heightPixels;
        display.getMetrics(metrics);
        return realHeight - metrics.heightPixels;
    }
}
