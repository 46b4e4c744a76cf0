/*
 * Wallet binding fields: status, pay type, and the payment-account ids, auth code and nickname.
 */
package com.torvator.user.net.model

/**
 *用途：我的钱包实体类
 */
class MyPurseModel {
    var status: String? = null

    //支付宝id
    var zfbUserId: String? = null

    //支付宝授权的auth_code
    var authCode: String? = null

    var wxnickname: String? = null

    //微信openid
    var wxopenid: String? = null

    var paytype: String? = null
}
