/*
 * Holds the delivery person's account summary taken from a server answer: this month's good-review
 * count, today's delivery fee, today's finished-order count and a nested delivery-person info
 * object. It extends HttpResult parameterized with itself, so the data field that getResult()
 * returns is typed as another UserCenterBean.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

public class UserCenterBean extends HttpResult<UserCenterBean>{

    /**
     * 本月好评数
     */
    private int month_high_opinion;
    /**
     * 今日配送的佣金
     */
    private double today_deliver_fee;
    /**
     * 今日完成的订单
     */
    private String today_finish_count;

    /**
     * 配送人信息
     */
    private DeliverInfoBean deliver_info;

    /**
     * Today's finished-order count is kept as a String, unlike the numeric fields beside it, so
     * callers must parse it before doing arithmetic.
     */
    public String getToday_finish_count() {
        return today_finish_count;
    }

    public void setToday_finish_count(String today_finish_count) {
        this.today_finish_count = today_finish_count;
    }

    public double getToday_deliver_fee() {
        return today_deliver_fee;
    }

    public void setToday_deliver_fee(double today_deliver_fee) {
        this.today_deliver_fee = today_deliver_fee;
    }

    public int getMonth_high_opinion() {
        return month_high_opinion;
    }

    public void setMonth_high_opinion(int month_high_opinion) {
        this.month_high_opinion = month_high_opinion;
    }

    public DeliverInfoBean getDeliver_info() {
        return deliver_info;
    }

    public void setDeliver_info(DeliverInfoBean deliver_info) {
        this.deliver_info = deliver_info;
    }
}
