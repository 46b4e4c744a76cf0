/*
 * Request pairing an integer signType, defaulting to zero, with a nullable nation.
 */
package com.torvator.user.net.model

class YauPbbmucReq {
    var signType: Int = 0
    var nation: String? = null
}
