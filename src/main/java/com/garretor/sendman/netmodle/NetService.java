/*
 * Wraps the NetAPI endpoints behind one shared instance, so each caller makes a single typed call
 * and passes a subscriber for the answer. Each request method asks the stored NetWorkFactory for
 * the NetAPI service and passes its own fields plus the common map from bodyMap. It then applies
 * TransformUtils.defaultSchedulers and subscribes the callback, which starts the request. Methods
 * from getCode through changePhone also compose TransformUtils.bindViewLifecycle with the given
 * view, while getPushMessage and the methods after it do not. bodyMap caches the device id and
 * ticket in static fields of DELApplication, loading them from the users preferences only while
 * they are empty.
 */
package com.garretor.sendman.netmodle;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.garretor.sendman.DELApplication;
import com.garretor.sendman.bean.CommentBean;
import com.garretor.sendman.bean.CommentInfoBean;
import com.garretor.sendman.bean.ConfigBean;
import com.garretor.sendman.bean.CountBean;
import com.garretor.sendman.bean.LoginUserBean;
import com.garretor.sendman.bean.MonthReportBean;
import com.garretor.sendman.bean.NoticeBean;
import com.garretor.sendman.bean.NoticeCount;
import com.garretor.sendman.bean.OrderBean;
import com.garretor.sendman.bean.OrderDetailBean;
import com.garretor.sendman.bean.OrderReportBean;
import com.garretor.sendman.bean.OtherDeliverBean;
import com.garretor.sendman.bean.PushMessageBean;
import com.garretor.sendman.bean.RouteBean;
import com.garretor.sendman.bean.ScanBean;
import com.garretor.sendman.bean.UserCenterBean;
import com.garretor.sendman.mvpbase.BaseView;

import java.util.HashMap;
import java.util.Map;

/**
 * ClassName: NetService <br>
 * Description: 单例网络层 <br>
 */
public class NetService {

    private static final String contentType = "application/x-www-form-urlencoded";
    /**
     * Set by whichever of the first two getInstance overloads runs first, and later calls return
     * it and ignore their arguments.
     */
    public static NetService _instance;
    private NetWorkFactory netWorkFactory;

    private NetService(NetWorkFactory netWorkFactory) {
        this.netWorkFactory = netWorkFactory;
    }

    /**
     * Once _instance exists, the factory passed here is ignored, so a different factory cannot be
     * installed this way.
     */
    public static NetService getInstance(NetWorkFactory netWorkFactory) {
        if (_instance == null) {
            _instance = new NetService(netWorkFactory);
        }
        return _instance;
    }

    /**
     * The factory comes from NetWorkFactory.getInstance over the AppOkHttpClient singleton.
     */
    public static NetService getInstance(Context context) {
        if (_instance == null) {
            _instance = new NetService(NetWorkFactory.getInstance(AppOkHttpClient.getInstance()));
        }
        return _instance;
    }

    /**
     * Returns null until one of the other overloads has created the instance, so request methods
     * called through it fail with a NullPointerException before then.
     */
    public static NetService getInstance() {
        return _instance;
    }



    /**
     * 公共参数：token、设备id等
     *
     * @return
     */
    public static Map<String, String> bodyMap() {
        // A new map is built on every call, so one request's entries cannot carry over into
        // another's.
        Map<String, String> bodyMap = new HashMap<>();
        SPUtils spUtils = SPUtils.getInstance("users");
        // The device id is read from the users preferences only while the static copy is empty,
        // and once loaded it is reused for later requests without rereading storage.
        if (TextUtils.isEmpty(DELApplication.sDeviceId)){
             DELApplication.sDeviceId = spUtils.getString("device_id");
        }
        bodyMap.put("Device-Id",DELApplication.sDeviceId);
         // The ticket is cached the same way, and it is sent as an empty string when both the
         // static copy and the preferences are empty.
         if (StringUtils.isEmpty(DELApplication.sTicket)){
             DELApplication.sTicket = spUtils.getString("ticket");
        }
        bodyMap.put("ticket", StringUtils.isEmpty(DELApplication.sTicket) ? "" : DELApplication.sTicket);
        bodyMap.put("app_type","android");
        // The version code is converted to text because every form value is a String.
        bodyMap.put("app_version", String.valueOf(DELApplication.sVersionCode));
        // Language falls back to the empty string, keeping a non-null value in the map.
        bodyMap.put("now_lang", StringUtils.isEmpty(DELApplication.sNowLangValue) ? "" : DELApplication.sNowLangValue);
        return bodyMap;
    }

