package com.torvator.user.net.model

/**
 * Recharge order, signed by YbUtils.getRechargeSign.
 */
class TradePbpayReq {
    var amt: String? = null
    var appId: String? = null
    var merchantId: String? = null
    var payType: String? = null
    var requestTimestamp: String? = null
    var userId: String? = null
}
