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

    public void setTradeState(String tradeState) {
        this.tradeState = tradeState;
    }

    public String getTrade_time() {
        return trade_time;
    }

    public void setTrade_time(String trade_time) {
        this.trade_time = trade_time;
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

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBonusPoint() {
        return bonusPoint;
    }

    public void setBonusPoint(String bonusPoint) {
        this.bonusPoint = bonusPoint;
    }

    public String getTaskScorePoint() {
        return taskScorePoint;
    }

    public void setTaskScorePoint(String taskScorePoint) {
        this.taskScorePoint = taskScorePoint;
    }

    public String getWeb_cash_address() {
        return web_cash_address;
    }

    public void setWeb_cash_address(String web_cash_address) {
        this.web_cash_address = web_cash_address;
    }
}
