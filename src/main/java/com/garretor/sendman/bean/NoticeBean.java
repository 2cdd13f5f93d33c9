/*
 * Carries a show flag plus today's order count and income. Both figures are Strings, so they are
 * stored as text and not computed here.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

public class NoticeBean extends HttpResult<NoticeBean> {

    /**
     * show is false unless set, so a response without it reads as not shown.
     */
    private boolean show;
    private String today_order_count;
    private String today_income;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public String getToday_order_count() {
        return today_order_count;
    }

    public void setToday_order_count(String today_order_count) {
        this.today_order_count = today_order_count;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }
}
