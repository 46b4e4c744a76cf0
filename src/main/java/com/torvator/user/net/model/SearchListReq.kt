/*
 * Holds search type, paging and user role for a search list query.
 */
package com.torvator.user.net.model

class SearchListReq {
    var searchtype: String? = null

    var pgeno: String? = null
    var pagesize: String? = null
    var userrole: String? = null
}
