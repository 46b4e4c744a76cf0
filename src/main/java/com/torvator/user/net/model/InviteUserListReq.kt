/*
 * Holds invite level, identity, paging and ordering filters for an invited-user list.
 */
package com.torvator.user.net.model

class InviteUserListReq {
    var invitelevel: String? = null
    var useridentity: String? = null
    var pageno: String? = null
    var pagesize: String? = null
    var ordertype: String? = null
    var orderrole: String? = null
}
