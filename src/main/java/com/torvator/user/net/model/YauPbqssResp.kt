/*
 * Turns the response data JSON into a flat Data of asset totals by category, each kept as a
 * nullable string with no number parsing.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqssResp : BaseResp(){

    override fun toData(): Data{
         return XcSingletons.obtainGson().fromJson(this.data,Data::class.java)
     }
    class Data {
        var cloud:String?=null
        var money:String?=null
       var total:String?=null
       var plant:String?=null
       var taskscore:String?=null
       var merchant:String?=null
    }
}
