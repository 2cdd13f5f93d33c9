/*
 * Login reply. It extends HttpResult typed to itself and adds the session ticket, the device id
 * and a nested UserBean. The accessors for the user are named getUserBean and setUserBean, while
 * the field itself is named user.
 */
package com.garretor.sendman.bean;

import com.garretor.sendman.netmodle.HttpResult;

/**
 * Login reply: the session's ticket and device_id and the logged-in user. getUserBean reads the
 * user field, which stays null until set.
 */
public class LoginUserBean extends HttpResult<LoginUserBean> {

    /**
     * Plain string with no checks here; null until set.
     */
    private String ticket;

    private String device_id;

    /**
     * Null until set, so callers of getUserBean must handle null.
     */
    private UserBean user;

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public UserBean getUserBean() {
        return user;
    }

    public void setUserBean(UserBean user) {
        this.user = user;
    }

    /**
     * The user as saved under "users". is_notice is 0 while taking orders; user_type and status are
     * ints and open_wallet a boolean.
     */
    public static class UserBean {
        /**
         * uid is kept as a string, as in DeliverInfoBean.
         */
        private String uid;
        private String name;
        private String openid;
        private int is_notice;
        /**
         * phone and show_phone are two independent strings; neither is derived from the other
         * here.
         */
        private String phone;
        private String show_phone;
        /**
         * status and user_type are ints that read 0 until set.
         */
        private int status;
        private int user_type;
        /**
         * A primitive boolean, so it reads false until set.
         */
        private boolean open_wallet;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public int getIs_notice() {
            return is_notice;
        }

        public void setIs_notice(int is_notice) {
            this.is_notice = is_notice;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getShow_phone() {
            return show_phone;
        }

        public void setShow_phone(String show_phone) {
            this.show_phone = show_phone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getUser_type() {
            return user_type;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public boolean isOpen_wallet() {
            return open_wallet;
        }

        public void setOpen_wallet(boolean open_wallet) {
            this.open_wallet = open_wallet;
        }
    }
}
