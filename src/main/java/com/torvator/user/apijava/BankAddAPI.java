/*
 * Declares three Retrofit POST calls under the yau path, each sending a string map as the body and
 * emitting the wrapped string result.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BankAddAPI {
    @POST("yau/pbmbs.do")
    Observable<HttpResultjava<String>> addBank(@Body Map<String, String> stringMap);

    @POST("yau/pbqbs.do")
    Observable<HttpResultjava<String>> yauPbqbs(@Body Map<String, String> stringMap);

    @POST("yau/pbqmd.do")
    Observable<HttpResultjava<String>> yaupbqmd(@Body Map<String, String> stringMap);
}
