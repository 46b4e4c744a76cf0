/*
 * Response whose toData turns the inherited data payload into the user's account flags: sound,
 * real-name, money, bank, pay setup, third-party authorisation and auth info.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class UserInfoResp :BaseResp() {

    override fun toData():Data{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data{
        /**
         * Gson fills these fields by reflection, so the private setters still let parsing work
         * while keeping other Kotlin code read-only.
         */
        var issound:String?=null
            private set
        var realstate:String?=null
            private set
        var ismoney:String?=null
            private set
        var isbank:String?=null
            private set
        var issetpay:String?=null
            private set
        var realname:String?=null//真实名称
            private set
        var isWxAuth:String?=null//是否微信授权
            private set
        var isZfbAuth:String?=null//是否支付宝授权
            private set
        var authInfo:String?=null
            private set
    }
}
