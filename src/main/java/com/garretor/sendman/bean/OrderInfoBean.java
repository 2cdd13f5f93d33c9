/*
 * Holds an order's id, its type key and type name, the expected time, an item count and a price.
 * Each field has a plain getter and setter.
 */
package com.garretor.sendman.bean;

/**
 * The order part of the detail reply. order_type is a key such as "shop", and expect_use_time
 * a "yyyy-MM-dd HH:mm" string.
 */
public class OrderInfoBean {

    private String real_orderid;
    private String order_type;
    /**
     * A separate string; nothing here keeps it in step with order_type.
     */
    private String order_type_str;
    /**
     * Not parsed here, so a malformed or empty value shows up only where a caller parses it.
     */
    private String expect_use_time;
    /**
     * num is an int that reads 0 when unset. price stays a string, so any sum over it needs
     * parsing first, such as "12.50" to a number.
     */
    private int num;
    private String price;

    public String getReal_orderid() {
        return real_orderid;
    }

    public void setReal_orderid(String real_orderid) {
        this.real_orderid = real_orderid;
    }

    public String getOrder_type() {
        return order_type;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public String getOrder_type_str() {
        return order_type_str;
    }

    public void setOrder_type_str(String order_type_str) {
        this.order_type_str = order_type_str;
    }

    public String getExpect_use_time() {
        return expect_use_time;
    }

    public void setExpect_use_time(String expect_use_time) {
        this.expect_use_time = expect_use_time;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
