package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Payment password calls. Paths are relative to HttpUtilsJava.BASE_URL.
 */
public interface MoneyPasswordTwoAPI {

    // Sets the payment password.
    @POST("user/pbpay.do")
    Observable<HttpResultjava<String>> shopPbpay(@Body Map<String, Object> map);

    // Forgotten payment password.
    @POST("user/pbfgpaypwd.do")
    Observable<HttpResultjava<String>> sendEmail(@Body Map<String, Object> map);
}
