/*
 * Declares two Retrofit POST calls that send the string map as the request body and return an
 * RxJava 1 Observable of the wrapped string result.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AckonwledgementOfOrdertAPI {

    //确认订单和查询订单
    @POST("trade/pbpaor.do")
    Observable<HttpResultjava<String>> tradepPpaor(@Body Map<String,String> map);

    @POST("trade/pbolpay.do")
    Observable<HttpResultjava<String>> tradePbolpay(@Body Map<String,String> map);
}
