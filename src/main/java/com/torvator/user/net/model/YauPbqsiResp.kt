package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqsiResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var usernum: String? = null
        var goldenusernum: String? = null
        var biznum: String? = null
        var goldenbiznum: String? = null
        var cloud: String? = null
        var money: String? = null
    }
}
