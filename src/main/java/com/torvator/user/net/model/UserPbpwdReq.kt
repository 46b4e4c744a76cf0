/*
 * Request carrying the old password, new password and its repeat.
 */
package com.torvator.user.net.model

class UserPbpwdReq {
    var oldpassword:String?=null
    var newpassword:String?=null
    var renewpassword:String?=null
}
