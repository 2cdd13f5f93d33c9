/*
 * Pairs an is_new_order flag with a PushMessageExtras holding audio and link strings. extras is
 * null unless set, so callers should check it before reading from it.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

public class PushMessageBean extends HttpResult<PushMessageBean> {

    private boolean is_new_order;
    private PushMessageExtras extras;

    public boolean isIs_new_order() {
        return is_new_order;
    }

    public void setIs_new_order(boolean is_new_order) {
        this.is_new_order = is_new_order;
    }

    public PushMessageExtras getExtras() {
        return extras;
    }

    public void setExtras(PushMessageExtras extras) {
        this.extras = extras;
    }
}
