package com.torvator.user.net.model

/**
 * Checks whether a value (key "mobile": the phone, or "prefix.phone") is already registered.
 */
class PbverifyReq {
    var key: String? = null
    var value: String? = null
}
