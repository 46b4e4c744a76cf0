/*
 * Request holding one nullable userIdentity string, null until a caller sets it.
 */
package com.torvator.user.net.model

class UserInfoReq {
    var userIdentity:String?=null
}
