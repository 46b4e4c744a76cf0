/*
 * Request carrying shopid and merchantid strings, both null until set.
 */
package com.torvator.user.net.model

class ShopPbshxReq {
    var shopid : String ? = null
    var merchantid : String ? = null
}
