/*
 * Maps the response data JSON to a Data of coupon counts per status, each kept as a nullable
 * string.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqstResp : BaseResp(){

    override fun toData(): Data{
         return XcSingletons.obtainGson().fromJson(this.data,Data::class.java)
     }
    class Data {
       var all:String?=null
        var notused:String?=null
       var used:String?=null
        var expried:String?=null
    }
}
