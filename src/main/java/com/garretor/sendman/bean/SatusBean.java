/*
 * Pairs an int type with a StatusValueBean value, and OrderDetailBean holds one as satus_show.
 * type reads 0 when unset.
 */
package com.garretor.sendman.bean;

public class SatusBean {

    private int type;
    private StatusValueBean value;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public StatusValueBean getValue() {
        return value;
    }

    public void setValue(StatusValueBean value) {
        this.value = value;
    }


}
