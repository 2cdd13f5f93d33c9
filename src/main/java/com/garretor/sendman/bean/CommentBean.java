/*
 * Holds a score, good, middle, bad and total counts, and a user count, each behind a plain get/set
 * pair with no checks or derived values. The class passes itself as HttpResult's type argument.
 * Any field that is never set keeps Java's default, which is 0 or 0.0.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

public class CommentBean extends HttpResult<CommentBean> {
    private double score;
    private long good;
    private long middle;
    private long bad;
    private long total;

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    /**
     * user_count is an int, while the other counts are long. Nothing here keeps total equal to
     * good plus middle plus bad.
     */
    private int user_count;

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public long getGood() {
        return good;
    }

    public void setGood(long good) {
        this.good = good;
    }

    public long getMiddle() {
        return middle;
    }

    public void setMiddle(long middle) {
        this.middle = middle;
    }

    public long getBad() {
        return bad;
    }

    public void setBad(long bad) {
        this.bad = bad;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }
}
