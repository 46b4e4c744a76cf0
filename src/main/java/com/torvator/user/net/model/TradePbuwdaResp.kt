/*
 * Response whose toData turns the inherited data payload into one withdrawal record: account
 * holder, bank and card, fee, amounts, apply time and stream number, all nullable strings.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class TradePbuwdaResp:BaseResp(){

    override fun toData():Data{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data{
        var username: String?=null
        var bankname: String?=null
        var bankcardno: String?=null
        var serviceFee: String?=null
        var number: String?=null
        var taskScore: String?=null
        var actualAccount: String?=null
        var applyTime: String?=null
        var streamNo: String?=null
    }
}
