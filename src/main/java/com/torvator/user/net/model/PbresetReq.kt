package com.torvator.user.net.model

import java.io.Serializable

/**
 * New login password and its confirmation.
 */
class PbresetReq : Serializable {
    var password: String? = null
    var repassword: String? = null
}
