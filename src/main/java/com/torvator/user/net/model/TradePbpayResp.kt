/*
 * Response whose toData turns the inherited data payload into one web_cash_address string.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class TradePbpayResp:BaseResp(){

    override fun toData():Data{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data{
        var web_cash_address: String? = null
    }
}
