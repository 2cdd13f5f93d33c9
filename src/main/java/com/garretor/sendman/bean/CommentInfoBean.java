/*
 * Holds one rating entry: the rater's name and avatar, a numeric score, the comment text and a
 * display time. Each field has a plain getter and setter.
 */
package com.garretor.sendman.bean;

/**
 * One rating in the comment list. score is a double, comment_time a display string.
 */
public class CommentInfoBean {

    private String name;
    private String avatar;
    /**
     * A double, so fractional scores such as 4.5 are kept as they are.
     */
    private double score;
    private String comment;
    /**
     * Kept as text and not parsed to a date in this class.
     */
    private String comment_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment_time() {
        return comment_time;
    }

    public void setComment_time(String comment_time) {
        this.comment_time = comment_time;
    }
}
