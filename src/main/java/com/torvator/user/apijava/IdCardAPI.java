/*
 * Declares four Retrofit POST calls, two under sys and two under yau, each sending a string map
 * body and emitting the wrapped string result as an RxJava 1 Observable.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface IdCardAPI {
    @POST("sys/pbarea.do")
    Observable<HttpResultjava<String>> userArea(@Body Map<String, String> stringMap);

    @POST("sys/pborc.do")
    Observable<HttpResultjava<String>> userIdCardOcr(@Body Map<String, String> stringMap);

    @POST("yau/pbqps.do")
    Observable<HttpResultjava<String>> userIdCard(@Body Map<String, String> stringMap);

    @POST("yau/pbmps.do")
    Observable<HttpResultjava<String>> modifyIdCard(@Body Map<String, String> stringMap);
}
