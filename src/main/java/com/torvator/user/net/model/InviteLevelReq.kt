/*
 * Request body carrying only the invite level to query.
 */
package com.torvator.user.net.model

class InviteLevelReq {
    var invitelevel: String? = null
}
