/*
 * Carries three int counts behind get/set pairs, with nothing derived from them. An unset count
 * reads 0, so a missing value can't be told apart from a real zero.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

public class CountBean extends HttpResult<CountBean> {

    private int new_order_count;
    private int pick_count;
    private int finish_count;

    public int getNew_order_count() {
        return new_order_count;
    }

    public void setNew_order_count(int new_order_count) {
        this.new_order_count = new_order_count;
    }

    public int getPick_count() {
        return pick_count;
    }

    public void setPick_count(int pick_count) {
        this.pick_count = pick_count;
    }

    public int getFinish_count() {
        return finish_count;
    }

    public void setFinish_count(int finish_count) {
        this.finish_count = finish_count;
    }
}
