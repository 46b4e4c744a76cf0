/*
 * Paged message-list request. Page number, page size and sort order are sent as strings.
 */
package com.torvator.user.net.model

/**
 * 用途：获取消息列表
 */
class MsgPbgmsReq {

    var user_id: String? = null
    var msg_type: String? = null
    var page_num: String? = null
    var page_count: String? = null
    var sort_type: String? = null
}
