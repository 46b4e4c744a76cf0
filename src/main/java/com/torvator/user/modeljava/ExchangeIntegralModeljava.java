/*
 * Six wallet, coin and exchange queries, each posting a request through ExchangeIntrgralAPI. Every
 * method builds its map with getEmptyParams, so the only fields are a fresh time and its sign, and
 * the calls differ only in endpoint.
 */
package com.torvator.user.modeljava;

import com.torvator.user.apijava.ExchangeIntrgralAPI;

import java.util.Map;

import rx.Observer;
import rx.Subscription;

public class ExchangeIntegralModeljava extends BaseModelJava<ExchangeIntrgralAPI> {

    public ExchangeIntegralModeljava() {
        super(ExchangeIntrgralAPI.class);
    }
     /**
     * 我的钱包页面
      * */
    public Subscription yauPbqbs(Observer observer) {
        // A new map is built per call, so each request gets its own timestamp and sign.
        Map p = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.yauPbqbs(p), observer);
    }

    /**
     * 我的钱币
     */
    public Subscription getYauPbqum(Observer observer) {
        Map p = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getYauPbqum(p), observer);
    }

    /**
     * 微兑换
     */
    public Subscription getYauPbqwd(Observer observer) {
        Map p = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getYauPbqwd(p), observer);
    }


    /**
     * 我的钱包
     */
    public Subscription getYauPbqui(Observer observer) {
        Map p = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getYauPbqui(p), observer);
    }

    /**
     * 微信/支付宝绑定
     */
    public Subscription getSysPbagre(Observer observer) {
        Map p = getEmptyParams();
        return mHttpUtils.toSubscriber(mAPI.getSysPbagre(p), observer);
    }


    /**
     * 钱币兑换
     */
    public Subscription getExchangeIntegral(Observer observer) {
        Map p = getEmptyParams();
        // The endpoint method invoked is getExchange, not a method named after
        // getExchangeIntegral.
        return mHttpUtils.toSubscriber(mAPI.getExchange(p), observer);
    }


}
