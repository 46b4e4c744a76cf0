/*
 * Holds detail type, time range and paging for a money detail query.
 */
package com.torvator.user.net.model

class MoneyDetailReq {
    var detailtype: String? = null

    var begintime: String? = null

    var endtime: String? = null

    var pageno: String? = null

    var pagesize: String? = null
}
