/*
 * Response whose toData turns the inherited data payload into fee and bonus amounts, kept as
 * strings.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class TodayMoneyResp:BaseResp() {

    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data{
        var feeAmount:String?=null
        var bonusAmount:String?=null
    }
}
