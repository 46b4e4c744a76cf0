/*
 * Collects the fields of a quick-pay request and computes its signature by putting seven of its
 * eight fields into a TreeMap and passing it to PayOrderRsp.sign. Callers set the fields and then
 * call sign, and nothing is cached, so sign has to run after the last change. Unlike PayOrderRsp,
 * appId and currencyType have no starting value, so they drop out of the signature while null.
 * amt, currencyType and token have setters but no getters.
 */
package com.torvator.user.beans;

import java.util.Map;
import java.util.TreeMap;

/**
 * The fields of a quick-pay page request. sign() signs the non-empty fields except token as PayOrderRsp does.
 */
public class QuickPayBeans {
    private String amt;
    private String appId;
    private String currencyType;
    private String orderId;
    private String payOption;
    private String payType;
    private String requestTimestamp;
    /**
     * Has a setter but no getter here.
     */
    private String token;

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayOption() {
        return payOption;
    }

    public void setPayOption(String payOption) {
        this.payOption = payOption;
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

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Keys sort as amt, appId, currencyType, open_key, orderId, payOption, payType,
     * requestTimestamp; payOption comes before payType because O sorts before T. Example: with
     * only amt "5" and payType "1" set, the text is amt=5, then the open_key pair, then payType=1,
     * joined by &.
     */
    public String sign() {
        Map<String, String> map = new TreeMap<>();
        map.put("amt", amt);
        map.put("appId", appId);
        map.put("currencyType", currencyType);
        map.put("orderId", orderId);
        map.put("payOption", payOption);
        map.put("payType", payType);
        map.put("requestTimestamp", requestTimestamp);
        return PayOrderRsp.sign(map);
    }
}
