/*
 * Request holding a third-party type and token, both nullable strings.
 */
package com.torvator.user.net.model

class UserPbtpbReq {
    var thirdPartyType:String?=null
    var thirdPartyToken:String?=null
}
