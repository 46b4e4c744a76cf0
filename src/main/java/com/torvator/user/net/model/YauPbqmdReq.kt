package com.torvator.user.net.model

class YauPbqmdReq {
    var detailtype: String? = null
    var begintime: String? = null
    var endtime: String? = null
    var pageno: String? = null
    var pagesize: String? = null
}
