package com.torvator.user.net.model

class YauPbqsiReq {
    var invitelevel: String? = null
}
