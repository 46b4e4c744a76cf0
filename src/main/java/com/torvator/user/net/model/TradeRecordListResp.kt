/*
 * Decodes a trade record list response into Data, a page of trade entries with paging info,
 * through the shared Gson instance.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class TradeRecordListResp : BaseResp() {

    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var list: List<ListData>? = null
        var page: NetPageInfo? = null

        /**
         * Serializable so an entry can go through Java serialization; tradestate and tradetype
         * each have a str counterpart field, and flags such as canrefund and hascommit are strings
         * too.
         */
        class ListData : Serializable {
            var username: String? = null
            var tradestate: String? = null
            var tradestatestr: String? = null
            var tradetype: String? = null
            var tradetypestr: String? = null
            var canrefund: String? = null
            var amount: String? = null
            var shopid: String? = null
            var userid: String? = null
            var streamno: String? = null
            var createtime: String? = null
            var hascommit: String? = null
            var listimg: String? = null
        }
    }
}
