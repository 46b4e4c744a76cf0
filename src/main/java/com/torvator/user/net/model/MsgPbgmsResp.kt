/*
 * Describes the message-list reply: one Message header for a sender and type, its list of
 * MessageItem entries, and the paging counts. data_obj is a separate field. The inherited toData
 * does not fill it, because toData parses data into a generic object.
 */
package com.torvator.user.net.model

/**
 * 用途：获取消息列表返回
 */
class MsgPbgmsResp : BaseResp() {
    var data_obj: Data? = null

    class Data {
        var message: Message? = null
        var page_num: String? = null
        var page_count: String? = null
        var data_count: String? = null


        class Message {
            var msg_type: String? = null
            var from_id: String? = null
            var from_nick: String? = null
            var from_photo_url: String? = null
            /**
             * The element type is nullable, so readers must skip null entries.
             */
            var msg_detail: List<MessageItem?>? = null
        }

        class MessageItem {
            var message_id: String? = null
            var title: String? = null
            var content_type: String? = null
            var content: String? = null
            var send_time: String? = null
            var read_time: String? = null
            var msg_status: String? = null
            var status: String? = null
            var from_nick: String? = null
            var from_photo_url: String? = null
            var msg_type: String? = null

        }
    }
}
