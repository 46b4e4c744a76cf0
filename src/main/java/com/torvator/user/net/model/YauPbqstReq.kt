package com.torvator.user.net.model

/**
 * 优惠券数量查询
 */
class YauPbqstReq {

}
