package com.torvator.user.net.model

class YauPbqslReq {
    var searchtype: String? = null
    var pgeno: String? = null
    var pagesize: String? = null
}
