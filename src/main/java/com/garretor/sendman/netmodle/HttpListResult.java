package com.garretor.sendman.netmodle;

import java.util.List;

/**
 * A reply whose data is a list. Status and msg come from BaseEntity.
 */
public class HttpListResult<T> extends BaseEntity {

    public List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
