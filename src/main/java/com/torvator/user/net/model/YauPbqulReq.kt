/*
 * Paging parameters for a list query, both null until the caller sets them.
 */
package com.torvator.user.net.model

/**
 * 优惠券列表
 */
class YauPbqulReq{
    var pageno:String ?=null
    var pagesize:String ?=null
}
