/*
 * Common header of server answers: public status and message fields, which the converter and the
 * subscribers read before they use any data.
 */
package com.garretor.sendman.netmodle;

import java.io.Serializable;

public class BaseEntity<T> implements Serializable {
    public int status;
    public String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
