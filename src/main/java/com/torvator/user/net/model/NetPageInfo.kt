/*
 * Paging info: page size, page number and total, all as strings.
 */
package com.torvator.user.net.model

class NetPageInfo {
    var pagesize: String? = null
    var pageno: String? = null
    var sum: String? = null

}
