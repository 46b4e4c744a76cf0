/*
 * Response whose toData turns the inherited data payload into withdrawal limit and scale values.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class TradePburfdResp:BaseResp(){

    /**
     * Parses into TradePbwdpaResp.Data, whose fields match the nested Data below.
     */
    override fun toData():TradePbwdpaResp.Data{
        return XcSingletons.obtainGson().fromJson(data, TradePbwdpaResp.Data::class.java)
    }

    class Data {
        var limit_amount: String? = null
        var score_scale: String? = null
        var withdraw_integer: String? = null
        var withdraw_scale: Int? = null
    }
}
