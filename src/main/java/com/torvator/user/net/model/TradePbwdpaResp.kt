/*
 * Response whose toData turns the inherited data payload into withdrawal limit, score scale and
 * withdrawal rules.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class TradePbwdpaResp:BaseResp() {

    override fun toData():Data{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data {
        var limit_amount: String? = null
        var score_scale: String? = null
        var withdraw_integer: String? = null
        /**
         * Unlike its neighbours this is an Int, so the JSON value must be numeric for Gson to
         * parse it.
         */
        var withdraw_scale: Int? = null
    }
}
