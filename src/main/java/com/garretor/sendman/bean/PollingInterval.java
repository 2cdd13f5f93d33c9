/*
 * Holds two long intervals, new_order and order_marker, and is kept by ConfigBean as
 * polling_interval_config. Both read 0 when unset, and this class fixes no unit for them.
 */
package com.garretor.sendman.bean;

public class PollingInterval {

    private long new_order;

    private long order_marker;

    public long getNew_order() {
        return new_order;
    }

    public void setNew_order(long new_order) {
        this.new_order = new_order;
    }

    public long getOrder_marker() {
        return order_marker;
    }

    public void setOrder_marker(long order_marker) {
        this.order_marker = order_marker;
    }
}
