/*
 * Holds one month's figures: a month string, a date range, finished and cancelled counts, and
 * total miles. Unlike the HttpResult beans, it extends HttpListResult with itself as the type
 * argument. It only stores values.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpListResult;

public class MonthReportBean extends HttpListResult<MonthReportBean> {
    private String month;
    private String date_range;
    /**
     * Both counts here are long, whereas OrderReportBean has fields with the same names typed int.
     * Copying from that class widens safely, but copying to it narrows.
     */
    private long finish_count;
    private long cancel_count;
    /**
     * total_miles is a String, so adding months together or comparing distances needs a parse by
     * the caller.
     */
    private String total_miles;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDate_range() {
        return date_range;
    }

    public void setDate_range(String date_range) {
        this.date_range = date_range;
    }

    public long getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(long finish_count) {
        this.finish_count = finish_count;
    }

    public long getCancel_count() {
        return cancel_count;
    }

    public void setCancel_count(long cancel_count) {
        this.cancel_count = cancel_count;
    }

    public String getTotal_miles() {
        return total_miles;
    }

    public void setTotal_miles(String total_miles) {
        this.total_miles = total_miles;
    }
}
