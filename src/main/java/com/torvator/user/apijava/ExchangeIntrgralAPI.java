/*
 * Declares six Retrofit POST calls, five under yau and one under sys, each posting a string map
 * body and returning an Observable of the wrapped string result.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ExchangeIntrgralAPI {


    @POST("yau/pbasset.do")
    Observable<HttpResultjava<String>> getExchange(@Body Map<String, String> stringMap);



    @POST("sys/pbagre.do")
    Observable<HttpResultjava<String>> getSysPbagre(@Body Map<String, String> stringMap);



    /**
     * yau/pbqum.do is a different path from the trade/pbqum.do that AliPayAPI.getPlatType posts
     * to.
     */
    @POST("yau/pbqum.do")
    Observable<HttpResultjava<String>> getYauPbqum(@Body Map<String, String> stringMap);

    @POST("yau/pbqui.do")
    Observable<HttpResultjava<String>> getYauPbqui(@Body Map<String, String> stringMap);

    @POST("yau/pbqbs.do")
    Observable<HttpResultjava<String>> yauPbqbs(@Body Map<String, String> stringMap);


    @POST("yau/pbqwd.do")
    Observable<HttpResultjava<String>> getYauPbqwd(@Body Map<String, String> stringMap);




}
