/*
 * Builds order-placing and payment request maps for the API created from
 * AckonwledgementOfOrdertAPI and subscribes the given observer to each call. Both tradepPpaor
 * overloads post to the same endpoint and differ only in whether consignee name, address and phone
 * are sent; tradePbolpay then pays an order by its id. These methods use getParam, so no time or
 * sign is generated here: the caller must supply requestTimestamp and sign, and appId is fixed to
 * "1".
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.AckonwledgementOfOrdertAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class AcknowledgementOfOrderModeljava extends BaseModelJava<AckonwledgementOfOrdertAPI> {

    public AcknowledgementOfOrderModeljava() {
        super(AckonwledgementOfOrdertAPI.class);
    }

    public Subscription tradepPpaor(String goodid, String goodname, String amt, String device, String merchantid,String buyNum,String consigneeName,
                                    String consigneeAddress,String consigneePhone,String mark, String deliverType,String serviceType, String requestTimestamp, String sign, Observer observer) {
        // The device argument goes out under the key payUser, and any null argument is dropped
        // from the map, so a missing consignee field simply omits its key.
        Map p = getParam(new String[]{"goodid", "goodname", "amt", "payUser", "merchantid","buyNum","consigneeName","consigneeAddress","consigneePhone",
                        "mark","deliverType","serviceType","requestTimestamp","appId", "sign"},
                new Object[]{goodid, goodname, amt, device, merchantid,buyNum,consigneeName,consigneeAddress,consigneePhone,mark,
                deliverType,serviceType,requestTimestamp,"1", sign});
        return mHttpUtils.toSubscriber(mAPI.tradepPpaor(p), observer);
    }

    public Subscription tradepPpaor(String goodid, String goodname, String amt, String device, String merchantid,String buyNum,
                                     String mark, String deliverType,String serviceType, String requestTimestamp, String sign, Observer observer) {
        // Same request as the overload above but without the three consignee keys.
        Map p = getParam(new String[]{"goodid", "goodname", "amt", "payUser", "merchantid","buyNum","mark",
                        "deliverType","serviceType","requestTimestamp","appId", "sign"},
                new Object[]{goodid, goodname, amt, device, merchantid,buyNum,mark,
                        deliverType,serviceType,requestTimestamp,"1", sign});
        return mHttpUtils.toSubscriber(mAPI.tradepPpaor(p), observer);
    }

    public Subscription tradePbolpay(String orderId, String payOption, String requestTimestamp,String sign, Observer observer) {
        // Only the order id and pay option identify the payment; appId is again the fixed "1".
        Map p = getParam(new String[]{"orderId", "payOption", "requestTimestamp", "appId", "sign"},
                new Object[]{orderId, payOption, requestTimestamp, "1", sign});
        return mHttpUtils.toSubscriber(mAPI.tradePbolpay(p), observer);
    }
}
