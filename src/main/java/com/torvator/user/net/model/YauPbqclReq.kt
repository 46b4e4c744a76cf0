package com.torvator.user.net.model

class YauPbqclReq {
    var pageno: String? = null
    var pagesize: String? = null
    var couponstatus: Int? = null
}
