package com.garretor.sendman.bean;

/**
 * One goods line of an order. num is an int, price a string, and spec may be empty.
 */
public class GoodBean {

    private String name;
    private int num;
    private String price;
    private String spec;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
