/*
 * The fields of a payment request, all Strings with getters and setters: amount, app, merchant,
 * pay type, timestamp and user. Nothing is checked or converted here, so a caller must fill every
 * field it needs before the object is sent or serialized, and unset fields stay null.
 */
package com.torvator.user.beans;

import java.io.Serializable;

public class TradePbpayReqJava implements Serializable {
    /**
     * The amount is text, so its number format is whatever the caller writes in.
     */
    private String amt;
    private String appId;
    private String merchantId;
    private String payType;
    private String requestTimestamp;
    private String userId;

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRequestTimestamp() {
        return requestTimestamp;
    }

    public void setRequestTimestamp(String requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
