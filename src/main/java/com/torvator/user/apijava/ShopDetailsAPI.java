/*
 * Fetches goods details: the given map is posted as the body and the wrapped String result comes
 * back as an Observable.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Goods details. Paths are relative to HttpUtilsJava.BASE_URL.
 */
public interface ShopDetailsAPI {

    @POST("shop/pbqgd.do")
    Observable<HttpResultjava<String>> shopPbqgd(@Body Map<String, Object> map);
}
