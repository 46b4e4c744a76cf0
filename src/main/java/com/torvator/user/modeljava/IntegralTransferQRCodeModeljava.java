/*
 * Sends the same points-transfer request to the same IntegralTransferAPI endpoint as
 * IntegralTransferModeljava, with identical keys, but builds its map with getParams instead of
 * getParam.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.IntegralTransferAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class IntegralTransferQRCodeModeljava extends BaseModelJava<IntegralTransferAPI>{

    public IntegralTransferQRCodeModeljava() {
        super(IntegralTransferAPI.class);
    }

    /**
     * @desc 积分转让
     */
    public Subscription tradePbjfzz(String count, String user, String merchant, String tag, String requestTimestamp, String appId, String sign, Observer observer) {
        // Seven keys and seven values pair by index. The sign is forwarded unchanged, so the
        // caller must build it from the same fields.
        Map param = getParams(new String[]{"integral", "payUser", "recieveUser", "hdType", "requestTimestamp", "appId", "sign"},
                new Object[]{count, user, merchant, tag, requestTimestamp, appId,   sign});
        return mHttpUtils.toSubscriber( mAPI.tradePbjfzz(param),observer);
    }
}
