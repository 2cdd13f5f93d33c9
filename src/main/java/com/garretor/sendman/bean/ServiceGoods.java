package com.garretor.sendman.bean;

/**
 * The item of a help-buy or help-send order. Every value is a string and may be empty; pics holds
 * picture URLs and stays null when there are none.
 */
public class ServiceGoods {

    private String remarks;
    private String fee;
    private String goods_catgory;
    private String weight;
    private String weight_price;
    private String price;
    private String[] pics;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getGoods_catgory() {
        return goods_catgory;
    }

    public void setGoods_catgory(String goods_catgory) {
        this.goods_catgory = goods_catgory;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getWeight_price() {
        return weight_price;
    }

    public void setWeight_price(String weight_price) {
        this.weight_price = weight_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String[] getPics() {
        return pics;
    }

    public void setPics(String[] pics) {
        this.pics = pics;
    }
}
