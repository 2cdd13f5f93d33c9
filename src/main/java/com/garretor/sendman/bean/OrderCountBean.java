package com.garretor.sendman.bean;

/**
 * One tile of the day report, built by the app. name is the figure with its unit ("5单"), count
 * the tile's caption and countString the bare figure that is drawn larger.
 */
public class OrderCountBean {

    private String name;
    private String count;
    private String countString;

    public OrderCountBean(String name, String count, String countString) {
        this.name = name;
        this.count = count;
        this.countString = countString;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getCountString() {
        return countString;
    }

    public void setCountString(String countString) {
        this.countString = countString;
    }
}
