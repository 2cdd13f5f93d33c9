package com.garretor.sendman.bean;

/**
 * A title and value row built by the app for the detail lists.
 */
public class TitleValueBean {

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
