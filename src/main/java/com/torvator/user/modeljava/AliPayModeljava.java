/*
 * Sends payment, order lookup and wallet queries through AliPayAPI. payOrder and tradePbxfbso use
 * getParam, so payOrder relies on the caller's requestTimestamp and sign with appId fixed to "1".
 * yauPbqbs sends only the time and sign generated by getEmptyParams.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.AliPayAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class AliPayModeljava extends BaseModelJava<AliPayAPI> {


    public AliPayModeljava() {
        super(AliPayAPI.class);
    }

    public Subscription payOrder(String orderId, String payOption, String currencyType, String requestTimestamp, String sign,Observer observer) {
        Map p = getParam(new String[]{"orderId", "payOption", "appId", "currencyType","requestTimestamp", "sign"},
                new Object[]{orderId, payOption, "1", currencyType,requestTimestamp, sign});
        return mHttpUtils.toSubscriber(mAPI.payOrder(p), observer);
    }

    public Subscription tradePbxfbso(String orderNo, Observer observer) {
        Map p = getParam(new String[]{"orderNo"},
                new Object[]{orderNo});
        return mHttpUtils.toSubscriber(mAPI.tradePbxfbso(p), observer);
    }

    public Subscription yauPbqbs(Observer observer) {
        Map p = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.yauPbqbs(p), observer);
    }

    public Subscription yauPbsprsa(Observer observer) {
        // type is fixed to "0" and, unlike yauPbqbs, no time or sign is added.
        Map p = getParam(new String[]{"type"},
                new Object[]{"0"});
        return mHttpUtils.toSubscriber(mAPI.yaupbsprsa(p), observer);
    }
}
