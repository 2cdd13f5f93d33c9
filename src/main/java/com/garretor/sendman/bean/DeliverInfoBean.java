/*
 * Carries the rider's profile: identity fields, phone and avatar, work state, group, store links
 * and current position. Each field has a plain getter and setter, with no checks or defaults
 * beyond Java's. The ints read 0 and the strings null until set.
 */
package com.garretor.sendman.bean;

/**
 * The rider's profile inside the user-center reply. uid and the store and position fields are
 * strings; group (1 platform, 2 merchant) and is_notice (0 taking orders) are ints.
 */
public class DeliverInfoBean {

    /**
     * uid is a string here, unlike the long uid of OtherDeliverBean, so comparing the two means
     * converting one of them first.
     */
    private String uid;
    private String name;
    private String openid;
    private String phone;
    private String avatar;
    private int is_notice;
    /**
     * status is a separate int from is_notice; nothing here ties one to the other.
     */
    private int status;
    private int group;
    /**
     * store_id and store_ids are two independent strings; no link between them is kept here.
     */
    private String store_id;
    private String store_ids;
    /**
     * The coordinates are strings. A caller must parse them before any map use, for example
     * "121.47" with Double.parseDouble. That caller must also handle null or empty values, which
     * this class never fills in.
     */
    private String now_lng;
    private String now_lat;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(int is_notice) {
        this.is_notice = is_notice;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getStore_ids() {
        return store_ids;
    }

    public void setStore_ids(String store_ids) {
        this.store_ids = store_ids;
    }

    public String getNow_lng() {
        return now_lng;
    }

    public void setNow_lng(String now_lng) {
        this.now_lng = now_lng;
    }

    public String getNow_lat() {
        return now_lat;
    }

    public void setNow_lat(String now_lat) {
        this.now_lat = now_lat;
    }
}
