/*
 * Carries one payment outcome: a stream number, a trade state, two amount fields, a pay type, two
 * time fields, an order number, two point values and a cash address, all as Strings. Under the two
 * reply shapes, the fields a reply leaves out stay null, so readers must check which of amt and
 * money is set before using it. streamNo, amt, money, payType and createTime have setters; the
 * other six are read-only from Java.
 */
package com.torvator.user.beans;

import java.io.Serializable;

/**
 * Result of a payment order; the server sends either amt/trade_time/streamNo or money/createTime/orderNo.
 */
public class SelectPayRoyalCityBeans implements Serializable {
    private String streamNo;
    private String tradeState;
    private String trade_time;
    private String amt;
    /**
     * Neither amount is derived from the other here, so a reader has to pick whichever one is
     * non-null.
     */
    private String money;
    private String payType;
    private String createTime;
    private String orderNo;
    private String bonusPoint;
    private String taskScorePoint;
    private String web_cash_address;

    public String getStreamNo() {
        return streamNo;
    }

    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    public String getTradeState() {
        return tradeState;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getBonusPoint() {
        return bonusPoint;
    }

    public String getTaskScorePoint() {
        return taskScorePoint;
    }

    public String getWeb_cash_address() {
        return web_cash_address;
    }
}
