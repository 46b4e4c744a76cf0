/*
 * Declares a single Retrofit POST call to trade/pbjfzz.do with a string map body and an Observable
 * result.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface IntegralTransferAPI {
    // 积分转让
    @POST("trade/pbjfzz.do")
    Observable<HttpResultjava<String>> tradePbjfzz(@Body Map<String, String> map);

}
