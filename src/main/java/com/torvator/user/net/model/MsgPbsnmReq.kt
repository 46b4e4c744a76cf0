/*
 * Send-message request. It carries the sender's and receiver's id, nickname and photo, the message
 * type and status, the content, and an extra expand string.
 */
package com.torvator.user.net.model

class MsgPbsnmReq {
    var user_id: String? = null
    var user_nick: String? = null
    var user_photo_url: String? = null
    var to_id: String? = null
    var to_nick: String? = null
    var to_photo_url: String? = null
    var msg_type: String? = null
    var content_type: String? = null
    var msg_status: String? = null
    var status: String? = null
    var content: String? = null
    var expand: String? = null

}
