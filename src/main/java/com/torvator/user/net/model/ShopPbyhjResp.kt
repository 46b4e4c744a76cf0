/*
 * Parses data into one Serializable Data holding a couponlist of CouponItem entries and a
 * configKey/configValue pair.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons
import java.io.Serializable

class ShopPbyhjResp : BaseResp(){
    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data,Data::class.java)
    }

    class Data : Serializable{
        var couponlist : List<CouponItem> ? = null
        var configKey : String ? = null
        var configValue : String ? = null
        class CouponItem {
            var type : String ? = null
            var coupon : String ? = null
            var monetary : String ? = null
            var couponno : String ? = null
            var couponmoney : String ? = null
            /**
             * Gson matches this snake_case name directly to a coupon_name JSON key, unlike the
             * camelCase startDate and endDate.
             */
            var coupon_name : String ? = null
            var startDate : String ? = null
            var endDate : String ? = null
        }
    }
}
