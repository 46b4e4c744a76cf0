package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Login, registration and verification calls of the Java login screens. Paths are relative to HttpUtilsJava.BASE_URL.
 */
public interface LoginAPI {

    // Password and SMS-code login share this path; logintype "1" marks the code login.
    @POST("user/pblogin.do")
    Observable<HttpResultjava<String>> passwordLogin(@Body Map<String, Object> map);

    @POST("sms/pbsend.do")
    Observable<HttpResultjava<String>> sendCode(@Body Map<String, Object> map);

    @POST("sys/pbagre.do")
    Observable<HttpResultjava<String>> getSysPbagre(@Body Map<String, Object> map);

    @POST("user/pbverify.do")
    Observable<HttpResultjava<String>> getUserPbverify(@Body Map<String, Object> map);

    @POST("sms/pbverify.do")
    Observable<HttpResultjava<String>> getSmsPbverify(@Body Map<String, Object> map);

    @POST("user/pbregister.do")
    Observable<HttpResultjava<String>> userPbregister(@Body Map<String, Object> map);

    // Third-party (WeChat / Alipay) login.
    @POST("user/pbtpl.do")
    Observable<HttpResultjava<String>> wxLogin(@Body Map<String, Object> map);

    @POST("yau/pbaai.do")
    Observable<HttpResultjava<String>> getYauPbaai(@Body Map<String, Object> map);
}
