/*
 * Builds payment, top-up, QR-code, banner and point-exchange requests for AliPayAPI. Each method
 * turns fixed values and caller arguments into a key-value map, calls the matching mAPI method and
 * binds the result to the caller's Observer through mHttpUtils.toSubscriber. For the exchange, the
 * map also holds the user id read from UserInfoObject. Signed calls take requestTimestamp and sign
 * ready-made from the caller and put them in the map unchanged, so no signing happens here.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.AliPayAPI;
import com.torvator.user.common.UserInfoObject;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class VipModelJava extends BaseModelJava<AliPayAPI> {
    public VipModelJava() {
        super(AliPayAPI.class);
    }

    //获取支付方式列表
    public Subscription payType(Observer observer){
        // PlatType "0" is the only field, and TaskCenterModel sends "1" under this key to its own
        // endpoints.
        Map<String, Object> params = getParams(new String[]{"platType"},new Object[]{"0"});
        return mHttpUtils.toSubscriber(mAPI.getPlatType(params), observer);
    }


    //支付宝获取充值金额列表
    public Subscription getAmount(Observer observer, String amount, String type){
        Map<String, Object> params = getParams(new String[]{"amount","type"},new Object[]{amount,type});
        return mHttpUtils.toSubscriber(mAPI.getAmount(params), observer);
    }

    //支付宝获取支付宝充值系统单号
    public Subscription getOrderId(String amt,String buyNum ,String consigneeAddress  ,String consigneeName
            ,String consigneePhone  ,String deliverType ,String goodid,String goodname ,String mark
            ,String merchantid,String payUser ,String requestTimestamp,String serviceType ,String appId
            ,String sign,Observer observer){
        // These are the same fifteen keys, in the same order, as SelectPayModeljava.getOrderId,
        // paired with the values by index. AppId comes from the caller here, while payOrder below
        // fixes it at "1".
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

    public Subscription payOrder(String orderId, String payOption, String currencyType , String requestTimestamp
            , String sign  , Observer observer){
        // AppId is set to "1", and the other five values come from the caller.
        Map<String, Object> param = getParam(new String[]{"orderId","payOption","appId","currencyType","requestTimestamp","sign"},
                new Object[]{orderId,payOption,"1", currencyType,requestTimestamp,sign});
        return mHttpUtils.toSubscriber(mAPI.payOrder(param), observer);
    }

    //获取充值活动列表
    public Subscription pbrmbdo (Observer observer){
        // All three values are fixed, so every call asks with activityId "1", platType "0" and
        // activityType "1".
        Map<String, Object> param = getParam(new String[]{ "activityId", "platType","activityType"},
                new Object[]{"1", "0","1"});
        return mHttpUtils.toSubscriber(mAPI.getPbrmb (param), observer);
    }

    //获取收款二维码
    public Subscription pbrqrr (Observer observer){
        // The empty key and value arrays give a request with no fields of its own.
        Map<String, Object> param = getParam(new String[]{},
                new Object[]{});
        return mHttpUtils.toSubscriber(mAPI.getpbqrr(param), observer);
    }

    //根据流水号查询消费宝详情
    public Subscription pbqrddo (String streamNo, Observer observer){
        Map<String, Object> param = getParam(new String[]{"streamNo"},
                new Object[]{streamNo});
        return mHttpUtils.toSubscriber(mAPI.pbqrddo(param), observer);
    }

    // 商城轮播图片
    public Subscription ShopPbggcBanner(String position, Observer observer) {
        Map<String, Object> param = getParams(new String[]{"position"}, new Object[]{position});
        return mHttpUtils.toSubscriber(mAPI.ShopPbggcBanner(param), observer);
    }

    // 获取脸点兑换钱包类型列表
    public Subscription getExchangePayTypeList(Observer observer) {
        Map<String, Object> param = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getExchangePayTypeList(param), observer);
    }

    // 脸点兑换消费宝
    public Subscription getTradePbofbon(String bonusPoint , String recieveUser, String  payType,  String  requestTimestamp  ,String  sign  ,String  exchangeAmt  ,String   exchangeId
            ,String   exchangeName  ,String   exchangeType  ,String  exchangeFrxAmt, Observer observer) {
        // Five values are fixed rather than passed in: payUser is the current user id read from
        // UserInfoObject at call time, userType is "0", appId is "1", mark is the empty string and
        // isExchange is "1". The parameters arrive as exchangeAmt, exchangeId, exchangeName, but
        // the map orders them exchangeId, exchangeName, exchangeAmt. Because each value must sit
        // at its key's index, moving a key means moving its value too.
        Map<String, Object> param = getParam(new String[]{"bonusPoint",
                "payUser",
                "userType",
                "recieveUser",
                "payType",
                "requestTimestamp",
                "appId",
                "mark",
                "sign",
                "exchangeId",
                "exchangeName",
                "exchangeAmt",
                "isExchange",
                "exchangeType",
                "exchangeFrxAmt"
        },
                new Object[]{
                        bonusPoint,
                        UserInfoObject.INSTANCE.getUserId(),
                        "0",
                        recieveUser,
                        payType,
                        requestTimestamp,
                        "1",
                        "",
                        sign,
                        exchangeId,
                        exchangeName,
                        exchangeAmt,
                        "1",
                        exchangeType,
                        exchangeFrxAmt
                });
        return mHttpUtils.toSubscriber(mAPI.getTradePbofbon(param), observer);
    }

    // 根据流水号查询脸点兑换消费宝记录
    public Subscription tradePbxfbos(String  streamNo, Observer observer) {
        // StreamNo is the only field, and the request goes to mAPI.exchangeFindXfb.
        Map<String, Object> param = getParam(new String[]{"streamNo"}, new Object[]{streamNo});
        return mHttpUtils.toSubscriber(mAPI.exchangeFindXfb(param), observer);
    }





}
