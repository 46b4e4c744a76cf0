package com.torvator.user.net.model

/**
 * 签到信息
 */
class YuaPbqciReq {

}
