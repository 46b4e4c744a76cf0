package com.torvator.user.net.model

class YauPbqgsModel {
    var shortUrl: String? = null
    var paramName: String? = null
}
