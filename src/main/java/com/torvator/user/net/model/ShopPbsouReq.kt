/*
 * Search request with text, classify, two priority flags and paging, all held as nullable strings.
 */
package com.torvator.user.net.model

class ShopPbsouReq {
    var smartsearch : String ? = null
    var searchname : String ? = null
    var classify : String ? = null
    var distancepriority : String ? = null
    var scorepriority : String ? = null
    var pageno : String ? = null
    var pagesize : String ? = null
}
