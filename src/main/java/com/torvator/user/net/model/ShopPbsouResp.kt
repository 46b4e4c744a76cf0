package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class ShopPbsouResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var page: NetPageInfo? = null
        var shoplist: List<StoreItem>? = null

        class StoreItem : Serializable {
            var merchantid: String? = null
            var shopid: String? = null
            var shopname: String? = null
            var img: String? = null
            var score: String? = null
            var distance: String? = null
            var address: String? = null
            var scale: String? = null
        }
    }
}
