/*
 * Holds the app's shared constants: preference file names and keys, intent extra names, broadcast
 * actions, scanner message codes, navigation-mode names and service keys. Other classes read and
 * write stored data under keys such as CONFIG, ACCESS_TOKEN and TIME_STAMP, so changing a value
 * changes where existing stored data is looked up.
 */
package com.garretor.sendman.utils;

public class Constant {

    /**
     * This field is not final. The names derived from it below are computed once, when the class
     * loads, so reassigning it later does not change them.
     */
    public static String packageName = "com.garretor.sendman";
    /**
     * Gives "com.garretor.sendman.service.DownLoadIntentService".
     */
    public static String mainServiceName = packageName + ".service.DownLoadIntentService";
    /**
     * Derived from packageName, so it carries the app's package prefix.
     */
    public static final String APPSTATUS = packageName+".appstatus";
    public static String broadCast_CloseMp3 = packageName+".closemp3lpp";

    public static final String MEIZU_APPID = "";
    public static final String MEIZU_APPKEY = "";
    public static final String XIAOMI_ID = "";
    public static final String XIAOMI_KEY = "";
    public static final String OPPO_APPKEY = "";
    public static final String OPPO_APPSECRET = "";

    public static final String UMENG_KEY = "YOUR_UMENG_APP_KEY";//友盟
    public static final String UMENG_CHANEL = "Umeng";
    public static final String UMENG_SECRET = "YOUR_UMENG_SECRET";//友盟注册secret

    public static final String SP_DEVICE_ID = "device_id";//设备ID
    public static final String SP_PHONE_BRAND = "";//手机品牌
    public static final String SP_PHONE_MODEL = "";//手机型号
    public static final String SP_USER_PHONE = "phone";//用户手机号
    public static final String SP_PHONE_SITE = "";//消费者服务电话
    public static final String SP_USER_OPEN_ID = "openid";//微信用户OPENID
    public static final String SP_USER_SHOW_PHONE = "show_phone";//是否显示手机号
    public static final String SP_USER_IS_NOTICE = "is_notice";//是否公告已读
    public static final String SP_USER_NAME = "name";//用户名
    public static final String SP_USER_UID = "uid";//用户ID
    public static final String SP_AVATAR = "avatar";//头像
    public static final String SP_TICKET = "ticket";//考勤
    public static final String SP_STATUS = "status";//用户状态
    /**
     * An alias of SP_STATUS, so work state and user status read and write the same preference
     * entry.
     */
    public static final String SP_WORK = SP_STATUS;//工作状态
    public static final String SP_GROUP = "group";//分组
    public static final String SP_STORE_IDS = "store_ids";//门店ID列表
    public static final String SP_STORE_ID = "store_id";//门店ID
    public static final String SP_NAV_TYPE = "nav_type";//导航方式
    public static final String SP_NOW_LNG = "now_lng";//当前经度
    public static final String SP_NOW_LAT = "now_lat";//当前纬度
    public static final String SP_NOW_LANG = "now_lang";
    public static final String SP_SITE_PHONE = "site_phone";//消费者服务电话

    public static final String SP_ANDROID_VCODE = "android_vcode";//版本号
    public static final String SP_ANDROID_VERSION = "android_version";//版本名称
    public static final String SP_ANDROID_VDES = "android_vdes";//版本描述
    public static final String SP_ANDROID_URL = "android_url";//下载地址

    /**
     * Preference file names. CONFIG is where AuthService stores the token and its fetch time;
     * USERS holds user data.
     */
    public static final String CONFIG = "config"; //配置SP
    public static final String USERS = "users"; //用户信息SP
    public static final String INTENT_TITLE = "title"; //页面 title
    public static final String INTENT_TYPE = "type"; //页面类型
    public static final String INTENT_SUPPLY_ID = "supply_id"; //supply_id
    public static final String INTENT_USER_PHONE = "user_phone"; //用户手机号
    public static final String INTENT_CUSTOMER_PHONES = "customer_phones"; //客服电话
    public static final String INTENT_ACTION = "action"; //操作事件
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";

    /**
     * Message codes for scanner handling. Together with DECODE, DECODE_FAILED and
     * DECODE_SUCCEEDED, the values 1 to 9 are all distinct, so a handler can switch on them.
     */
    public static final int LAUNCH_PRODUCT_QUERY = 4;
    public static final int QUIT = 5;
    public static final int RESTART_PREVIEW = 6;
    public static final int RETURN_SCAN_RESULT = 7;
    public static final int FLASH_OPEN = 8;
    public static final int FLASH_CLOSE = 9;

    /**
     * DECODE_FAILED is 2 and DECODE_SUCCEEDED is 3, so the values do not follow declaration order.
     */
    public static final int DECODE = 1; // 解析条形码/二维码
    public static final int DECODE_SUCCEEDED = 3; // 解析成功
    public static final int DECODE_FAILED = 2; // 解析失败

    /**
     * Milliseconds: 12 * 1000 = 12000, that is, 12 seconds.
     */
    public static final int BACK_TIME = 12 * 1000; // 启动后台

    /**
     * App-defined broadcast actions. Senders and receivers must use the same constant for delivery
     * to match.
     */
    public static final String ACTION_POLLING_NEW_ORDER = "com.polling.newOrder";
    public static final String ACTION_POLLING_COUNT = "com.polling.count";
    public static final String ACTION_UPDATE_ORDER_LIST = "com.update.order";
    public static final String ACTION_DEVICE_TOKEN_SUCCESS = "com.device.token";
    public static final String ACTION_UPDATE = "com.update.huidiao";
    public static final String ACTION_UPDATE_FAILED = "com.update.failed";
    /**
     * This is the system's volume-change broadcast action, not one defined by the app.
     */
    public static final String ACTION_VOLUME_CHANGED = "android.media.VOLUME_CHANGED_ACTION";
    public static final String CAR = "car";
    public static final String BIKE = "bike";
    public static final String WALK = "walk";

    public static final String DELIVER = "deliver_info";

    public static final String BAIDU_KEY = "YOUR_BAIDU_API_KEY";
    public static final String BAIDU_SECRET = "YOUR_BAIDU_SECRET_KEY";
    public static final String BAIDU_ID = "YOUR_BAIDU_APP_ID";
    /**
     * Preference keys under CONFIG holding the token and its fetch time in epoch milliseconds.
     */
    public static final String ACCESS_TOKEN = "access_token";
    public static final String TIME_STAMP = "time_stamp";
}
