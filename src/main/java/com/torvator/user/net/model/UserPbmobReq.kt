/*
 * Request carrying a mobile number, its prefix and an SMS code.
 */
package com.torvator.user.net.model

class UserPbmobReq {
    var mobile: String? = null
    var mobileprefix: String? = null
    var smscode: String? = null
}
