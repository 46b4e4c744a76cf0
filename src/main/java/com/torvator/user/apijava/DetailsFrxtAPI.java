/*
 * Declares two Retrofit POST calls under the exchange path, each sending a string map body and
 * returning an Observable of the wrapped string result.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface DetailsFrxtAPI {
    @POST("exchange/list.do")
    Observable<HttpResultjava<String>> getSelectExchangeMode(@Body Map<String, String> stringMap);

    @POST("exchange/get.do")
    Observable<HttpResultjava<String>> getExchangeToken(@Body Map<String, String> stringMap);

}
