/*
 * Send-message reply. data_obj uses MsgPbgmcResp.Data, while the nested Data holds send_time.
 */
package com.torvator.user.net.model

/**
 * 用途： 消息发送返回
 */


class MsgPbsnmResp : BaseResp() {

    var data_obj: MsgPbgmcResp.Data? = null


    class Data {
        var send_time: String? = null

    }


}
