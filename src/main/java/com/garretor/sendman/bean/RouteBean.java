/*
 * Holds one stop of a route as parsed fields with getters and setters. The only logic is
 * isDeliverPoint, which compares type with the literal "deliver". A null type, or any other value
 * including "pick", counts as not a delivery stop.
 */
package com.garretor.sendman.bean;

import java.util.List;

/**
 * One stop of the rider's route. type is "pick" or "deliver"; lat and lng are strings; time_tips
 * lists the orders due at this stop.
 */
public class RouteBean {

    private String type;
    private String title;
    private String sub_title;
    /**
     * Latitude and longitude are kept as text, like lng below. Nothing in this class parses or
     * validates them.
     */
    private String lat;
    private String lng;
    private List<TimeTipBean> time_tips;

    /**
     * The constant goes first in equals, so a null type returns false instead of throwing.
     */
    public boolean isDeliverPoint() {
        return "deliver".equals(type);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public List<TimeTipBean> getTime_tips() {
        return time_tips;
    }

    public void setTime_tips(List<TimeTipBean> time_tips) {
        this.time_tips = time_tips;
    }
}
