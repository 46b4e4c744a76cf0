package com.torvator.user.net.model

class QuePbhelpReq {
    var type: String? = null
}
