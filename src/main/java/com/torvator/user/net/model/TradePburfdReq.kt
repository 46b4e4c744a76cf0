package com.torvator.user.net.model

/**
 * Refund request, signed by YbUtils.getRefundSign.
 */
class TradePburfdReq {
    var streamNo: String? = null
    var userId: String? = null
    var appId: String? = null
    var requestTimestamp: String? = null
    var sign: String? = null
}
