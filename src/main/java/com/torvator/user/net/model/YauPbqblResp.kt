package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class YauPbqblResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var list: List<ListData>? = null
        var page: NetPageInfo? = null

        class ListData : Serializable {
            var streamno: String? = null
            var userid: String? = null
            var shopid: String? = null
            var username: String? = null
            var listimg: String? = null
            var createtime: String? = null
            var amount: String? = null
            var tradestate: String? = null
            var tradestatestr: String? = null
            var tradetype: String? = null
            var hascommit: String? = null
            var canrefund: String? = null
        }
    }
}
