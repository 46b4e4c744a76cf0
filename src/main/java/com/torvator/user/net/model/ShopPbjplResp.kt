/*
 * Parses data into a Data object holding a comments list of CommentItem entries plus paging info
 * in NetPageInfo.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class ShopPbjplResp : BaseResp(){
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data {
        /**
         * Null when the JSON lacks a comments key, so check before iterating.
         */
        var comments : List<CommentItem> ? = null
        var page : NetPageInfo ? = null

        class CommentItem{
            var commitid : String ? = null
            var refuserid : String ? = null
            var headimg : String ? = null
            var createtime : String ? = null
            var nickname : String ? = null
            var content : String ? = null
            var score : String ? = null
        }
    }
}
