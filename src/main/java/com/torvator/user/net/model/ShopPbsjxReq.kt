/*
 * Request carrying only a shopid string, null until assigned.
 */
package com.torvator.user.net.model

class ShopPbsjxReq {
    var shopid : String ? = null
}
