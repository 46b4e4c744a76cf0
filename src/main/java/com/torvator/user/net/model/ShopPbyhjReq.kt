/*
 * Request carrying one merchantid string, null until set.
 */
package com.torvator.user.net.model

class ShopPbyhjReq {
    var merchantid : String ? = null
}
