package com.torvator.user.beans;

import java.io.Serializable;

public class MyPurseTwoBeans implements Serializable {
    private String payWay;
    private String payWayName;
    private String payWayCode;
    private String payWayFlag;
    private String payWayIcon;
    private String intentType;

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String payWayName) {
        this.payWayName = payWayName;
    }

    public String getPayWayCode() {
        return payWayCode;
    }

    public void setPayWayCode(String payWayCode) {
        this.payWayCode = payWayCode;
    }

    public String getPayWayFlag() {
        return payWayFlag;
    }

    public void setPayWayFlag(String payWayFlag) {
        this.payWayFlag = payWayFlag;
    }

    public String getPayWayIcon() {
        return payWayIcon;
    }

    public void setPayWayIcon(String payWayIcon) {
        this.payWayIcon = payWayIcon;
    }

    public String getIntentType() {
        return intentType;
    }

    public void setIntentType(String intentType) {
        this.intentType = intentType;
    }
}
