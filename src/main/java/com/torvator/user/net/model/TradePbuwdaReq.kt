package com.torvator.user.net.model

/**
 * Payment-password check (password, loginname, hdtype) and withdrawal order (amt ... sign, signed by YbUtils.getWithDrawSign).
 */
class TradePbuwdaReq {
    var password: String? = null
    var loginname: String? = null
    var hdtype: String? = null
    var amt: String? = null
    var userId: String? = null
    var withDrawType: String? = null
    var moneyType: String? = null
    var payType: String? = null
    var openid: String? = null
    var zfbUserId: String? = null
    var accBankCode: String? = null
    var appId: String? = null
    var requestTimestamp: String? = null
    var sign: String? = null
}
