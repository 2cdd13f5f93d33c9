/*
 * Describes one order as a list entry: status, timers, ids and fee, then nested pickup and user
 * addresses, labels, phones and buttons. It extends HttpListResult with itself as the type
 * argument. Accessors only store and return references, with no checks. Several fields share names
 * with OrderDetailBean, but the two classes have no link in code.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpListResult;

import java.util.List;

public class OrderBean extends HttpListResult<OrderBean> {

    /**
     * deliver_status is an int that reads 0 when unset. This class maps no status number to any
     * meaning.
     */
    private int deliver_status;

    private boolean show_nav;

    /**
     * time_left_second is paired with the time_left_type string. Nothing here counts it down, so
     * it keeps whatever value was last set.
     */
    private long time_left_second;

    private String time_left_type;

    private String show_status;

    /**
     * transfer_left_second is a separate long from time_left_second. Setting one never changes the
     * other.
     */
    private long transfer_left_second;

    private long fetch_number;

    /**
     * The supply_id accessors come before the field itself, which Java allows. Its default is 0L.
     */
    public long getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(long supply_id) {
        this.supply_id = supply_id;
    }

    private long supply_id;

    private boolean is_transfer_order;

    /**
     * The getter keeps the field name as it stands, with is prepended, giving isIs_transfer_order.
     * Its default is false.
     */
    public boolean isIs_transfer_order() {
        return is_transfer_order;
    }

    public void setIs_transfer_order(boolean is_transfer_order) {
        this.is_transfer_order = is_transfer_order;
    }

    private String transfer_to_user;

    public String getTransfer_to_user() {
        return transfer_to_user;
    }

    public void setTransfer_to_user(String transfer_to_user) {
        this.transfer_to_user = transfer_to_user;
    }

    /**
     * deliver_user_fee is held as a String here and in OrderDetailBean, so any arithmetic on it
     * needs parsing first.
     */
    private String deliver_user_fee;

    public String getDeliver_user_fee() {
        return deliver_user_fee;
    }

    public void setDeliver_user_fee(String deliver_user_fee) {
        this.deliver_user_fee = deliver_user_fee;
    }

    public int getDeliver_status() {
        return deliver_status;
    }

    public void setDeliver_status(int deliver_status) {
        this.deliver_status = deliver_status;
    }

    public boolean isShow_nav() {
        return show_nav;
    }

    public void setShow_nav(boolean show_nav) {
        this.show_nav = show_nav;
    }

    public long getTime_left_second() {
        return time_left_second;
    }

    public void setTime_left_second(long time_left_second) {
        this.time_left_second = time_left_second;
    }

    public String getTime_left_type() {
        return time_left_type;
    }

    public void setTime_left_type(String time_left_type) {
        this.time_left_type = time_left_type;
    }

    public String getShow_status() {
        return show_status;
    }

    public void setShow_status(String show_status) {
        this.show_status = show_status;
    }

    public long getTransfer_left_second() {
        return transfer_left_second;
    }

    public void setTransfer_left_second(long transfer_left_second) {
        this.transfer_left_second = transfer_left_second;
    }

    public long getFetch_number() {
        return fetch_number;
    }

    public void setFetch_number(long fetch_number) {
        this.fetch_number = fetch_number;
    }

    private String note;
    /**
     * pick_address and user_address are separate AddressBean references. Each setter keeps the
     * instance it is given, so one shared object would show in both.
     */
    private AddressBean pick_address;
    private AddressBean user_address;
    /**
     * The three lists are held by reference and are null until set. Callers iterating labels,
     * phone_lists or btns should check for null.
     */
    private List<LabelBean> labels;
    private List<PhoneBean> phone_lists;
    private List<ButtonBean> btns;

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public AddressBean getPick_address() {
        return pick_address;
    }

    public void setPick_address(AddressBean pick_address) {
        this.pick_address = pick_address;
    }

    public AddressBean getUser_address() {
        return user_address;
    }

    public void setUser_address(AddressBean user_address) {
        this.user_address = user_address;
    }

    public List<LabelBean> getLabels() {
        return labels;
    }

    public void setLabels(List<LabelBean> labels) {
        this.labels = labels;
    }

    public List<PhoneBean> getPhone_lists() {
        return phone_lists;
    }

    public void setPhone_lists(List<PhoneBean> phone_lists) {
        this.phone_lists = phone_lists;
    }

    public List<ButtonBean> getBtns() {
        return btns;
    }

    public void setBtns(List<ButtonBean> btns) {
        this.btns = btns;
    }
}
