/*
 * Request with search type, list type and paging values, all nullable strings.
 */
package com.torvator.user.net.model

class YauPbqblReq {
    var searchtype:String? =null
    var listtype:String? =null
    var pageno:String? =null
    var pagesize:String? =null
}
