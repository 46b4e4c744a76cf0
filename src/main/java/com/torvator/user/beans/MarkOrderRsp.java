/*
 * Collects the fields of an order request and derives a signature from them. Callers fill the
 * fields through setters and then call getSign, which copies all fourteen fields into a TreeMap
 * keyed by field name and hands that map to PayOrderRsp.sign. The signature is computed on each
 * call and never stored, so changing a field after signing needs a fresh getSign call.
 */
package com.torvator.user.beans;

import java.util.Map;
import java.util.TreeMap;

/**
 * The fields of a create-order request. getSign() signs the non-empty fields as PayOrderRsp does.
 */
public class MarkOrderRsp {
    /**
     * Amounts and counts are Strings and go into the signed text exactly as set, so "10" and
     * "10.00" produce different signatures.
     */
    private String amt;
    private String appId;
    private String buyNum;
    private String consigneeAddress;
    private String consigneeName;
    private String consigneePhone;
    private String deliverType;
    private String goodid;
    private String goodname;
    private String mark;
    private String merchantid;
    /**
     * Has a setter but no getter, so this value leaves the object only through getSign.
     */
    private String payUser;
    /**
     * Part of the signed text like any other field, so it must be set before getSign for the
     * signature to cover it.
     */
    private String requestTimestamp;
    private String serviceType;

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

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public void setDeliverType(String deliverType) {
        this.deliverType = deliverType;
    }

    public String getGoodid() {
        return goodid;
    }

    public void setGoodid(String goodid) {
        this.goodid = goodid;
    }

    public String getGoodname() {
        return goodname;
    }

    public void setGoodname(String goodname) {
        this.goodname = goodname;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    public void setPayUser(String payUser) {
        this.payUser = payUser;
    }

    public String getRequestTimestamp() {
        return requestTimestamp;
    }

    public void setRequestTimestamp(String requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    /**
     * The TreeMap orders keys by String.compareTo. After sign adds open_key, the pairs run amt,
     * appId, buyNum, consigneeAddress, consigneeName, consigneePhone, deliverType, goodid,
     * goodname, mark, merchantid, open_key, payUser, requestTimestamp, serviceType. Example: with
     * only amt "10", goodid "7" and mark "" set, the text is amt=10, then goodid=7, then the
     * open_key pair, joined with &; mark is dropped as empty. The key strings are part of the
     * signed text, so renaming one changes every signature.
     */
    public String getSign() {
        Map<String, String> map = new TreeMap<>();
        map.put("amt", amt);
        map.put("appId", appId);
        map.put("buyNum", buyNum);
        map.put("consigneeAddress", consigneeAddress);
        map.put("consigneeName", consigneeName);
        map.put("consigneePhone", consigneePhone);
        map.put("deliverType", deliverType);
        map.put("goodid", goodid);
        map.put("goodname", goodname);
        map.put("mark", mark);
        map.put("merchantid", merchantid);
        map.put("payUser", payUser);
        map.put("requestTimestamp", requestTimestamp);
        map.put("serviceType", serviceType);
        // A new map is built on each call, so the open_key entry that sign puts into it never
        // carries over to a later call.
        return PayOrderRsp.sign(map);
    }
}
