package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

/**
 * Result of a parcel-code check: the order the code belongs to and the action that moves it to its
 * next status, with the text to confirm it.
 */
public class ScanBean extends HttpResult<ScanBean> {

    private long supply_id;
    private String real_orderid;
    private long fetch_number;
    private String show_status;
    private String action;
    private String txt;

    public long getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(long supply_id) {
        this.supply_id = supply_id;
    }

    public String getReal_orderid() {
        return real_orderid;
    }

    public void setReal_orderid(String real_orderid) {
        this.real_orderid = real_orderid;
    }

    public long getFetch_number() {
        return fetch_number;
    }

    public void setFetch_number(long fetch_number) {
        this.fetch_number = fetch_number;
    }

    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
