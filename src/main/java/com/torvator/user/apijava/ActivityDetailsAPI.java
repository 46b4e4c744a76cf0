/*
 * Declares three Retrofit POST calls on shop and yau paths, each sending its map as the body and
 * emitting the wrapped string result.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ActivityDetailsAPI {
    @POST("shop/pbacd.do")
    Observable<HttpResultjava<String>> shupPbacd(@Body Map<String,String> map);

    @POST("yau/pbqsp.do")
    Observable<HttpResultjava<String>> yauPbqsp(@Body Map<String,String> map);

    /**
     * Same path as BusinessFragmentAPI.ShopRecommend.
     */
    @POST("shop/pbsou.do")
    Observable<HttpResultjava<String>> shupPbsou(@Body Map<String,String> map);

}
