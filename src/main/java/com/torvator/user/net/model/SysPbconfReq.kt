package com.torvator.user.net.model

/**
 * Asks for one group of system settings (secret, customer, search, feedback).
 */
class SysPbconfReq {
    var group: String? = null
}
