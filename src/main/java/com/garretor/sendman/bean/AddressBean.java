package com.garretor.sendman.bean;

/**
 * A pick-up or delivery address. lat and lng are strings, parsed only when navigating, and miles
 * is display text such as "1.2km".
 */
public class AddressBean {

    private String tag;
    private String title;
    private String sub_title;
    private String miles;
    private String lat;
    private String lng;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public void setSub_title(String sub_title) {
        this.sub_title = sub_title;
    }

    public String getMiles() {
        return miles;
    }

    public void setMiles(String miles) {
        this.miles = miles;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
