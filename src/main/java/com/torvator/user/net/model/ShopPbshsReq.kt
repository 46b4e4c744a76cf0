/*
 * Request naming a merchant and shop plus a collectionstatus string.
 */
package com.torvator.user.net.model

class ShopPbshsReq {
    var merchantid : String ? = null
    var shopid : String ? = null
    var collectionstatus : String ? = null

}
