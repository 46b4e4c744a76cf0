package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class YauPbqclResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var page: NetPageInfo? = null
        var couponlist: List<CouponItem2>? = null

        class CouponItem2 : Serializable {
            var img: String? = null
            var couponname: String? = null
            var couponmoney: String? = null
            var fullsubtr: String? = null
            var starttime: String? = null
            var endtime: String? = null
        }
    }
}
