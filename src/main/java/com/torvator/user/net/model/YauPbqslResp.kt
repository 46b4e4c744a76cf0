/*
 * Parses the response data JSON into nested Data objects through the shared Gson instance,
 * producing a goods list, paging info and a shop list. Every property is nullable and stays null
 * when its key is missing, and amounts and counts stay strings that callers must parse.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqslResp : BaseResp() {
    override fun toData(): Data{
       return XcSingletons.obtainGson().fromJson(this.data,Data::class.java)
    }

    class Data {
        var goodslist : List<Goodslist>?=null
        var page :NetPageInfo?=null
        var shoplist :List<ShopItem>?=null
        class Goodslist{
            var goodsid: String?=null
            var goodsamount:String?=null
            var goodsname: String?=null
            var goodsimg: String?=null
            var goodsnum:String?=null

            override fun toString(): String {
                return "Goodslist(goodsid=$goodsid, goodsamount=$goodsamount, goodsname=$goodsname, goodsimg=$goodsimg, goodsnum=$goodsnum)"
            }
        }
        class ShopItem{
           var merchantid: String?=null
           var invitenum:String?=null
           var merchantname:String?=null
           var summoney:String?=null
           var sumnum:String?=null
        }
    }
}
