package com.garretor.sendman.bean;

/**
 * A nearby rider an order can be handed to. uid is a long, miles display text.
 */
public class OtherDeliverBean {

    private long uid;
    private String name;
    private String phone;
    private String miles;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }
}