    /**
     * 获取验证码
     * @param phone
     * @param callback
     */
    public void getCode(String phone, String from, BaseView baseView, HttpListResultSubscriber<BaseEntity> callback){
        // bodyMap is evaluated when this method runs, so the ticket and device id cached at that
        // moment are what get sent. bindViewLifecycle is composed after defaultSchedulers,
        // wrapping the already scheduled stream.
        netWorkFactory.createService(NetAPI.class)
                .getCode(phone,from, NetService.bodyMap())
                .compose(TransformUtils.<HttpListResult<BaseEntity>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(callback);
    }

    /**
     * 登陆
     * @param phone
     * @param code
     * @param callback
     */
    public void doLogin(String phone, String password, String code,int client, BaseView baseView, HttpResultSubscriber<LoginUserBean> callback){
        // The login request carries the common map too, so any ticket still cached in
        // DELApplication is sent along with the credentials.
        netWorkFactory.createService(NetAPI.class)
                .doLogin(phone,password,code,client, NetService.bodyMap())
                .compose(TransformUtils.<HttpResult<LoginUserBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(callback);

    }

    /**
     * 获取配置信息
     * @param baseView
     * @param resultCallback
     */
    public void getConfig(BaseView baseView, HttpResultSubscriber<ConfigBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getConfig(bodyMap())
                .compose(TransformUtils.<HttpResult<ConfigBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    /**
     * 个人中心获取个人信息
     * @param baseView
     * @param resultCallback
     */
    public void getUserCenterInfo(BaseView baseView, HttpResultSubscriber<UserCenterBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getUserCenter(bodyMap())
                .compose(TransformUtils.<HttpResult<UserCenterBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    /**
     * resultCallback is a raw HttpResultSubscriber, so onSuccess receives an untyped result.
     */
    public void getOrderList(String status, String order_type, String supply_id,BaseView baseView, HttpResultSubscriber resultCallback) {
        // TransformUtils is given the raw HttpResult type to match the raw Observable that NetAPI
        // declares for this endpoint.
        netWorkFactory.createService(NetAPI.class)
                .getOrderList(status,order_type,supply_id,bodyMap())
                .compose(TransformUtils.<HttpResult>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    /**
     * 订单动作
     * @param supply_id
     * @param uid
     * @param baseView
     * @param resultCallback
     */
    public void updateOrderList(String supply_id,String action,String uid,BaseView baseView, HttpListResultSubscriber<BaseEntity> resultCallback) {
        // Although named updateOrderList, it calls the updateDeliverStatus endpoint through
        // NetAPI.updateOrderStatus, and all three values are sent as strings.
        netWorkFactory.createService(NetAPI.class)
                .updateOrderStatus(supply_id, action, uid,bodyMap())
                .compose(TransformUtils.<HttpListResult<BaseEntity>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    public void getOrderCount(BaseView baseView, HttpResultSubscriber<CountBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getOrderCount(bodyMap())
                .compose(TransformUtils.<HttpResult<CountBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    /**
     * 设置消息
     * @param is_notice
     * @param baseView
     * @param resultCallback
     */
    public void saveNotice(int is_notice,BaseView baseView, HttpResultSubscriber<NoticeBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .saveNotice(is_notice,bodyMap())
                .compose(TransformUtils.<HttpResult<NoticeBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    /**
     * 获取进行中订单数量
     * @param is_notice
     * @param baseView
     * @param resultCallback
     */
    public void restNotice(int is_notice, BaseView baseView, HttpResultSubscriber<NoticeCount> resultCallback) {
        // Asks for the count of orders in progress, with is_notice as its only named field.
        netWorkFactory.createService(NetAPI.class)
                .restNotice(is_notice,bodyMap())
                .compose(TransformUtils.<HttpResult<NoticeCount>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    public void getOrderDetail(long supply_id, BaseView baseView, HttpResultSubscriber<OrderDetailBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getOrderDetail(supply_id,bodyMap())
                .compose(TransformUtils.<HttpResult<OrderDetailBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    public void getDeliverNearby(long supply_id, BaseView baseView, HttpListResultSubscriber<OtherDeliverBean> resultCallback) {
        // supply_id is a long here, matching NetAPI, and the nearby deliverers come back in an
        // HttpListResult.
        netWorkFactory.createService(NetAPI.class)
                .getDeliverNearby(supply_id,bodyMap())
                .compose(TransformUtils.<HttpListResult<OtherDeliverBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    /**
     * content is the scanned text; NetAPI sends it as the content field.
     */
    public void getScanCheck(String content, BaseView baseView, HttpResultSubscriber<ScanBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getScanCheck(content,bodyMap())
                .compose(TransformUtils.<HttpResult<ScanBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    public void toNextStatus(long supply_id, String action, BaseView baseView, HttpListResultSubscriber<BaseEntity> resultCallback) {
        // It uses the same long supply_id as getOrderDetail, but the answer is decoded as
        // HttpListResult<BaseEntity>.
        netWorkFactory.createService(NetAPI.class)
                .toNextStatus(supply_id, action,bodyMap())
                .compose(TransformUtils.<HttpListResult<BaseEntity>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    public void getRoute(BaseView baseView, HttpListResultSubscriber<RouteBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getRoute(bodyMap())
                .compose(TransformUtils.<HttpListResult<RouteBean>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    public void resetPassword(String code, String password, String confirm_password, BaseView baseView, HttpListResultSubscriber<BaseEntity> resultCallback) {
        // password and confirm_password are both sent as given, and nothing here compares them.
        netWorkFactory.createService(NetAPI.class)
                .resetPassword(code,password,confirm_password,bodyMap())
                .compose(TransformUtils.<HttpListResult<BaseEntity>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    public void changePhone(String phone, String code, BaseView baseView, HttpListResultSubscriber<BaseEntity> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .changePhone(phone,code,bodyMap())
                .compose(TransformUtils.<HttpListResult<BaseEntity>>defaultSchedulers())
                .compose(TransformUtils.bindViewLifecycle(baseView))
                .subscribe(resultCallback);
    }

    /**
     * There is no BaseView parameter and no bindViewLifecycle step, so this request is subscribed
     * with only the scheduler transform.
     */
    public void getPushMessage(String lng, String lat, String business_type, HttpResultSubscriber<PushMessageBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getPushMessage(lng,lat,business_type,bodyMap())
                .compose(TransformUtils.<HttpResult<PushMessageBean>>defaultSchedulers())
                .subscribe(resultCallback);
    }

    public void getCommentScore(BaseView baseView, HttpResultSubscriber<CommentBean> resultCallback) {
        // From here to logout, the view parameter is accepted but no bindViewLifecycle step is
        // composed, so each chain has only defaultSchedulers.
        netWorkFactory.createService(NetAPI.class)
                .getCommentScore(bodyMap())
                .compose(TransformUtils.<HttpResult<CommentBean>>defaultSchedulers())
                .subscribe(resultCallback);
    }

    public void getCommentList(String score_type, int page, int page_sise, BaseView baseView, HttpListResultSubscriber<CommentInfoBean> resultCallback) {
        // page and page_sise are forwarded untouched, so paging starts at whatever value the
        // caller passes.
        netWorkFactory.createService(NetAPI.class)
                .getCommentList(score_type, page, page_sise, bodyMap())
                .compose(TransformUtils.<HttpListResult<CommentInfoBean>>defaultSchedulers())
                .subscribe(resultCallback);
    }

    public void getDayReport(String date, BaseView baseView, HttpResultSubscriber<OrderReportBean> resultCallback) {
        // date is forwarded as text, and any formatting must be done by the caller.
        netWorkFactory.createService(NetAPI.class)
                .getDayReport(date, bodyMap())
                .compose(TransformUtils.<HttpResult<OrderReportBean>>defaultSchedulers())
                .subscribe(resultCallback);
    }

    public void getMonthReport(BaseView baseView, HttpListResultSubscriber<MonthReportBean> resultCallback) {
        netWorkFactory.createService(NetAPI.class)
                .getMonthReport(bodyMap())
                .compose(TransformUtils.<HttpListResult<MonthReportBean>>defaultSchedulers())
                .subscribe(resultCallback);
    }

    public void getOrderLog(String status, String date, BaseView baseView, HttpListResultSubscriber<OrderBean> resultCallback) {
        // status and date are forwarded unchanged as strings into the orderLog form.
        netWorkFactory.createService(NetAPI.class)
                .getOrderLog(status,date,bodyMap())
                .compose(TransformUtils.<HttpListResult<OrderBean>>defaultSchedulers())
                .subscribe(resultCallback);
    }

    public void postDeviceToken(String token, BaseView baseView, HttpListResultSubscriber<BaseEntity> resultCallback) {
        // The push token is posted under the device_token field together with the common map.
        netWorkFactory.createService(NetAPI.class)
                .postDeviceToken(token,bodyMap())
                .compose(TransformUtils.<HttpListResult<BaseEntity>>defaultSchedulers())
                .subscribe(resultCallback);
    }

    public void logout(BaseView view, HttpListResultSubscriber<BaseEntity> resultCallback) {
        // logout sends only the common map, whose ticket is the one cached at call time, and this
        // method does not reset DELApplication.sTicket.
        netWorkFactory.createService(NetAPI.class)
                .logout(bodyMap())
                .compose(TransformUtils.<HttpListResult<BaseEntity>>defaultSchedulers())
                .subscribe(resultCallback);
    }
}
