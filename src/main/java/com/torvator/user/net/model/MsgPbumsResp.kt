/*
 * Status-change reply. data_obj is typed as MsgPbgmsResp.Data, the list-reply shape with
 * data_count, nullable list entries and a per-item msg_type. Reading data_obj therefore never
 * yields the nested Data declared here. That nested Data has no data_count, and its msg_detail
 * list holds non-null items.
 */
package com.torvator.user.net.model

/**
 * 通知消息状态修改 ： 用于将消息改成已读、待读取 等
 */
class MsgPbumsResp : BaseResp() {
    var data_obj: MsgPbgmsResp.Data? = null

    class Data {
        var message: Message? = null
        var page_num: String? = null
        var page_count: String? = null


        class Message {
            var msg_type: String? = null
            var from_id: String? = null
            var from_nick: String? = null
            var from_photo_url: String? = null
            var msg_detail: List<MessageItem>? = null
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

        }
    }
}
