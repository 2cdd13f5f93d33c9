/*
 * Plain holder with one private string field per phone maker (Xiaomi, Vivo, Oppo, Meizu, Huawei)
 * and a getter and setter for each. The code gives the values no format and no meaning of its own.
 */
package com.garretor.sendman.bean;

public class WhiteListBean {
    private String xiaomi;
    private String vivo;
    private String oppo;
    private String meizu;
    private String huawei;

    public String getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(String xiaomi) {
        this.xiaomi = xiaomi;
    }

    public String getVivo() {
        return vivo;
    }

    public void setVivo(String vivo) {
        this.vivo = vivo;
    }

    public String getOppo() {
        return oppo;
    }

    public void setOppo(String oppo) {
        this.oppo = oppo;
    }

    public String getMeizu() {
        return meizu;
    }

    public void setMeizu(String meizu) {
        this.meizu = meizu;
    }

    public String getHuawei() {
        return huawei;
    }

    public void setHuawei(String huawei) {
        this.huawei = huawei;
    }
}
