/*
 * Declares two Retrofit POST calls with string map bodies. Their paths are also declared in
 * HomeFragmentAPI and ActivityDetailsAPI respectively.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface BusinessFragmentAPI {
    @POST("sys/pbads.do")
    Observable<HttpResultjava<String>> ShopPbggcBanner(@Body Map<String, String> stringMap);


    @POST("shop/pbsou.do")
    Observable<HttpResultjava<String>> ShopRecommend(@Body Map<String, String> stringMap);
}
