/*
 * Holds an order id and a rate amount, both Strings with getters and setters and both null until
 * set.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class OrderIdEntity implements Serializable {
    private String orderid;
    private String rateAmount;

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
