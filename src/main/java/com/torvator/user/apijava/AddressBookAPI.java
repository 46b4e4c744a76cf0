/*
 * Declares four Retrofit POST calls under the mobileb path. The first takes a string map and the
 * other three take an Object-valued map, so their body values need not be strings.
 */
package com.torvator.user.apijava;

import com.torvator.user.httpjava.HttpResultjava;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface AddressBookAPI {
    @POST("mobileb/pblistm.do")
    Observable<HttpResultjava<String>> getAddressBook(@Body Map<String, String> stringMap);

    @POST("mobileb/pbsavem.do")
    Observable<HttpResultjava<String>> setAddressBook(@Body Map<String, Object> stringMap);


    @POST("mobileb/pbtempm.do")
    Observable<HttpResultjava<String>> getMobiledPbtempm(@Body Map<String, Object> stringMap);

    @POST("mobileb/pbsendm.do")
    Observable<HttpResultjava<String>> getMessage(@Body Map<String, Object> stringMap);
}
