package com.torvator.user.net.model

/**
 *  获取用户的签到状况
 */
class YuaPbmucReq {

}
