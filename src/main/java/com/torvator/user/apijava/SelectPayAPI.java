package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Cashier calls: payment ways, order creation, payment and order status. Paths are relative to HttpUtilsJava.BASE_URL.
 */
public interface SelectPayAPI {

    @POST("trade/pbpyw.do")
    Observable<HttpResultjava<String>> payType(@Body Map<String, Object> map);

    @POST("trade/pbolpay.do")
    Observable<HttpResultjava<String>> payOrder(@Body Map<String, Object> map);

    @POST("trade/pbpaor.do")
    Observable<HttpResultjava<String>> getrderId(@Body Map<String, Object> map);

    @POST("trade/pbxfbso.do")
    Observable<HttpResultjava<String>> tradePbxfbso(@Body Map<String, Object> map);
}
