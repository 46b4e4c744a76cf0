package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Looks up the user a transfer goes to. Paths are relative to HttpUtilsJava.BASE_URL.
 */
public interface ManualInputAPI {

    @POST("trade/pbsearchuser.do")
    Observable<HttpResultjava<String>> tradePbsearchuser(@Body Map<String, Object> map);
}
