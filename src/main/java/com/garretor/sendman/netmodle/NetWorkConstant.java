/*
 * Holds the shared key names and relative endpoint paths used by the network layer. The PUBLIC_
 * constants are names for values such as the token, device id, app version and type, ticket and
 * current city. Every other constant is a backend path containing v20/public/index.php/deliver,
 * then a controller (User, Order, Config or Polling) and an action. Changing a path string here
 * changes which server action each caller reaches.
 */
package com.garretor.sendman.netmodle;

public class NetWorkConstant {
    /**
     * Only the key name is fixed here; the token value that goes with it is not held by this
     * class.
     */
    public static final String PUBLIC_ACCESSTOKEN="token";
    public static final String PUBLIC_DEVICE_ID="Device-Id";
    public static final String PUBLIC_APP_VERSION="app_version";
    public static final String PUBLIC_APP_TYPE ="app_type";
    public static final String PUBLIC_TICKET = "ticket";
    public static final String PUBLIC_NOW_CITY = "now_city";         //城市ID
    public static final String PUBLIC_NOW_LANG = "now_lang";         // 当前经纬度
    public static final String PUBLIC_NOW_SHOP_CITY = "now_shop_city";
    /*
        login logout 接口
     */
    public static final String SEND_CODE = "/v20/public/index.php/deliver/User/sendCode";//发送短信验证码
    public static final String USER_LOGIN = "/v20/public/index.php/deliver/User/login";//登录接口
    public static final String LOGOUT = "/v20/public/index.php/deliver/user/logout";//退出
    public static final String RESET_PASSWORD = " /v20/public/index.php/deliver/User/resetPasswrod";//重置密码
    /**
     * This and the next five paths all target the Order controller.
     */
    public static final String UPDATE_ORDER_STATUS = "/v20/public/index.php/deliver/Order/updateDeliverStatus";//更改订单的配送状态
    public static final String ORDER_LIST = " /v20/public/index.php/deliver/Order/lists";//订单列表
    public static final String ORDER_COUNT = "/v20/public/index.php/deliver/Order/count";  //加载待处理订单数
    public static final String ORDER_DETAIL = " /v20/public/index.php/deliver/Order/detail";  //加载订单详情
    public static final String SCAN_CHECK = " /v20/public/index.php/deliver/Order/scanOrderCheck";  //扫描二维码标签
    public static final String TO_NEXT_STATUS = " /v20/public/index.php/deliver/Order/flowToNextStatus"; //到达购物点,订单至下一流程
    /**
     * This and every path down to USER_CENTER target the User controller.
     */
    public static final String GET_ROUTE = " v20/public/index.php/deliver/User/getRoute";  //配送员路径记录
    public static final String DEVICE_TOKEN = "/v20/public/index.php/deliver/User/getDeviceToken";  //获取设备的token
    public static final String SAVE_NOTICE = " /v20/public/index.php/deliver/User/saveNotice";  //推送开关
    /**
     * Despite the constant's name, the path points at the orderCountInProgress action, not a
     * notice reset.
     */
    public static final String REST_NOTICE = "/v20/public/index.php/deliver/User/orderCountInProgress"; //用户消息列表小红点开关
    public static final String DELIVER_NEARBY = " /v20/public/index.php/deliver/User/deliverNearby";  /* 地图附近的配送员 */
    public static final String ORDER_LOG = "  /v20/public/index.php/deliver/User/orderLog";  // 订单历史 日志
    public static final String DAY_REPORT = "  /v20/public/index.php/deliver/User/dayReport";  // 新每日统计
    public static final String MONTH_REPORT = "  /v20/public/index.php/deliver/User/monthReport";  // 月统计
    public static final String CHANGE_PHONE = "  /v20/public/index.php/deliver/User/changePhone";  // 换新手机号
    public static final String REPLY_LIST = "  /v20/public/index.php/deliver/User/replyList";  // 回复列表
    public static final String USER_REPLY = "  /v20/public/index.php/deliver/User/reply";  // 新建回复
    public static final String USER_CENTER = "/v20/public/index.php/deliver/User/center";  // 个人中心
    /**
     * The only path here on the Config controller.
     */
    public static final String CONFIG = "/v20/public/index.php/deliver/Config/index"; //配置接口
    public static final String POLLING_PUSH_MESSAGE = "  /v20/public/index.php/deliver/Polling/pushMessage";  // 轮询
}
