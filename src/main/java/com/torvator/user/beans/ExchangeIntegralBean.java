package com.torvator.user.beans;

import java.io.Serializable;

public class ExchangeIntegralBean implements Serializable {
    private String blance;
    private String rate;
    private String cfLimit;

    public String getBlance() {
        return blance;
    }

    public void setBlance(String blance) {
        this.blance = blance;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCfLimit() {
        return cfLimit;
    }

    public void setCfLimit(String cfLimit) {
        this.cfLimit = cfLimit;
    }
}
