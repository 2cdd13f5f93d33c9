/*
 * Groups the money lines of one order's income, as held by OrderDetailBean.income_details. Unlike
 * most beans here it does not extend HttpResult, and it only stores values with no arithmetic.
 */
package com.garretor.sendman.bean;

public class IncomeDetailBean {
    private String freight_charge;

    //平台技术服务费用
    private String plat_service_charge;

    //配送费
    private String fee;

    //实际收入
    private double income;

    public String getFreight_charge() {
        return freight_charge;
    }

    public void setFreight_charge(String freight_charge) {
        this.freight_charge = freight_charge;
    }

    public String getPlat_service_charge() {
        return plat_service_charge;
    }

    public void setPlat_service_charge(String plat_service_charge) {
        this.plat_service_charge = plat_service_charge;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    /**
     * income is a double, while the three charges and fees are Strings. No code here sums the
     * charges or checks that income agrees with them.
     */
    public double getIncome() {
        return income;
    }

    public void setIncome(double income) {
        this.income = income;
    }
}
