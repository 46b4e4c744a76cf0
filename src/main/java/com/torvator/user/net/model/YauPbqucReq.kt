package com.torvator.user.net.model

/**
 * 账户详情
 */
class YauPbqucReq {

}
