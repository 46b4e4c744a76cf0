package com.torvator.user.net.model

class YauPbqscModel {
    var searchContent: String? = null
}
