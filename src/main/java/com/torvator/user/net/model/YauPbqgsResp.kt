package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class YauPbqgsResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data : Serializable {
        var goodsTitle: String? = null
        var goodsPrice: String? = null
        var goodsCoupon: String? = null
        var goodsProshow: String? = null
        var url: String? = null
        var goodsImg: String? = null
        var paramVal: String? = null
    }
}
