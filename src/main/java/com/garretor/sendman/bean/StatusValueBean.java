/*
 * Holds one status string, two arrival values and a time-left value as longs, plus a time-left
 * type string. The time-left pair has the same names as in OrderBean. Every field is stored as
 * given, with nothing computed.
 */
package com.garretor.sendman.bean;

public class StatusValueBean {

    private String status;
    /**
     * expect_arrive_second and real_arrive_second are independent. No difference between them is
     * computed here. Both read 0 when unset, so a real zero can't be told from a missing value.
     */
    private long expect_arrive_second;
    private long real_arrive_second;

    /**
     * time_left_second is never counted down here. It keeps whatever value was last set, with
     * time_left_type saying how to read it.
     */
    private long time_left_second;

    private String time_left_type;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getExpect_arrive_second() {
        return expect_arrive_second;
    }

    public void setExpect_arrive_second(long expect_arrive_second) {
        this.expect_arrive_second = expect_arrive_second;
    }

    public long getReal_arrive_second() {
        return real_arrive_second;
    }

    public void setReal_arrive_second(long real_arrive_second) {
        this.real_arrive_second = real_arrive_second;
    }

    public long getTime_left_second() {
        return time_left_second;
    }

    public void setTime_left_second(long time_left_second) {
        this.time_left_second = time_left_second;
    }

    public String getTime_left_type() {
        return time_left_type;
    }

    public void setTime_left_type(String time_left_type) {
        this.time_left_type = time_left_type;
    }
}
