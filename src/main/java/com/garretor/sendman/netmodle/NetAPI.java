/*
 * Describes the delivery-side HTTP endpoints for Retrofit: each method sends a form-encoded POST
 * to a fixed path and returns an RxJava Observable that emits the decoded body wrapped in
 * HttpResult or HttpListResult. Named @Field parameters carry the request-specific values. Every
 * method also takes a @FieldMap whose entries are added to the same form body, and NetService
 * fills that map from bodyMap with the common device, ticket, version and language fields. Nothing
 * is sent until the returned Observable is subscribed.
 */
package com.garretor.sendman.netmodle;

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

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NetAPI {
    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/User/sendCode")
    Observable<HttpListResult<BaseEntity>> getCode(@Field("phone") String phone, @Field("from") String from, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/User/login")
    Observable<HttpResult<LoginUserBean>> doLogin(@Field("phone") String phone, @Field("password") String password, @Field("code") String code, @Field("client") int client, @FieldMap Map<String,String> maps);


    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/Config/index")
    Observable<HttpResult<ConfigBean>> getConfig(@FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/User/center")
    Observable<HttpResult<UserCenterBean>> getUserCenter(@FieldMap Map<String,String> maps);

    /**
     * Declared with a raw HttpResult, so the result's type is not checked at compile time and
     * callers must cast it.
     */
    @FormUrlEncoded
    @POST(" /v20/public/index.php/deliver/Order/lists")
    Observable<HttpResult> getOrderList(@Field("status") String status, @Field("order_type") String order_type, @Field("supply_id") String supply_id, @FieldMap Map<String,String> maps);

    /**
     * supply_id goes out as a String here, while detail, nearby and flowToNextStatus take a long,
     * which Retrofit writes as its decimal text.
     */
    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/Order/updateDeliverStatus")
    Observable<HttpListResult<BaseEntity>> updateOrderStatus(@Field("supply_id") String supply_id,@Field("action") String action,@Field("uid") String uid, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/Order/count")
    Observable<HttpResult<CountBean>> getOrderCount(@FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST(" /v20/public/index.php/deliver/User/saveNotice")
    Observable<HttpResult<NoticeBean>> saveNotice(@Field("is_notice") int is_notice, @FieldMap Map<String,String> maps);


    /**
     * Although it shares the is_notice field with saveNotice, this posts to orderCountInProgress
     * and decodes into NoticeCount.
     */
    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/User/orderCountInProgress")
    Observable<HttpResult<NoticeCount>> restNotice(@Field("is_notice") int is_notice, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST(" /v20/public/index.php/deliver/Order/detail")
    Observable<HttpResult<OrderDetailBean>> getOrderDetail(@Field("supply_id") long supply_id, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST(" /v20/public/index.php/deliver/User/deliverNearby")
    Observable<HttpListResult<OtherDeliverBean>> getDeliverNearby(@Field("supply_id") long supply_id, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST(" /v20/public/index.php/deliver/Order/scanOrderCheck")
    Observable<HttpResult<ScanBean>> getScanCheck(@Field("content") String content, @FieldMap Map<String,String> maps);

    /**
     * 下一个状态
     * @param supply_id
     * @param action
     * @param maps
     * @return
     */
    @FormUrlEncoded
    @POST(" /v20/public/index.php/deliver/Order/flowToNextStatus")
    Observable<HttpListResult<BaseEntity>> toNextStatus(@Field("supply_id") long supply_id, @Field("action") String action, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST(" v20/public/index.php/deliver/User/getRoute")
    Observable<HttpListResult<RouteBean>> getRoute(@FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST(" /v20/public/index.php/deliver/User/resetPasswrod")
    Observable<HttpListResult<BaseEntity>> resetPassword(@Field("code") String code, @Field("password") String password,@Field("confirm_password") String confirm_password, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("  /v20/public/index.php/deliver/User/changePhone")
    Observable<HttpListResult<BaseEntity>> changePhone(@Field("phone") String phone, @Field("code") String code, @FieldMap Map<String,String> maps);
    
    /**
     * lng and lat are passed as strings, so the caller decides their precision and format.
     */
    @FormUrlEncoded
    @POST("  /v20/public/index.php/deliver/Polling/pushMessage")
    Observable<HttpResult<PushMessageBean>> getPushMessage(@Field("lng") String lng, @Field("lat") String lat,@Field("business_type") String business_type, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("  /v20/public/index.php/deliver/User/reply")
    Observable<HttpResult<CommentBean>> getCommentScore(@FieldMap Map<String,String> maps);

    /**
     * The keys page and page_sise are sent exactly as spelled, and renaming the annotation value
     * changes what the server receives.
     */
    @FormUrlEncoded
    @POST("  /v20/public/index.php/deliver/User/replyList")
    Observable<HttpListResult<CommentInfoBean>> getCommentList(@Field("score_type") String score_type, @Field("page") int page, @Field("page_sise") int page_sise, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("  /v20/public/index.php/deliver/User/dayReport")
    Observable<HttpResult<OrderReportBean>> getDayReport(@Field("date")String date, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("  /v20/public/index.php/deliver/User/monthReport")
    Observable<HttpListResult<MonthReportBean>> getMonthReport(@FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("  /v20/public/index.php/deliver/User/orderLog")
    Observable<HttpListResult<OrderBean>> getOrderLog(@Field("status")String status,@Field("date")String date, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/User/getDeviceToken")
    Observable<HttpListResult<BaseEntity>> postDeviceToken(@Field("device_token")String device_token, @FieldMap Map<String,String> maps);

    @FormUrlEncoded
    @POST("/v20/public/index.php/deliver/user/logout")
    Observable<HttpListResult<BaseEntity>> logout(@FieldMap Map<String,String> maps);
}
