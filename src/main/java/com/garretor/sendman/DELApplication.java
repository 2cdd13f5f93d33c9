package com.garretor.sendman;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.garretor.sendman.bean.ConfigBean;
import com.garretor.sendman.bean.DeliverInfoBean;
import com.garretor.sendman.bean.WhiteListBean;
import com.garretor.sendman.service.UmengNotificationService;
import com.garretor.sendman.utils.Constant;
import com.garretor.sendman.utils.GlideImageLoader;
import com.liulishuo.filedownloader.FileDownloader;
import com.previewlibrary.ZoomMediaLoader;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The manifest's Application: sets up the libraries and holds the app-wide state.
 */
public class DELApplication extends Application {
    private static DELApplication sInstance;

    /**
     * Config/index's answer, set by LauncherPresenter and LoginPresenter.
     */
    public static ConfigBean sConfigBean;
    public static String sTicket;
    public static String sDeviceId;
    public static int sVersionCode;
    public static String sVersionName;
    public static String sNowLangValue;
    public static boolean sIsNeedUpdateVersion;
    public static boolean sIsMustUpdate;
    public static boolean isStopUpdateThread;
    /**
     * Build.BRAND in lower case, as the keys of android_white_setting are.
     */
    public static String sPhoneBrand;
    /**
     * Set when push registration succeeds.
     */
    public static String sDeviceToken;
    public static DeliverInfoBean sCurrentDeliver;
    public static String sBuildCode;
    /**
     * Folder name the navigation engine is given.
     */
    public static final String APP_FOLDER_NAME = "sendman";
    public static final String[] PERMISSIONLOCATE = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    public static DELApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sPhoneBrand = Build.BRAND.toLowerCase(Locale.ROOT);
        sBuildCode = Build.VERSION.RELEASE;
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            sVersionCode = packageInfo.versionCode;
            sVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Utils.init(this);
        FileDownloader.setup(this);
        // Both detail screens preview pictures; the loader is set before either opens.
        ZoomMediaLoader.getInstance().init(new GlideImageLoader());
        initPush();
    }

    private void initPush() {
        UMConfigure.init(this, Constant.UMENG_KEY, Constant.UMENG_CHANEL, UMConfigure.DEVICE_TYPE_PHONE, Constant.UMENG_SECRET);
        PushAgent pushAgent = PushAgent.getInstance(this);
        pushAgent.setPushIntentServiceClass(UmengNotificationService.class);
        pushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                sDeviceToken = deviceToken;
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
    }

    /**
     * The text for the current language. The language (now_lang) goes to the server with every
     * request and the server's own texts come back translated; the app carries its texts in
     * Chinese only, so they are returned as given.
     */
    public static String getForeign(String text) {
        return text;
    }

    public static String getSymbolOfMoney() {
        return "¥";
    }

    /**
     * Phone brand to white-list help URL, for the brands that have one; empty without a config.
     */
    public static Map<String, Object> getWhiteMap() {
        Map<String, Object> map = new HashMap<>();
        if (sConfigBean == null || sConfigBean.getAndroid_white_setting() == null) {
            return map;
        }
        WhiteListBean white = sConfigBean.getAndroid_white_setting();
        putUrl(map, "xiaomi", white.getXiaomi());
        putUrl(map, "vivo", white.getVivo());
        putUrl(map, "oppo", white.getOppo());
        putUrl(map, "meizu", white.getMeizu());
        putUrl(map, "huawei", white.getHuawei());
        return map;
    }

    private static void putUrl(Map<String, Object> map, String brand, String url) {
        if (!TextUtils.isEmpty(url)) {
            map.put(brand, url);
        }
    }
}
