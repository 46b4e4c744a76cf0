package com.torvator.user.net.model

/**
 * A store comment; commitsource 0 = store list, 1 = order page (then streamno is sent).
 */
class ShopPbfplReq {
    var score: String? = null
    var content: String? = null
    var shopid: String? = null
    var merchantid: String? = null
    var streamno: String? = null
    var commitsource: String? = null
    var nickname: String? = null
    var headimg: String? = null
}
