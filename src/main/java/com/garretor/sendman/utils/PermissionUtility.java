/*
 * Checks runtime permissions, notification state and location-provider state, and opens system
 * settings screens for the current package. Only the permission check is an instance method, and
 * it uses the stored context; every other helper is static and works on the context passed to it.
 */
package com.garretor.sendman.utils;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtility {

    private final Context context;

    public static final String PACKAGE_URL_SCHEME = "package:";

    public PermissionUtility(Context context) {
        // Stores the application context, so the instance does not keep a reference to the
        // Activity or other context passed in.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns true as soon as any listed permission is denied, so the order only changes how many
     * checks run. With no arguments the loop is skipped and the result is false.
     */
    public boolean lacksPermissions(String... permissions) {
        for (String permission : permissions) {
            if (isLackPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    private boolean isLackPermission(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    public static void startAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" scheme plus the package name forms the data URI that points the details
        // screen at this app.
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }

    public static void startBackgroundOpt(Context context) {
        // Uses the same package URI, so the system asks about exempting this app from battery
        // optimization.
        Intent intent = new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }

    /**
     * 前往开启GPS设置页面
     */
    public static void toggleGPS(Context context) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        context.startActivity(intent);
    }

    public static boolean isNotificationPermissionOpen(Context context) {
        // From Android O on, an app-wide importance of IMPORTANCE_NONE means notifications are
        // blocked, and any other importance counts as enabled. Below O the plain enabled flag is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManagerCompat.from(context).getImportance();
            if (importance == NotificationManager.IMPORTANCE_NONE) {
                return false;
            } else {
                return true;
            }

        } else {
            return NotificationManagerCompat.from(context).areNotificationsEnabled();
        }
    }

    /**
     * 是否开启GPS
     */
    public static final boolean isOPenGPS(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE); //位置管理服务
        boolean isGPSProvider = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean isNetWorkProvider = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        // Location counts as on when either the GPS or the network provider is enabled, so a
        // network-only setting also returns true.
        return isGPSProvider || isNetWorkProvider;
    }

}
