package com.torvator.user.net.model

import com.basiclib.XcSingletons

class YauPbqulResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var list: List<StarItem>? = null
        var page: NetPageInfo? = null

        /**
         * A collected store, in the fields of the common store item.
         */
        class StarItem {
            var merchantid: String? = null
            var shopid: String? = null
            var shopname: String? = null
            var img: String? = null
            var score: String? = null
            var distance: String? = null
            var address: String? = null
            var scale: String? = null

            fun convertToCommon(): ShopPbsouResp.Data.StoreItem {
                val item = ShopPbsouResp.Data.StoreItem()
                item.merchantid = merchantid
                item.shopid = shopid
                item.shopname = shopname
                item.img = img
                item.score = score
                item.distance = distance
                item.address = address
                item.scale = scale
                return item
            }
        }
    }
}
