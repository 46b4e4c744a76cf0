package com.torvator.user.net.model


class MsgPbgmcResp : BaseResp() {
    class Data
}
