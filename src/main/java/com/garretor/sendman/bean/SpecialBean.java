package com.garretor.sendman.bean;

/**
 * One row of the detail's special section, such as the payment way.
 */
public class SpecialBean {

    private String title;
    private String value;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
