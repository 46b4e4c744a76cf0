/*
 * Declares the payment and trade POST endpoints. Each takes a caller-built RequestBody and returns
 * a Call that has not yet been sent. Five methods read into TradePbuwdaResp, so a change to that
 * model affects every one of them.
 */
package com.torvator.user.net

import com.torvator.user.net.model.TradePbpayResp
import com.torvator.user.net.model.TradePburfdResp
import com.torvator.user.net.model.TradePbuwdaResp
import com.torvator.user.net.model.TradePbwdpaResp
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

interface YbPayApi {
    /**
     * Posts to user/pbpay.do, not trade/pbpay.do like tradePbpay, and reads TradePbuwdaResp rather
     * than TradePbpayResp.
     */
    @POST("https://app-api.service.example/yps/user/pbpay.do")
    @JvmSuppressWildcards
    fun pbpay(
        @Body
        body: RequestBody
    ): Call<TradePbuwdaResp>

    @POST("https://app-api.service.example/yps/trade/pbpay.do")
    @JvmSuppressWildcards
    fun tradePbpay(
        @Body
        body: RequestBody
    ): Call<TradePbpayResp>

    @POST("https://app-api.service.example/yps/trade/pbsxyubc.do")
    @JvmSuppressWildcards
    fun tradePbsxyubc(
        @Body
        body: RequestBody
    ): Call<TradePbuwdaResp>

    /**
     * The path is trade/pbsxybcq.do, spelled differently from the method name, so search by the
     * path when tracing it.
     */
    @POST("https://app-api.service.example/yps/trade/pbsxybcq.do")
    @JvmSuppressWildcards
    fun tradePbsxyubcq(
        @Body
        body: RequestBody
    ): Call<TradePbuwdaResp>

    @POST("https://app-api.service.example/yps/trade/pburfd.do")
    @JvmSuppressWildcards
    fun tradePburfd(
        @Body
        body: RequestBody
    ): Call<TradePburfdResp>

    @POST("https://app-api.service.example/yps/trade/pbuwda.do")
    @JvmSuppressWildcards
    fun tradePbuwda(
        @Body
        body: RequestBody
    ): Call<TradePbuwdaResp>

    @POST("https://app-api.service.example/yps/trade/pbwdpa.do")
    @JvmSuppressWildcards
    fun tradePbwdpa(
        @Body
        body: RequestBody
    ): Call<TradePbwdpaResp>


    /**
     * It sits under the yau path although it is declared here, and it shares TradePbuwdaResp with
     * the trade calls.
     */
    @POST("https://app-api.service.example/yps/yau/pbqbs.do")
    @JvmSuppressWildcards
    fun yauPbqbs(@Body body: RequestBody): Call<TradePbuwdaResp>


}
