/*
 * Builds payment requests for SelectPayAPI: pay types for a good, creating an order id, paying an
 * order and looking up a trade by order number. RequestTimestamp and sign come from the caller and
 * are placed in the map unchanged, so this class does no signing itself.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.SelectPayAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class SelectPayModeljava extends BaseModelJava<SelectPayAPI> {
    public SelectPayModeljava() {
        super(SelectPayAPI.class);
    }

    public Subscription payType(String paymentService , String goodId  , Observer observer){
        // The goodId parameter is sent under the key good_id.
        Map<String, Object> params = getParams(new String[]{"paymentService", "good_id"},
                new Object[]{paymentService, goodId});
        return mHttpUtils.toSubscriber(mAPI.payType(params), observer);
    }

    public Subscription payOrder(String orderId, String payOption, String currencyType , String requestTimestamp
            , String sign  , Observer observer){
        // AppId is fixed at "1" here, while getOrderId takes appId from its caller.
        Map<String, Object> param = getParam(new String[]{"orderId","payOption","appId","currencyType","requestTimestamp","sign"},
                new Object[]{orderId,payOption,"1", currencyType,requestTimestamp,sign});
        return mHttpUtils.toSubscriber(mAPI.payOrder(param), observer);
    }


    public Subscription getOrderId(String amt,String buyNum ,String consigneeAddress  ,String consigneeName
            ,String consigneePhone  ,String deliverType ,String goodid,String goodname ,String mark
            ,String merchantid,String payUser ,String requestTimestamp,String serviceType ,String appId
            ,String sign,Observer observer){
        // The fifteen keys and fifteen values pair by index, so any added field needs the same
        // position in both arrays.
        Map<String, Object> param = getParam(new String[]{"amt","buyNum","consigneeAddress","consigneeName","consigneePhone",
                "deliverType","goodid","goodname","mark", "merchantid","payUser","requestTimestamp","serviceType","appId","sign"},
                new Object[]{amt,buyNum,consigneeAddress,consigneeName,consigneePhone,deliverType,goodid,goodname,mark,merchantid,payUser,requestTimestamp,serviceType,appId,sign});
        return mHttpUtils.toSubscriber(mAPI.getrderId(param), observer);
    }

    public Subscription tradePbxfbso(String orderNo, Observer observer){
        Map<String, Object> param = getParam(new String[]{"orderNo"},
                new Object[]{orderNo});
        return mHttpUtils.toSubscriber(mAPI.tradePbxfbso(param), observer);
    }
}
