package com.torvator.user.net.model

class QuePbfeedReq {
    var content: String? = null
    var type: String? = null
    var photos: String? = null
}
