/*
 * Plain, non-serializable record of an order id, a rate amount held as a double and a currency
 * type; toString prints only the order id and the amount.
 */
package com.torvator.user.beans;

public class TimeBeans{
    private String orderid;
    /**
     * A primitive double, so it reads 0.0 until set and can carry binary rounding in money values.
     */
    private double rateAmount;
    private String currencyType;
    public String getCurrencyType() {
        return currencyType;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public double getRateAmount() {
        return rateAmount;
    }

    public void setRateAmount(double rateAmount) {
        this.rateAmount = rateAmount;
    }



    @Override
    public String toString() {
        return "TimeBeans{" +
                "orderid='" + orderid + '\'' +
                ", rateAmount=" + rateAmount +
                '}';
    }
}
