/*
 * Collects top-up request parameters and turns them into a signature string. sign() walks the
 * eight parameter fields in a fixed order and keeps each non-null, non-empty one as a name=value
 * pair. It then appends a fixed open_key pair last, hands the list to EncryptionUtils.parmSort and
 * caches the result in the sign field. getSign recomputes instead of returning the cached value,
 * so every parameter should be set before it is read.
 */
package com.torvator.user.beans;

import android.text.TextUtils;

import com.torvator.user.utils.EncryptionUtils;

import java.util.ArrayList;
import java.util.List;

public class TopuUpSignBean {
    String amt;
    String payUser;
    String cardNo;
    String mobile;
    String serviceType;
    String requestTimestamp;
    String appId;
    String sign;
    String merchantid;

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getPayUser() {
        return payUser;
    }

    public void setPayUser(String payUser) {
        this.payUser = payUser;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getRequestTimestamp() {
        return requestTimestamp;
    }

    public void setRequestTimestamp(String requestTimestamp) {
        this.requestTimestamp = requestTimestamp;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * Calls sign() on each read, so the result follows the current field values and overwrites the
     * sign field as a side effect.
     */
    public String getSign() {
        return sign();
    }

    public void setSign(String sign) {
        this.sign = sign();
    }

    public String getMerchantid() {
        return merchantid;
    }

    public void setMerchantid(String merchantid) {
        this.merchantid = merchantid;
    }

    /**
     * TextUtils.isEmpty already returns true for null, so the explicit null check only makes the
     * rule visible: null and "" both count as absent.
     */
    private boolean isTextOk(String mmm) {
        if(mmm==null){
            return false;
        }else{
            return !TextUtils.isEmpty(mmm);
        }
    }

    /**
     * Example: with amt "10", mobile "" and every other field null, the list is "amt=10" followed
     * by the open_key entry. The mobile field is skipped because it is empty.
     */
    public String sign(){
        List<String> alist = new ArrayList<>();
        if(isTextOk(amt)){
            alist.add("amt="+amt);
        }
        if(isTextOk(payUser)){
            alist.add("payUser="+payUser);
        }
        if(isTextOk(cardNo)){
            alist.add("cardNo="+cardNo);
        }
        if(isTextOk(mobile)){
            alist.add("mobile="+mobile);
        }
        if(isTextOk(serviceType)){
            alist.add("serviceType="+serviceType);
        }
        if(isTextOk(requestTimestamp)){
            alist.add("requestTimestamp="+requestTimestamp);
        }
        if(isTextOk(appId)){
            alist.add("appId="+appId);
        }
        if(isTextOk(merchantid)){
            alist.add("merchantid="+merchantid);
        }
        // Added unconditionally, so the list handed to parmSort is never empty, even when no
        // parameter is set.
        alist.add("open_key=OPEN_KEY_PLACEHOLDER");
        sign = EncryptionUtils.parmSort(alist);
        return sign;
    }
}
