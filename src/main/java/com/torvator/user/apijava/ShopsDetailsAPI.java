/*
 * Store page calls. Each one posts the given map as the request body and emits a wrapped String
 * result as an RxJava Observable. Nothing is sent until the Observable is subscribed.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Store page calls. Paths are relative to HttpUtilsJava.BASE_URL.
 */
public interface ShopsDetailsAPI {

    @POST("shop/pbshx.do")
    Observable<HttpResultjava<String>> shopPbshx(@Body Map<String, Object> map);

    @POST("shop/pbqsg.do")
    Observable<HttpResultjava<String>> shopPbqsg(@Body Map<String, Object> map);

    @POST("shop/pbjpl.do")
    Observable<HttpResultjava<String>> shopPbjpl(@Body Map<String, Object> map);

    @POST("shop/pbshs.do")
    Observable<HttpResultjava<String>> shopPbshs(@Body Map<String, Object> map);

    @POST("shop/pbqos.do")
    Observable<HttpResultjava<String>> shopPbqos(@Body Map<String, Object> map);

    @POST("shop/pbqmg.do")
    Observable<HttpResultjava<String>> shopPbqmg(@Body Map<String, Object> map);
}
