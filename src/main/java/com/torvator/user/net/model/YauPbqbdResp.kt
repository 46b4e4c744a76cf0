/*
 * Response whose toData turns the inherited data payload into a single trade detail object. The
 * object holds stream number, state, classification, merchant, time, payment way and amount, with
 * a text form of state, classification and payment way.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqbdResp:BaseResp() {

    override fun toData():Data{
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data{
        var detail:DetailObj?=null

        class DetailObj{
            var streamno:String?=null
            var tradestate:String?=null
            var classify:String?=null
            var merchantname:String?=null
            var tradetime:String?=null
            var pamentway:String?=null
            var amount:String?=null
            /**
             * Each ...str field pairs with the same-named raw field above; both are plain strings.
             */
            var tradestatestr:String?=null
            var classifystr:String?=null
            var pamentwaystr:String?=null
        }
    }
}
