/*
 * Gathers Retrofit POST calls for yau, sys, trade, sms, user, shop and mkt endpoints in one
 * interface. Each call posts a Map<String,String> body and returns an RxJava 1 Observable of the
 * wrapped string result. Nothing is sent until a caller subscribes, and each subscription makes
 * its own request. Because every parameter is a string map, values such as numbers have to be
 * turned into strings before the call.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface HomeFragmentAPI {

    @POST("yau/pbqua.do")
    Observable<HttpResultjava<String>> getYauPbqua(@Body Map<String, String> stringMap);


    @POST("yau/pbube.do")
    Observable<HttpResultjava<String>> yauPbube(@Body Map<String, String> stringMap);

    @POST("sys/pbsypa.do")
    Observable<HttpResultjava<String>> getPbsypa(@Body Map<String, String> stringMap);


    @POST("yau/pbquc.do")
    Observable<HttpResultjava<String>> UserPbquc(@Body Map<String, String> stringMap);


    /**
     * yau/pbubr.do and the earlier yau/pbube.do are separate paths.
     */
    @POST("yau/pbubr.do")
    Observable<HttpResultjava<String>> yauPbubr(@Body Map<String, String> stringMap);

    @POST("mkt/pbarenc.do")
    Observable<HttpResultjava<String>> getMktPbarenc(@Body Map<String, String> stringMap);


    /**
     * Posts to yau/pbgcc.do, a path that does not match the method name.
     */
    @POST("yau/pbgcc.do")
    Observable<HttpResultjava<String>> getpbccs(@Body Map<String, String> stringMap);

    @POST("yau/pbrcc.do")
    Observable<HttpResultjava<String>> getYauPbrcc(@Body Map<String, String> stringMap);


    @POST("yau/pbquimg.do")
    Observable<HttpResultjava<String>> getYauPbquimg(@Body Map<String, String> stringMap);


    @POST("yau/pbqol.do")
    Observable<HttpResultjava<String>> getYauPbqol(@Body Map<String, String> stringMap);


    @POST("yau/pbqam.do")
    Observable<HttpResultjava<String>> getYauPbqam(@Body Map<String, String> stringMap);



    @POST("yau/pbqso.do")
    Observable<HttpResultjava<String>> getYauPbqso(@Body Map<String, String> stringMap);


    @POST("yau/pbqrg.do")
    Observable<HttpResultjava<String>> getYauPbqrg(@Body Map<String, String> stringMap);


    @POST("shop/pbact.do")
    Observable<HttpResultjava<String>> ShopPbat(@Body Map<String, String> stringMap);

    /**
     * Shares sys/pbads.do with BusinessFragmentAPI and AliPayAPI, and of those only AliPayAPI's
     * version accepts an Object-valued map.
     */
    @POST("sys/pbads.do")
    Observable<HttpResultjava<String>> ShopPbggcBanner(@Body Map<String, String> stringMap);

    @POST("yau/pbqfp.do")
    Observable<HttpResultjava<String>> floor(@Body Map<String, String> stringMap);

    @POST("yau/pbqag.do")
    Observable<HttpResultjava<String>> allShops(@Body Map<String, String> stringMap);

    @POST("yau/pbqma.do")
    Observable<HttpResultjava<String>> myAssets(@Body Map<String, String> stringMap);

    @POST("yau/pbnmz.do")
    Observable<HttpResultjava<String>> newExclusive(@Body Map<String, String> stringMap);

    @POST("yau/pbqmi.do")
    Observable<HttpResultjava<String>> MyRemmond(@Body Map<String, String> stringMap);


    @POST("yau/pbqsc.do")
    Observable<HttpResultjava<String>> yauPbqsc(@Body Map<String, String> stringMap);

    /**
     * trade/pbofbon.do, and trade/pbxfbso.do further down, are also declared in AliPayAPI, which
     * posts Object-valued maps to them.
     */
    @POST("trade/pbofbon.do")
    Observable<HttpResultjava<String>> getTradePbofbon(@Body Map<String, String> stringMap);

    /**
     * pbsxybc, pbsxybccf and pbsxybcl are three distinct trade paths despite the shared prefix, so
     * each of these calls reaches a different path.
     */
    @POST("trade/pbsxybc.do")
    Observable<HttpResultjava<String>> tradePbsxybc(@Body Map<String, String> stringMap);

    @POST("trade/pbsxybccf.do")
    Observable<HttpResultjava<String>> tradePbsxybccf(@Body Map<String, String> stringMap);


    @POST("trade/pbxfbso.do")
    Observable<HttpResultjava<String>> tradePbxfbso(@Body Map<String, String> stringMap);

    /**
     * The sms and user calls that follow sit under their own path prefixes, not under yau or
     * trade.
     */
    @POST("sms/pbverify.do")
    Observable<HttpResultjava<String>> getSmsPbverify(@Body Map<String, String> stringMap);

    @POST("sms/pbsend.do")
    Observable<HttpResultjava<String>> sendCode(@Body Map<String, String> stringMap);

    @POST("user/pbinfo.do")
    Observable<HttpResultjava<String>> userPbinfo(@Body Map<String, String> stringMap);

    @POST("user/pbverify.do")
    Observable<HttpResultjava<String>> getUserPbverify(@Body Map<String, String> stringMap);

    @POST("user/pbreset.do")
    Observable<HttpResultjava<String>> userPbreset(@Body Map<String, String> stringMap);

    @POST("user/pbregister.do")
    Observable<HttpResultjava<String>> userPbregister(@Body Map<String, String> stringMap);

    /**
     * Same sys/pbagre.do path as ExchangeIntrgralAPI.getSysPbagre.
     */
    @POST("sys/pbagre.do")
    Observable<HttpResultjava<String>> getSysPbagre(@Body Map<String, String> stringMap);

    /**
     * yau/pbqbs.do is declared identically in BankAddAPI, ExchangeIntrgralAPI and AliPayAPI.
     */
    @POST("yau/pbqbs.do")
    Observable<HttpResultjava<String>> yauPbqbs(@Body Map<String, String> stringMap);

    @POST("trade/pbpay.do")
    Observable<HttpResultjava<String>> tradePbpay(@Body Map<String, String> stringMap);


    @POST("trade/pbsxybcl.do")
    Observable<HttpResultjava<String>> tradePbsxybcl(@Body Map<String, String> stringMap);

    @POST("sys/pbupgrade.do")
    Observable<HttpResultjava<String>> sysPbupgrade(@Body Map<String, String> stringMap);

    /**
     * trade/pbxfbos.do differs from trade/pbxfbso.do only in letter order, so the two calls post
     * to separate paths.
     */
    @POST("trade/pbxfbos.do")
    Observable<HttpResultjava<String>> tradePbxfbos(@Body Map<String, String> stringMap);

    @POST("trade/pbsysconfig.do")
    Observable<HttpResultjava<String>> getConfig(@Body Map<String, String> stringMap);

    @POST("trade/pbqop.do")
    Observable<HttpResultjava<String>> getTradePbqop(@Body Map<String, String> stringMap);


}
