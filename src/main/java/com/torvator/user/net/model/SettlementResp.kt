/*
 * Decodes a settlement response into Data with the shared Gson: login name, currency type, amount,
 * fee and actual amount, all strings.
 */
package com.torvator.user.net.model

import com.basiclib.XcSingletons

class SettlementResp : BaseResp() {

    override fun toData(): Data {
        return XcSingletons.obtainGson().fromJson(data, Data::class.java)
    }

    class Data {
        var loginName: String? = null
        var currencyType: String? = null
        var amount: String? = null
        var feeAmount: String? = null
        var actualAmount: String? = null
    }
}
