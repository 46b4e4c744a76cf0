/*
 * Parses the string-encoded data payload of an asset transaction detail reply into Data using the
 * shared Gson instance. Every Data field arrives as a nullable string, including the amounts and
 * the times.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

/**
 * 用途：
 * 资产交易详情
 */
class AssetDetailItemResp : BaseResp() {

    /**
     * Returns the nested Data type instead of Any. Unlike the base version, it has no branch for
     * empty data.
     */
    override fun toData(): Data? {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var loginName: String? = null
        var currencyType: String? = null
        var amount: String? = null
        var feeAmount: String? = null
        var actualAmount: String? = null
        var settlementAmount: String? = null
        var rewardAmount: String? = null
        var receiveTime: String? = null
        var mark: String? = null


        override fun toString(): String {
            return "Data(loginName=$loginName, currencyType=$currencyType, amount=$amount, feeAmount=$feeAmount, actualAmount=$actualAmount, settlementAmount=$settlementAmount, rewardAmount=$rewardAmount, receiveTime=$receiveTime, mark=$mark)"
        }


    }
}
