package com.torvator.user.net.model

class UserPbsoundReq {
    var status: String? = null
    var type: String? = null
}
