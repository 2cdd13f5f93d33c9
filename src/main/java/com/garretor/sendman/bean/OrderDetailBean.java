/*
 * Holds the full detail of one order and extends HttpResult with itself as the type argument. It
 * nests order info, an income breakdown, a status list, a single status display, service goods,
 * goods, buttons, addresses, phones and special entries. Every accessor stores or returns the
 * reference as given, with no checks or copying.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

import java.util.List;

public class OrderDetailBean extends HttpResult<OrderDetailBean> {

    private OrderInfoBean order;

    /**
     * is_new_order reads false when unset; its getter is isIs_new_order, built from the field name
     * as it stands.
     */
    private boolean is_new_order;

    private IncomeDetailBean income_details;

    /**
     * status_list holds StatusBean entries, while satus_show below is a single SatusBean. These
     * are two different types, so they can't be swapped.
     */
    private List<StatusBean> status_list;

    public ServiceGoods getService_goods() {
        return service_goods;
    }

    public void setService_goods(ServiceGoods service_goods) {
        this.service_goods = service_goods;
    }

    private ServiceGoods service_goods;

    /**
     * fetch_number and supply_id are longs and read 0 when never set.
     */
    private long fetch_number;

    public int getTransfer_order_expire_time() {
        return transfer_order_expire_time;
    }

    public void setTransfer_order_expire_time(int transfer_order_expire_time) {
        this.transfer_order_expire_time = transfer_order_expire_time;
    }

    /**
     * transfer_order_expire_time is an int, whereas OrderBean keeps its transfer timer,
     * transfer_left_second, as a long.
     */
    private int transfer_order_expire_time;

    public long getFetch_number() {
        return fetch_number;
    }

    public void setFetch_number(long fetch_number) {
        this.fetch_number = fetch_number;
    }

    private List<GoodBean> goods;

    public long getSupply_id() {
        return supply_id;
    }

    public void setSupply_id(long supply_id) {
        this.supply_id = supply_id;
    }

    private long supply_id;

    public boolean isIs_new_order() {
        return is_new_order;
    }

    public void setIs_new_order(boolean is_new_order) {
        this.is_new_order = is_new_order;
    }

    public SatusBean getSatus_show() {
        return satus_show;
    }

    public void setSatus_show(SatusBean satus_show) {
        this.satus_show = satus_show;
    }

    /**
     * satus_show nests an int type and a StatusValueBean. It is null unless set, so reading its
     * value needs a null check first.
     */
    private SatusBean satus_show;

    private String deliver_user_fee;

    public String getDeliver_user_fee() {
        return deliver_user_fee;
    }

    public void setDeliver_user_fee(String deliver_user_fee) {
        this.deliver_user_fee = deliver_user_fee;
    }

    /**
     * btns, the two AddressBean fields and phone_lists use the same names and types as in
     * OrderBean, but each class holds its own references.
     */
    private List<ButtonBean> btns;

    private AddressBean pick_address;

    private AddressBean user_address;

    private List<PhoneBean> phone_lists;

    /**
     * special is a list of SpecialBean that is null when never set. Like the other lists here, it
     * is returned without copying.
     */
    private List<SpecialBean> special;

    public List<ButtonBean> getBtns() {
        return btns;
    }

    public void setBtns(List<ButtonBean> btns) {
        this.btns = btns;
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

    public List<PhoneBean> getPhone_lists() {
        return phone_lists;
    }

    public void setPhone_lists(List<PhoneBean> phone_lists) {
        this.phone_lists = phone_lists;
    }

    public List<SpecialBean> getSpecial() {
        return special;
    }

    public void setSpecial(List<SpecialBean> special) {
        this.special = special;
    }

    public List<GoodBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodBean> goods) {
        this.goods = goods;
    }

    public List<StatusBean> getStatus_list() {
        return status_list;
    }

    public void setStatus_list(List<StatusBean> status_list) {
        this.status_list = status_list;
    }

    public OrderInfoBean getOrder() {
        return order;
    }

    public void setOrder(OrderInfoBean order) {
        this.order = order;
    }

    public IncomeDetailBean getIncome_details() {
        return income_details;
    }

    public void setIncome_details(IncomeDetailBean income_details) {
        this.income_details = income_details;
    }
}
