package com.torvator.user.net.model

class YauPbqiuReq {
    var invitelevel: String? = null
    var useridentity: String? = null
    var pageno: String? = null
    var pagesize: String? = null
    var ordertype: String? = null
    var orderrole: String? = null
}
