package com.garretor.sendman.bean;

/**
 * One tile of the day report, built by the app. countWithUnit is the figure with its unit ("5单"),
 * title the tile's caption and countString the bare figure that is drawn larger.
 */
public class OrderCountBean {

    private String countWithUnit;
    private String title;
    private String countString;

    public OrderCountBean(String countWithUnit, String title, String countString) {
        this.countWithUnit = countWithUnit;
        this.title = title;
        this.countString = countString;
    }

    public String getCountWithUnit() {
        return countWithUnit;
    }

    public void setCountWithUnit(String countWithUnit) {
        this.countWithUnit = countWithUnit;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCountString() {
        return countString;
    }

    public void setCountString(String countString) {
        this.countString = countString;
    }
}
