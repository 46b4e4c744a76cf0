/*
 * Sends a single points-transfer request through IntegralTransferAPI, mapping the caller's strings
 * onto the transfer fields and subscribing the Observer with mHttpUtils.toSubscriber.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.IntegralTransferAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class IntegralTransferModeljava extends BaseModelJava<IntegralTransferAPI>{

    public IntegralTransferModeljava() {
        super(IntegralTransferAPI.class);
    }

    /**
     * @desc 积分转让
     */
    public Subscription tradePbjfzz(String count, String user, String merchant, String tag, String requestTimestamp, String appId, String sign, Observer observer) {
        // count becomes integral, user becomes payUser, merchant becomes recieveUser and tag
        // becomes hdType. The timestamp, appId and sign are sent exactly as received.
        Map param = getParam(new String[]{"integral", "payUser", "recieveUser", "hdType",   "requestTimestamp", "appId", "sign"},
                new Object[]{count, user, merchant, tag, requestTimestamp,appId,   sign});
        return mHttpUtils.toSubscriber( mAPI.tradePbjfzz(param),observer);
    }
}
