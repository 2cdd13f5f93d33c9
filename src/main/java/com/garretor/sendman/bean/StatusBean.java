package com.garretor.sendman.bean;

/**
 * One column of the detail's status row: a text and its time.
 */
public class StatusBean {

    private String txt;
    private String time;

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
