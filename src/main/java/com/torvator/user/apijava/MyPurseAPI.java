package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Wallet calls: payout accounts and offline-payment receipts. Paths are relative to HttpUtilsJava.BASE_URL.
 */
public interface MyPurseAPI {

    @POST("yau/pbqum.do")
    Observable<HttpResultjava<String>> getYauPbqum(@Body Map<String, Object> map);

    @POST("yau/pbqac.do")
    Observable<HttpResultjava<String>> yauPbqac(@Body Map<String, Object> map);

    // Links (or, with empty values, unlinks) WeChat (paytype 1) or Alipay (paytype 2).
    @POST("yau/pbuum.do")
    Observable<HttpResultjava<String>> getYauPbuum(@Body Map<String, Object> map);

    @POST("trade/pbturs.do")
    Observable<HttpResultjava<String>> yauPbqid(@Body Map<String, Object> map);

    @POST("yau/pbmbs.do")
    Observable<HttpResultjava<String>> addBank(@Body Map<String, Object> map);
}
