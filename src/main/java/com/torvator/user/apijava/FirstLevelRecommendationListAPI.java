/*
 * Declares one Retrofit POST call to yau/pbrecd.do that sends a string map body and emits the
 * wrapped string result.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface FirstLevelRecommendationListAPI {
    @POST("yau/pbrecd.do")
    Observable<HttpResultjava<String>> yauPbqrd (@Body Map<String,String> map);
}
