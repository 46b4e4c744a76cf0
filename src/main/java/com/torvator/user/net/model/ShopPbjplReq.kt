/*
 * Paged request keyed by shopid; pageno and pagesize are strings, not numbers.
 */
package com.torvator.user.net.model

class ShopPbjplReq{
    var shopid : String ? = null
    var pageno : String ? = null
    var pagesize : String ? = null
}
