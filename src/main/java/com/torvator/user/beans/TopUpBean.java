/*
 * Serializable record holding the same order id, rate amount and currency type as TimeBeans, but
 * all as Strings, with an explicit no-arg constructor and plain accessors.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class TopUpBean implements Serializable {
    private String orderid;
    private String rateAmount;

    public TopUpBean() {
    }

    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    /**
     * Declared after its accessors, which does not affect behaviour; it stays null until set.
     */
    private String currencyType;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(String rateAmount) {
        this.rateAmount = rateAmount;
    }
}
