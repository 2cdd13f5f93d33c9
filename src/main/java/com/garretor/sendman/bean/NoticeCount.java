package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

/**
 * The number of orders the rider still holds, asked before going to rest.
 */
public class NoticeCount extends HttpResult<NoticeCount> {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
