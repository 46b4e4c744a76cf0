/*
 * Request to change one message's status, for example to mark it read.
 */
package com.torvator.user.net.model

/**
 * 通知消息状态修改 ： 用于将消息改成已读、待读取 等
 */
class MsgPbumsReq {

    var user_id: String? = null
    var msg_type: String? = null
    var message_id: String? = null
    var msg_status: String? = null
}
