package com.torvator.user.net.model

/**
 * Asks for one system parameter by key.
 */
class SysPbsypaReq {
    var key: String? = null
}
