/*
 * Holds a left_second count, an action string, fetch_numer and supply_id. Unlike most beans here,
 * it does not extend HttpResult. It only stores values, with no timing logic.
 */
package com.garretor.sendman.bean;

public class TimeTipBean {

    private long left_second;

    private String action;

    /**
     * fetch_numer and supply_id are longs that read 0 when unset. Nothing here checks them against
     * any order.
     */
    private long fetch_numer;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public long getFetch_numer() {
        return fetch_numer;
    }

    public void setFetch_numer(long fetch_numer) {
        this.fetch_numer = fetch_numer;
    }

    public long getLeft_second() {
        return left_second;
    }

    public void setLeft_second(long left_second) {
        this.left_second = left_second;
    }

    private long supply_id;

    public long getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(long supply_id) {
        this.supply_id = supply_id;
    }
}
