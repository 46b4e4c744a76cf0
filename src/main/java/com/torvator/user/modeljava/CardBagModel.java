/*
 * Card wallet requests for coupons, membership cards, top-up, and a stored-value card with its
 * records and activation, all sent through AliPayAPI. Every method uses getParam, so maps carry
 * stringified values with no generated time or sign; only getOrderId passes a caller-supplied
 * requestTimestamp, appId and sign. The String parameter named type is sent under the key mobile.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.AliPayAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class CardBagModel extends BaseModelJava<AliPayAPI> {
    public CardBagModel() {
        super(AliPayAPI.class);
    }

    //电子券
    public Subscription CoinCertificate(Observer observer, String type) {
        // cardType "0" is paired with the type argument sent as mobile.
        Map map = getParam(new String[]{"cardType", "mobile"}, new Object[]{"0", type});
        return mHttpUtils.toSubscriber(mAPI.pdcaRdlist(map), observer);
    }

    //赠送券
    public Subscription GiveAway(Observer observer, String type) {
        // Only mobile is sent here, with no cardType.
        Map map = getParam(new String[]{"mobile"}, new Object[]{type});
        return mHttpUtils.toSubscriber(mAPI.GiveAway(map), observer);
    }

    //输入手机号码查询
    public Subscription PhoneNumber(Observer observer, String type) {
        // Adds a fixed mobilePre of "86" to the cardType "0" query.
        Map map = getParam(new String[]{"cardType", "mobile", "mobilePre"}, new Object[]{"0", type, "86"});
        return mHttpUtils.toSubscriber(mAPI.phoneNumber(map), observer);
    }

    //赠送
    public Subscription Presented(Observer observer, String type, String couponuseruuid, String cardid, String loginname) {
        // couponuseruuid is sent as userId, cardid as cardId and loginname as loginName; any null
        // argument is omitted.
        Map map = getParam(new String[]{"cardType", "mobile", "mobilePre", "userId", "cardId", "loginName"}, new Object[]{"0", type, "86", couponuseruuid, cardid, loginname});
        return mHttpUtils.toSubscriber(mAPI.presented(map), observer);
    }

    //电子会员卡
    public Subscription MembershipCard(Observer observer, String type) {
        // Same keys as CoinCertificate but with cardType "1", sent to mAPI.member instead.
        Map map = getParam(new String[]{"cardType", "mobile"}, new Object[]{"1", type});
        return mHttpUtils.toSubscriber(mAPI.member(map), observer);
    }

    // 订单ID
    public Subscription getOrderId(String amt, String payuser, String cardno, String password, String serviceType, String requestTimestamp, String appId, String sign, String merchantid, Observer observer) {
        // Unlike AcknowledgementOfOrderModeljava, appId is not fixed here but comes from the
        // caller along with requestTimestamp and sign.
        Map map = getParam(new String[]{"amt", "payUser", "cardNo", "mobile", "serviceType", "requestTimestamp", "appId", "sign","merchantid"},
                new Object[]{amt, payuser, cardno, password, serviceType, requestTimestamp, appId, sign,merchantid});
        return mHttpUtils.toSubscriber(mAPI.topUp(map), observer);
    }

    //翠绿爱
    public Subscription getGreenCard(Observer observer, String cardNo, String password) {
        // Card number and password go out in an unsigned map with no time field.
        Map map = getParam(new String[]{"cardNo", "password"}, new Object[]{cardNo, password});
        return mHttpUtils.toSubscriber(mAPI.getGreenCard(map), observer);
    }

    // 翠绿爱记录
    public Subscription getPbgcrDO(Observer observer, String pageNo, String pageSize, String cardNo) {
        // Paging values and card number pass through as the caller's strings.
        Map p = getParam(new String[]{"pageNo", "pageSize", "cardNo"}, new Object[]{pageNo, pageSize, cardNo});
        return mHttpUtils.toSubscriber(mAPI.getpbgcr(p), observer);
    }

    // 翠绿爱激活
    public Subscription getCardActivate(Observer observer, String pageNo, String pageSize) {
        // Only paging is sent; the card is not identified in this request.
        Map p = getParam(new String[]{"pageNo", "pageSize"}, new Object[]{pageNo, pageSize});
        return mHttpUtils.toSubscriber(mAPI.getpbsgc(p), observer);
    }

    // 翠绿爱激活名字
    public Subscription getCardName(Observer observer, String cardid) {
        // The cardid argument is sent under the key cardNo.
        Map p = getParam(new String[]{"cardNo"}, new Object[]{cardid});
        return mHttpUtils.toSubscriber(mAPI.getpbgcx(p), observer);
    }
}
