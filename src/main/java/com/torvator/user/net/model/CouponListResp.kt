/*
 * Parses a coupon list response: toData runs the inherited data payload through the shared Gson
 * instance into Data, which holds paging info plus a list of coupon entries.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class CouponListResp : BaseResp() {
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var page: NetPageInfo? = null
        var couponlist: List<CouponItem2>? = null

        /**
         * Serializable, so a single entry can go through Java serialization; every field, money
         * amounts and times included, is kept as a nullable string.
         */
        class CouponItem2 : Serializable {
            var merchantid: String? = null
            var img: String? = null
            var couponno: String? = null
            var orderno: String? = null
            var couponid: String? = null
            var couponmoney: String? = null
            var endtime: String? = null
            var couponbuyamount: String? = null
            var discount: String? = null
            var type: String? = null
            var couponname: String? = null
            var starttime: String? = null
            var fullsubtr: String? = null
            var status: String? = null
            var usedtime: String? = null
        }
    }
}
