/*
 * Request fields for a message call, keyed by user, sender, receiver, type and status.
 */
package com.torvator.user.net.model

class MsgPbgmcReq {
    var user_id: String? = null
    var from_id: String? = null
    var to_id: String? = null
    var msg_type: String? = null
    var msg_status: String? = null
    var status: String? = null
}
