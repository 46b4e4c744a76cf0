package com.torvator.user.net.model

class YauPbqsdReq {
    var detailtype: String? = null
    var dtype: String? = null
    var dorderno: String? = null
    var icon: String? = null
}
