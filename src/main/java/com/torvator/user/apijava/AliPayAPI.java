/*
 * Collects Retrofit POST calls for trade, sys, exchange and yau endpoints. Each sends its map as
 * the request body through the configured converter and returns an RxJava 1 Observable of a
 * wrapped string result. The request is made when the Observable is subscribed, not when the
 * method is called. Most calls take an Object-valued map, while those typed Map<String,String>
 * accept only string values.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AliPayAPI {
    @POST("trade/pbofbon.do")
    Observable<HttpResultjava<String>> getTradePbofbon(@Body Map<String, Object> map);

    /**
     * Posts to the same path as AckonwledgementOfOrdertAPI.tradePbolpay, but with an Object-valued
     * map.
     */
    @POST("trade/pbolpay.do")
    Observable<HttpResultjava<String>> payOrder(@Body Map<String, Object> map);

    @POST("trade/pbqrr.do")
    Observable<HttpResultjava<String>> getpbqrr(@Body Map<String, Object> map);

    @POST("trade/pbqrd.do")
    Observable<HttpResultjava<String>> pbqrddo(@Body Map<String, Object> map);

    @POST("trade/pbxfbso.do")
    Observable<HttpResultjava<String>> tradePbxfbso(@Body Map<String, Object> map);

    @POST("sys/pbprrl.do")
    Observable<HttpResultjava<String>> pbprrldo(@Body Map<String, Object> map);

    @POST("sys/pbpurr.do")
    Observable<HttpResultjava<String>> pbpurrdo(@Body Map<String, Object> map);

    @POST("trade/pbcre.do")
    Observable<HttpResultjava<String>> topUp(@Body Map<String,String> map);

    @POST("trade/pbrmb.do")
    Observable<HttpResultjava<String>> getPbrmb(@Body Map<String, Object> map);

    @POST("exchange/findXfb.do")
    Observable<HttpResultjava<String>> exchangeFindXfb(@Body Map<String, Object> map);

    @POST("trade/pbqmp.do")
    Observable<HttpResultjava<String>> getAmount(@Body Map<String, Object> map);

    /**
     * Shares its path with AckonwledgementOfOrdertAPI.tradepPpaor.
     */
    @POST("trade/pbpaor.do")
    Observable<HttpResultjava<String>> getrderId(@Body Map<String, Object> map);

    @POST("trade/pbqum.do")
    Observable<HttpResultjava<String>> getPlatType(@Body Map<String, Object> map);

    /**
     * Same sys/pbads.do path as the banner calls in BusinessFragmentAPI and HomeFragmentAPI, which
     * take string maps instead.
     */
    @POST("sys/pbads.do")
    Observable<HttpResultjava<String>> ShopPbggcBanner(@Body Map<String, Object> stringMap);




    @POST("yau/pbcardcheck.do")
    Observable<HttpResultjava<String>> phoneNumber(@Body Map<String, String> stringMap);

    @POST("yau/pbcardgive.do")
    Observable<HttpResultjava<String>> presented(@Body Map<String, String> stringMap);
    /**
     * member and pdcaRdlist post to the same yau/pbcardlist.do path with the same map type, so
     * both send identical requests.
     */
    @POST("yau/pbcardlist.do")
    Observable<HttpResultjava<String>> member(@Body Map<String, String> stringMap);

    @POST("yau/pbsgc.do")
    Observable<HttpResultjava<String>> getpbsgc(@Body Map<String, String> stringMap);

    @POST("yau/pbcardrecord.do")
    Observable<HttpResultjava<String>> GiveAway(@Body Map<String, String> stringMap);

    @POST("yau/pbcardlist.do")
    Observable<HttpResultjava<String>> pdcaRdlist(@Body Map<String, String> stringMap);


    @POST("yau/pbgcr.do")
    Observable<HttpResultjava<String>> getpbgcr(@Body Map<String, String> stringMap);

    @POST("yau/pbgcb.do")
    Observable<HttpResultjava<String>> getGreenCard(@Body Map<String, String> stringMap);

    @POST("yau/pbqui.do")
    Observable<HttpResultjava<String>> RealNameAuthentication(@Body Map<String, Object> stringMap);


    @POST("yau/pbqut.do")
    Observable<HttpResultjava<String>> taskCenter(@Body Map<String, Object> stringMap);


    @POST("exchange/payTypeList.do")
    Observable<HttpResultjava<String>> getExchangePayTypeList(@Body Map<String, Object> stringMap);

    /**
     * yau/pbqbs.do is also declared with a string map in BankAddAPI, ExchangeIntrgralAPI and
     * HomeFragmentAPI.
     */
    @POST("yau/pbqbs.do")
    Observable<HttpResultjava<String>> yauPbqbs(@Body Map<String, String> stringMap);


    @POST("yau/pbgcx.do")
    Observable<HttpResultjava<String>> getpbgcx(@Body Map<String, String> stringMap);

    @POST("yau/pbsprsa.do")
    Observable<HttpResultjava<String>> yaupbsprsa(@Body Map<String, String> stringMap);


}
