/*
 * Converts the response data JSON into a Data of account profile fields, all nullable strings.
 * Flags and counts are not parsed, so callers compare or convert the raw strings themselves and
 * must handle null for any key the server omits.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqucResp : BaseResp(){

    override fun toData(): Data{
        return  XcSingletons.obtainGson().fromJson(this.data,Data::class.java)
    }
    class Data {
       var invitenormal:String?=null
       var invitenormalmerchant:String?=null
       var mobile:String?=null
       var serviceofficer:String?=null
       var partner:String?=null
       var invitegolddiamondnormal:String?=null
       var invitegolddiamondmerchant:String?=null
       var golddiamond:String?=null
       var golddiamondexpiretime:String?=null
       var userlevel:String?=null
       var goodsid:String?=null
       var useraccount:String?=null
       var headimage:String?=null
       var normal:String?=null
       var nickname:String?=null
       var isSpecialAccount:String?=null //是否是特约商家
    }
}
