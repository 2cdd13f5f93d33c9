package com.garretor.sendman.bean;

/**
 * A party of an order to call. type 1 to 3 picks the label colours, so it must stay in that range.
 */
public class PhoneBean {

    private String name;
    private String phone;
    private String txt;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
