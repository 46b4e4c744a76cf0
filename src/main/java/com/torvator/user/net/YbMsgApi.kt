/*
 * Declares four Retrofit POST endpoints under the msg path. Each takes a caller-built RequestBody
 * and returns a Call that sends nothing until executed or enqueued, and each is decoded into its
 * own response model.
 */
package com.torvator.user.net

import com.torvator.user.net.model.MsgPbgmcResp
import com.torvator.user.net.model.MsgPbgmsResp
import com.torvator.user.net.model.MsgPbsnmResp
import com.torvator.user.net.model.MsgPbumsResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface YbMsgApi {

    /**
     * 消息类接口
     */
    @POST("https://app-api.service.example/yps/msg/pbgmc.do")
    @JvmSuppressWildcards
    fun msgPbgmc(
        @Body
        body: RequestBody
    ): Call<MsgPbgmcResp>


    @POST("https://app-api.service.example/yps/msg/pbgms.do")
    @JvmSuppressWildcards
    fun msgPbgms(
        @Body
        body: RequestBody
    ): Call<MsgPbgmsResp>

    @POST("https://app-api.service.example/yps/msg/pbsnm.do")
    @JvmSuppressWildcards
    fun msgPbsnm(
        @Body
        body: RequestBody
    ): Call<MsgPbsnmResp>

    @POST("https://app-api.service.example/yps/msg/pbums.do")
    @JvmSuppressWildcards
    fun msgPbums(
        @Body
        body: RequestBody
    ): Call<MsgPbumsResp>

}
