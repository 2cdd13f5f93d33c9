/*
 * Holds one report's counts as ints, plus total miles as a String, behind get/set pairs, and
 * extends HttpResult with itself as the type argument. finish_count and cancel_count share their
 * names with MonthReportBean, but there they are long.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

public class OrderReportBean extends HttpResult<OrderReportBean> {

    /**
     * No code here ties finished or cancelled counts to the grab, assign or transfer counts. Each
     * is independent and reads 0 when unset.
     */
    private int finish_count;
    private int cancel_count;
    private int grab_count;
    private int assign_count;
    private int transfer_count;
    /**
     * total_miles is a String, so any arithmetic on it needs a parse first.
     */
    private String total_miles;

    public int getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(int finish_count) {
        this.finish_count = finish_count;
    }

    public int getCancel_count() {
        return cancel_count;
    }

    public void setCancel_count(int cancel_count) {
        this.cancel_count = cancel_count;
    }

    public int getGrab_count() {
        return grab_count;
    }

    public void setGrab_count(int grab_count) {
        this.grab_count = grab_count;
    }

    public int getAssign_count() {
        return assign_count;
    }

    public void setAssign_count(int assign_count) {
        this.assign_count = assign_count;
    }

    public int getTransfer_count() {
        return transfer_count;
    }

    public void setTransfer_count(int transfer_count) {
        this.transfer_count = transfer_count;
    }

    public String getTotal_miles() {
        return total_miles;
    }

    public void setTotal_miles(String total_miles) {
        this.total_miles = total_miles;
    }
}
