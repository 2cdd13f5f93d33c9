package com.garretor.sendman.bean;

/**
 * One entry of the config's order_types: the server's order_type key and the name shown in the
 * category filter.
 */
public class OrderType {

    private String order_type;
    private String name;

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
