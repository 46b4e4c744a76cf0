package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqiuResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var lvlist: List<ChildItem>? = null
        var page: NetPageInfo? = null

        class ChildItem {
            var userid: String? = null
            var loginname: String? = null
            var value2: String? = null
            var value3: String? = null
            var phone: String? = null
            var role: String? = null
        }
    }
}
